/*
 * Event holding a single action id, readable through the public field or getEventId; getTag always
 * returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

/**
 * 首页事件，eventId 为动作编号
 */
public class IBusHomeActionEvent implements IBus.IEvent {

    public int eventId;

    public IBusHomeActionEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
