/*
 * Event carrying a transfer action id and a key-value map, both set in the constructor and exposed
 * as public fields; getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

import java.util.Map;

/**
 * WiFi传书：1 收到一个文件，eventKeys 含 orgFileName、saveFileName
 */
public class IBusUploadActionEvent implements IBus.IEvent {

    public int eventId;
    /**
     * The map passed in is stored as is, not copied.
     */
    public Map<String, Object> eventKeys;

    public IBusUploadActionEvent(int eventId, Map<String, Object> eventKeys) {
        this.eventId = eventId;
        this.eventKeys = eventKeys;
    }

    public int getEventId() {
        return eventId;
    }

    public Map<String, Object> getEventKeys() {
        return eventKeys;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
