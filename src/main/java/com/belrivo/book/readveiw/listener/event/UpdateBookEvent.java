/*
 * Announces a change to a collected book, pairing an Event kind with the CollBookBean; both are
 * set only in the constructor.
 */
package com.belrivo.book.readveiw.listener.event;

import android.support.annotation.NonNull;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.framework.event.IBus;

public class UpdateBookEvent implements IBus.IEvent {
    private Event mEvent;
    @NonNull
    private CollBookBean mCollBookBean;

    /**
     * The NonNull annotations are static hints only, so a null book is not rejected at runtime.
     */
    public UpdateBookEvent(Event event, @NonNull CollBookBean collBookBean) {
        mEvent = event;
        mCollBookBean = collBookBean;
    }
    @NonNull
    public CollBookBean getCollBookBean() {
        return mCollBookBean;
    }
    public Event getEvent() {
        return mEvent;
    }

    @Override
    public int getTag() {
        return mEvent.ordinal();
    }

    public enum Event {
        UPDATE_BOOK
    }
}
