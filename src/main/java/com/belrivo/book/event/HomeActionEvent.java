/*
 * Bus event carrying one of four home-screen action ids (drawer open or close, toolbar visible or
 * gone) plus an optional map of extra values. The one-argument constructor leaves the map null,
 * and getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

import java.util.Map;

public class HomeActionEvent implements IBus.IEvent {

    public static final int EVENT_ID_DRAWER_OPEN = 0x01;
    public static final int EVENT_ID_DRAWER_CLOSE = 0x02;
    public static final int EVENT_ID_TOOLBAR_VISIBLE = 0x03;
    public static final int EVENT_ID_TOOLBAR_GONE = 0x04;

    /**
     * Meant to hold one of the EVENT_ID constants, but any int is accepted.
     */
    public int eventId;
    /**
     * May be null, so receivers must check it before reading.
     */
    public Map<String, Object> eventKeys;

    public HomeActionEvent(int eventId) {
        this.eventId = eventId;
        this.eventKeys = null;
    }

    public HomeActionEvent(int eventId, Map<String, Object> eventKeys) {
        this.eventId = eventId;
        this.eventKeys = eventKeys;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public Map<String, Object> getEventKeys() {
        return eventKeys;
    }

    public void setEventKeys(Map<String, Object> eventKeys) {
        this.eventKeys = eventKeys;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
