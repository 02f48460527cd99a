package com.quarero.tinbeiparcel.view;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class Utils$2 implements ValueAnimator.AnimatorUpdateListener {

    final TextView totalView;

    Utils$2(TextView textView) {
        this.totalView = textView;
    }

    /**
     * Shows the raw float value on each frame, so many decimals may appear.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.totalView.setText(animation.getAnimatedValue() + "");
    }
}
