/*
 * Reports the outcome of a chapter content request as a SUCCESS or ERROR kind, together with the
 * chapter and whether it needs payment; all three are fixed at construction.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.framework.event.IBus;

public class ChapterContentEvent implements IBus.IEvent {

    private Event mEvent;
    private Charpter charpter;
    /**
     * Kept separately from the outcome, so a consumer can read it for either kind.
     */
    private boolean needPay;

    public ChapterContentEvent(Event event, Charpter charpter, boolean needPay) {
        mEvent = event;
        this.charpter = charpter;
        this.needPay = needPay;
    }

    public enum Event {
        SUCCESS, ERROR
    }

    public Event getEvent() {
        return mEvent;
    }

    public Charpter getCharpter() {
        return charpter;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    @Override
    public int getTag() {
        return mEvent.ordinal();
    }
}
