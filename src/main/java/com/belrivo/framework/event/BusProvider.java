package com.belrivo.framework.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: EventBus's default instance.
 */
public class BusProvider {

    public static EventBus getEventBus3() {
        return EventBus.getDefault();
    }
}
