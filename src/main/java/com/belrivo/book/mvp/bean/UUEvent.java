/*
 * Holds the name and key of a reported event, with a plain getter and setter for each and no other
 * logic.
 */
package com.belrivo.book.mvp.bean;

/**
 * 事件上报的公共部分：事件名与事件键
 */
public class UUEvent {
    private String event;
    private String eventKey;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
