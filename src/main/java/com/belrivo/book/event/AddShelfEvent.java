/*
 * Bus event that carries the id of a book to add to the shelf; its tag is always 0.
 */
package com.belrivo.book.event;

import com.belrivo.framework.event.IBus;

public class AddShelfEvent implements IBus.IEvent {

    private String bookId;

    public AddShelfEvent(String bookId) {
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
