/*
 * Carries one recommended book: id, name, author, a title, a list of picture strings and a view
 * count. pics and viewamount have getters but no setters, so no method here writes them; they stay
 * null and 0 until something outside the class's methods fills them.
 */
package com.belrivo.book.mvp.bean;

import java.util.List;

public class SpecialBookRecommend {
    private String bookid;
    private String bookname;
    private String author;
    private String title;
    /**
     * Returned as the stored list itself, so a caller that changes it changes this object's state.
     */
    private List<String> pics;
    private int viewamount;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getViewamount() {
        return viewamount;
    }
}
