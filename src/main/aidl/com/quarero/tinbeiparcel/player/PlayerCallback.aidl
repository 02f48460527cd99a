package com.quarero.tinbeiparcel.player;

// 播放服务回调
interface PlayerCallback {
    void onPlayStatusChanged(int status);
    void onProgessChanged(int position, int duration);
    void onPlayIndex(int index);
    void onUiUpdated();
    void onLoopPlayNext();
}
