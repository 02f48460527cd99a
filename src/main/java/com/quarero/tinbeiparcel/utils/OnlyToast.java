package com.quarero.tinbeiparcel.utils;

import android.widget.Toast;

import com.quarero.tinbeiparcel.TinberApplication;

/**
 * 全局只用一个Toast，新的消息直接替换正在显示的消息。
 */
public class OnlyToast {

    private static Toast sToast;

    public static void show(String message) {
        if (sToast == null) {
            sToast = Toast.makeText(TinberApplication.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(message);
        }
        sToast.show();
    }
}
