/*
 * Pairs a book id and its autoPay setting, both stored as text, with an optional full Book;
 * nothing here keeps bookId and bookInfo in agreement.
 */
package com.belrivo.book.mvp.bean;

public class AutoPayBookInfo {
    private String bookId;
    private String autoPay;
    private Book bookInfo;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(String autoPay) {
        this.autoPay = autoPay;
    }

    public Book getBookInfo() {
        return bookInfo;
    }
}
