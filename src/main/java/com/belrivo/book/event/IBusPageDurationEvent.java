/*
 * Wraps one PageDurationEvent in a public field with no getter so it can travel as a bus event;
 * getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.book.mvp.bean.PageDurationEvent;
import com.belrivo.framework.event.IBus;

/**
 * 页面停留时长，由首页上传
 */
public class IBusPageDurationEvent implements IBus.IEvent {

    public PageDurationEvent event;

    public IBusPageDurationEvent(PageDurationEvent event) {
        this.event = event;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
