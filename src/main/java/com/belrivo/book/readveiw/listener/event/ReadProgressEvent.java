/*
 * Carries a position and a total as plain ints, set once in the constructor.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.framework.event.IBus;

public class ReadProgressEvent implements IBus.IEvent {
    private int pos;
    private int total;

    public ReadProgressEvent(int pos, int total) {
        this.pos = pos;
        this.total = total;
    }

    public int getPos() {
        return pos;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
