package com.quarero.tinbeiparcel.view;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class Utils$1 implements ValueAnimator.AnimatorUpdateListener {

    final TextView totalView;

    Utils$1(TextView textView) {
        this.totalView = textView;
    }

    /**
     * Shows the animator's current value as text on each frame.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.totalView.setText(animation.getAnimatedValue() + "");
    }
}
