package com.quarero.tinbeiparcel.eventbus;

/**
 * Event posted on the EventBus: a type code from AnyEventType and its payload.
 */
public class AnyEvent<T> {

    /**
     * Both values are fixed at construction. The payload may be of any type, or null.
     */
    private final int event;
    private final T data;

    public AnyEvent(int event, T data) {
        this.event = event;
        this.data = data;
    }

    public int getEvent() {
        return event;
    }

    public T getData() {
        return data;
    }
}
