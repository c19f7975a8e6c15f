/*
 * Event carrying the id of the book added to the shelf; the id is set once in the constructor and
 * getTag always returns 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

/**
 * 书籍加入书架
 */
public class IBusAddShelfEvent implements IBus.IEvent {

    private String bookId;

    public IBusAddShelfEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
