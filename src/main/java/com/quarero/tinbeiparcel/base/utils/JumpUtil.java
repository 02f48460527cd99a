/*
 * Opens the player screen from a context with a slide-in-from-bottom transition; the context must
 * be an Activity, since it is cast to one.
 */
package com.quarero.tinbeiparcel.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarero.tinbeiparcel.R;
import com.quarero.tinbeiparcel.ui.player.PlayerActivity;

/**
 * 跳转类的工具类
 */
public class JumpUtil {
    Context mContext;

    public static void openPlayActivity(Context context) {
        context.startActivity(new Intent(context, PlayerActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
    }
}
