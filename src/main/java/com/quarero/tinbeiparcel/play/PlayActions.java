/*
 * Action names carried by intents sent to the player service; PlayUtil sends each from its own
 * method.
 */
package com.quarero.tinbeiparcel.play;

/**
 * 统一Action的定义
 */
public interface PlayActions {

    String ACTION_PLAY = "play";

    String ACTION_PAUSE = "pause";

    String ACTION_STOP = "stop";

    String ACTION_RESUME = "resume";

    String ACTION_SAVE_ENTER_STATE = "saveEnterState";

    String ACTION_CONFIRM_PLAY = "confirmPlay";

}
