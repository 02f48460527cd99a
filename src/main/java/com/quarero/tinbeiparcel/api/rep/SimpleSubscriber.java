package com.quarero.tinbeiparcel.api.rep;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing, so callers override only what they need.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are dropped silently unless a subclass overrides onError.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
