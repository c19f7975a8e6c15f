/*
 * UUEvent subclass whose constructor fixes the event to "Read" and the key to "Duration"; callers
 * then set the page name, book id and duration, and duration is a boxed Long that stays null until
 * set.
 */
package com.belrivo.book.mvp.bean;

public class PageDurationEvent extends UUEvent {
    String pageName;
    String bookId;
    Long duration;

    public PageDurationEvent() {
        setEvent("Read");
        setEventKey("Duration");
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

}
