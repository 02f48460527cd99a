/*
 * Receives an AnyEvent that carries a payload of type T.
 */
package com.quarero.tinbeiparcel.eventbus;

public interface IEventBus<T> {
    public void onEvent(AnyEvent<T> event);
}
