/*
 * Event holding only a comment action id, readable through the public field or getEventId; getTag
 * always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

/**
 * 评论事件：3 发表了评论或回复，4 删除了评论
 */
public class IBusUserCommentActionEvent implements IBus.IEvent {

    public int eventId;

    public IBusUserCommentActionEvent(int eventId) {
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
