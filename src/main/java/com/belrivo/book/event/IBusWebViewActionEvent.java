/*
 * Event carrying an action id and a parameter map from the web page, both set in the constructor
 * and exposed as public fields; getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

import java.util.Map;

/**
 * 网页(JS桥)发给阅读页的事件，eventKeys 为其参数
 */
public class IBusWebViewActionEvent implements IBus.IEvent {

    public int eventId;
    public Map<String, Object> eventKeys;

    public IBusWebViewActionEvent(int eventId, Map<String, Object> eventKeys) {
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
