/*
 * Signals a listening state through its Event kind, which is fixed at construction; a
 * ListenerTxtPage can be attached afterwards with setTxtPage.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.book.readveiw.page.ListenerTxtPage;
import com.belrivo.framework.event.IBus;

public class ListenerEvent implements IBus.IEvent {

    private ListenerTxtPage      mTxtPage;
    private Event               mEvent;

    public ListenerEvent(Event event) {
        mEvent = event;
    }


    /**
     * Returns null unless setTxtPage was called, since the constructor leaves the page unset.
     */
    public ListenerTxtPage getTxtPage() {
        return mTxtPage;
    }

    public void setTxtPage(ListenerTxtPage txtPage) {
        mTxtPage = txtPage;
    }

    public Event getEvent() {
        return mEvent;
    }

    public enum Event {
        PLAY_PREPARE,PLAYING,PLAY_PAUSE,PLAY_STOP,PLAY_RELEASE,SPEAKER_START,SPEAKER_FINISH,PLAYING_POS_LINES
    }

    @Override
    public int getTag() {
        return mEvent.ordinal();
    }
}
