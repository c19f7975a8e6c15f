/*
 * Event with a public action id fixed at construction and a column list attached afterwards
 * through setPorlets; getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.framework.event.IBus;

import java.util.List;

/**
 * 发现页栏目的显示与排序变更，porlets 为变更后的栏目
 */
public class IBusDiscoveryPorletEvent implements IBus.IEvent {

    public int eventId;
    /**
     * Stays null until setPorlets is called.
     */
    private List<TabFragment> porlets;

    public IBusDiscoveryPorletEvent(int eventId) {
        this.eventId = eventId;
    }

    public List<TabFragment> getPorlets() {
        return porlets;
    }

    public void setPorlets(List<TabFragment> porlets) {
        this.porlets = porlets;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
