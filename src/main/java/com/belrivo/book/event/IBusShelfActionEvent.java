/*
 * Event pairing a shelf action id with optional payload data; getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

/**
 * 书架事件，eventId 为动作编号，eventData 为随动作传递的数据(选中的书、标签等)
 */
public class IBusShelfActionEvent implements IBus.IEvent {

    public int eventId;
    /**
     * Untyped and null until setEventData is called, so receivers must cast it according to
     * eventId.
     */
    public Object eventData;

    public IBusShelfActionEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public Object getEventData() {
        return eventData;
    }

    public void setEventData(Object eventData) {
        this.eventData = eventData;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
