/*
 * Carries a speaker choice and a speed setting over the event bus; both are fixed at construction
 * and returned unchanged by the getters.
 */
package com.belrivo.book.readveiw.listener.event;

import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.belrivo.framework.event.IBus;

public class ListenSettingEvent implements IBus.IEvent {
    private MainHandlerConstant.Speaker speaker;
    private MainHandlerConstant.SpeedParams speedParams;

    /**
     * Neither argument is checked, so either value may arrive as null.
     */
    public ListenSettingEvent(MainHandlerConstant.Speaker speaker, MainHandlerConstant.SpeedParams speedParams){
        this.speaker=speaker;
        this.speedParams=speedParams;
    }

    public MainHandlerConstant.Speaker getSpeaker() {
        return speaker;
    }

    public MainHandlerConstant.SpeedParams getSpeedParams() {
        return speedParams;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
