/*
 * Contract for a player that plays LastPlayRecord items, seeks, and reports the STATUS_STOPED,
 * STATUS_PLAYING and STATUS_PREPARING codes to registered PlayerCallback listeners.
 */
package com.quarero.tinbeiparcel.player;

/**
 * 播放器接口
 */

public interface IPlayer {
    int STATUS_STOPED = 0;
    int STATUS_PLAYING = 1;
    int STATUS_PREPARING = 2;

    void init();

    void destroy();

    void initUI();

    void play(LastPlayRecord lastPlayRecord);

    void playIndex(int index,LastPlayRecord record);

    void stop();

    boolean isPlaying();

    void seekTo(int progress);

    void registerCallback(PlayerCallback callback);

    void unregisterCallback(PlayerCallback callback);

}
