/*
 * Carries a timer setting and a remaining time over the event bus; both values are fixed at
 * construction.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.belrivo.framework.event.IBus;

public class TimeChangedEvent implements IBus.IEvent {
    private MainHandlerConstant.TimerTaskRegular timerTaskRegular;
    /**
     * A long, stored exactly as passed, with no range check, so zero or negative values pass
     * through unchanged.
     */
    private long remindTime;

    public TimeChangedEvent(MainHandlerConstant.TimerTaskRegular timerTaskRegular,long remindTime) {
        this.timerTaskRegular = timerTaskRegular;
        this.remindTime=remindTime;
    }

    public MainHandlerConstant.TimerTaskRegular getTimerTaskRegular() {
        return timerTaskRegular;
    }

    public long getRemindTime() {
        return remindTime;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
