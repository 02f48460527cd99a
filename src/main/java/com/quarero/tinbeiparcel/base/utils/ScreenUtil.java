package com.quarero.tinbeiparcel.base.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    /**
     * The system "status_bar_height" dimension in pixels, 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the system has no such dimension.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Reads the current display metrics, so the value follows the orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
