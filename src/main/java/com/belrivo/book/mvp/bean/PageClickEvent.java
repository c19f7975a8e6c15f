/*
 * Extends UUEvent with the bookid and chapterid of a click, two plain strings that stay null until
 * set.
 */
package com.belrivo.book.mvp.bean;

public class PageClickEvent extends UUEvent {
    private String bookid;
    private String chapterid;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }
}
