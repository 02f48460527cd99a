package com.quarero.tinbeiparcel.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 按钮倒计时：按钮显示 "defaultText 剩余秒数"，结束时回调OnFinishListener。
 */
public class CountDownButtonHelper {

    private final CountDownTimer mCountDownTimer;
    private OnFinishListener mListener;

    /**
     * @param max      倒计时总秒数
     * @param interval 每次刷新的秒数
     */
    public CountDownButtonHelper(final Button button, final String defaultText, int max, int interval) {
        // The extra 50 ms makes the first tick show max, and keeps a zero countdown from finishing
        // inside start(), before the caller has set its listener.
        mCountDownTimer = new CountDownTimer(max * 1000 + 50, interval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(defaultText + " " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                button.setText(defaultText + " 0");
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void start() {
        mCountDownTimer.start();
    }

    public CountDownTimer getCountDownTimer() {
        return mCountDownTimer;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
