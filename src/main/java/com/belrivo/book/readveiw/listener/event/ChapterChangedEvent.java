/*
 * Carries a chapter together with a play position over the event bus; both values are set only in
 * the constructor and read back through getters.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.framework.event.IBus;

public class ChapterChangedEvent implements IBus.IEvent {
    private int playPos;
    private Charpter charpter;

    public ChapterChangedEvent(int playPos, Charpter charpter) {
        this.playPos = playPos;
        this.charpter = charpter;
    }

    public int getPlayPos() {
        return playPos;
    }

    public Charpter getCharpter() {
        return charpter;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
