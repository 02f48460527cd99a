package com.quarero.tinbeiparcel;

import android.os.Build;

/**
 * 设备相关工具
 */
public class AppUtil {

    /**
     * True on devices whose Build has a hasSmartBar() method that answers true (a bottom smart
     * bar in place of the navigation bar).
     */
    public static boolean hasSmartBar() {
        // Any failure gives false. That covers a missing method, and a null result that fails to
        // unbox.
        try {
            return (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
