/*
 * Carries a chapter list with a play position and the current chapter order over the event bus;
 * all three are fixed at construction.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.framework.event.IBus;

import java.util.List;

public class PlayListEvent implements IBus.IEvent {
    private List<Charpter> charpters;
    private int playPos;
    private int currChapterOrder;

    public PlayListEvent(List<Charpter> charpters, int playPos, int currChapterOrder) {
        // The list reference is stored as given, so later changes the sender makes to it show
        // through getCharpters.
        this.charpters = charpters;
        this.playPos = playPos;
        this.currChapterOrder = currChapterOrder;
    }

    public List<Charpter> getCharpters() {
        return charpters;
    }

    public int getPlayPos() {
        return playPos;
    }

    public int getCurrChapterOrder() {
        return currChapterOrder;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
