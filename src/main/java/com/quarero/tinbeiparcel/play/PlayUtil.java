/*
 * Sends playback commands to PlayerService. Each method builds an explicit intent with one
 * PlayActions action and passes it to startService, which starts the service if it is not already
 * running. Only play adds data: the URL under the "url" extra.
 */
package com.quarero.tinbeiparcel.play;

import android.content.Context;
import android.content.Intent;

import com.quarero.tinbeiparcel.player.PlayerService;

/**
 * 播放工具类
 */
public class PlayUtil {

    public static void play(Context context, String url) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(PlayActions.ACTION_PLAY);
        // The URL is put on the intent as given, so a null url is sent as a null extra.
        intent.putExtra("url", url);
        context.startService(intent);
    }

    public static void pause(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(PlayActions.ACTION_PAUSE);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(PlayActions.ACTION_STOP);
        context.startService(intent);
    }

    public static void resume(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(PlayActions.ACTION_RESUME);
        context.startService(intent);
    }

    public static void saveEnterState(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(PlayActions.ACTION_SAVE_ENTER_STATE);
        context.startService(intent);
    }

    /**
     * Called by the mobile-network prompt's continue button just before that screen closes.
     */
    public static void confirmPlay(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction(PlayActions.ACTION_CONFIRM_PLAY);
        context.startService(intent);
    }
}
