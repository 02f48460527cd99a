/*
 * Listener told whether playback is now running (true) or not.
 */
package com.quarero.tinbeiparcel.play;

public interface OnPlayStateChangedListener {

    void onPlayStateChanged(boolean isPlaying);
}
