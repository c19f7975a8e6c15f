package com.belrivo.framework.event;

/**
 * Holder of the event type posted on the bus.
 */
public interface IBus {

    interface IEvent {
        int getTag();
    }
}
