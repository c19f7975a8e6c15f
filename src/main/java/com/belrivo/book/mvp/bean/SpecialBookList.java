/*
 * Holds one book list: its title, intro and the books in it. booklistid has no getter or setter,
 * so no method of this class reads or writes it; the other three fields each have both.
 */
package com.belrivo.book.mvp.bean;

import java.util.List;

public class SpecialBookList {
    private String booklistid;
    private String title;
    private String intro;
    private List<Book> books;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<Book> getBooks() {
        return books;
    }

    public void setBooks(List<Book> books) {
        this.books = books;
    }
}
