/*
 * Keeps per-page timing records in a static map guarded by the class lock. register creates a
 * record, onPageStart zeroes it, onPageActivie adds the elapsed time at each user action, and
 * onPageEnd adds the final stretch and posts whole seconds. Calls for a null or unregistered page
 * name do nothing.
 */
package com.belrivo.book.util;

import com.belrivo.book.event.IBusPageDurationEvent;
import com.belrivo.book.mvp.bean.PageDurationEvent;
import com.belrivo.framework.event.BusProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面停留时长统计：只统计 register 过的页面（如阅读页和它的书），
 * 页面结束时把这段时长（秒）作为 IBusPageDurationEvent 发出，由首页上传。
 * 超过 MAX_IDLE_TIME 没有操作的时间不计入。
 */
public class PageDurationUtil {

    /**
     * Five minutes, 300000 ms.
     */
    private static final long MAX_IDLE_TIME = 5 * 60 * 1000L;

    private static final Map<String, PageDuration> sPages = new HashMap<>();

    private static class PageDuration {
        String bookId;
        long lastActiveTime;
        long duration;
    }

    public static synchronized void register(String pageName, String bookId) {
        if (pageName == null) {
            return;
        }
        PageDuration page = sPages.get(pageName);
        // Settles only when the page already tracks a different, non-null book; the new record
        // then starts from zero.
        if (page != null && page.bookId != null && !page.bookId.equals(bookId)) {
            // 换了一本书，先结算上一本
            onPageEnd(pageName);
        }
        page = new PageDuration();
        page.bookId = bookId;
        page.lastActiveTime = System.currentTimeMillis();
        sPages.put(pageName, page);
    }

    public static synchronized void unRegister(String pageName) {
        if (pageName == null) {
            return;
        }
        sPages.remove(pageName);
    }

    public static synchronized void onPageStart(String pageName) {
        PageDuration page = pageName == null ? null : sPages.get(pageName);
        if (page == null) {
            return;
        }
        page.lastActiveTime = System.currentTimeMillis();
        page.duration = 0;
    }

    public static synchronized void onPageActivie(String pageName) {
        PageDuration page = pageName == null ? null : sPages.get(pageName);
        if (page == null) {
            return;
        }
        addActiveTime(page);
    }

    public static synchronized void onPageEnd(String pageName) {
        PageDuration page = pageName == null ? null : sPages.get(pageName);
        if (page == null) {
            return;
        }
        addActiveTime(page);
        // Integer division drops the remainder: 2500 ms posts 2 seconds, and anything under 1000
        // ms posts nothing.
        long seconds = page.duration / 1000;
        page.duration = 0;
        if (seconds <= 0) {
            return;
        }
        PageDurationEvent event = new PageDurationEvent();
        event.setPageName(pageName);
        event.setBookId(page.bookId);
        event.setDuration(seconds);
        BusProvider.getEventBus3().post(new IBusPageDurationEvent(event));
    }

    private static void addActiveTime(PageDuration page) {
        long now = System.currentTimeMillis();
        long time = now - page.lastActiveTime;
        // Gaps over MAX_IDLE_TIME are dropped, not capped: after 3 minutes, 180000 ms is added,
        // and after 6 minutes nothing is. A negative gap from a clock change is dropped too.
        if (time > 0 && time <= MAX_IDLE_TIME) {
            page.duration += time;
        }
        // The mark moves even when the gap was dropped, so counting restarts from now.
        page.lastActiveTime = now;
    }
}
