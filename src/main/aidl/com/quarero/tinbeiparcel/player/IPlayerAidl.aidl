package com.quarero.tinbeiparcel.player;

import com.quarero.tinbeiparcel.player.LastPlayRecord;
import com.quarero.tinbeiparcel.player.PlayerCallback;

// 播放服务接口
interface IPlayerAidl {
    void initUI();
    void play(in LastPlayRecord record);
    void playIndex(int index, in LastPlayRecord record);
    void stop();
    boolean isPlaying();
    void seekTo(int progress);
    void registerCallback(PlayerCallback callback);
    void unregisterCallback(PlayerCallback callback);
}
