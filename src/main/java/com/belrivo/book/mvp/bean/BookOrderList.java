/*
 * One order entry: book id, name and picture, a chapter name, a numeric createdate and an integer
 * status.
 */
package com.belrivo.book.mvp.bean;

public class BookOrderList {
    private String bookid;
    private String bookName;
    private String bookPic;
    private String chapterName;
    /**
     * Unlike the string dates of the coupon classes, createdate is a primitive long, so it holds 0
     * rather than null until it is set.
     */
    private long createdate;
    private int status;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPic() {
        return bookPic;
    }

    public void setBookPic(String bookPic) {
        this.bookPic = bookPic;
    }

    public String getChapterName() {
        return chapterName;
    }

    public long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
