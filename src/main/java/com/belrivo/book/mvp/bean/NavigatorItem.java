/*
 * Holds one navigation entry for a book: bookid, workName, dwdesc and hrefUrl; only bookid has a
 * setter, the other three are read-only here.
 */
package com.belrivo.book.mvp.bean;

public class NavigatorItem {
    private String bookid;
    private String workName;
    private String dwdesc;
    private String hrefUrl;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getWorkName() {
        return workName;
    }

    public String getDwdesc() {
        return dwdesc;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }
}
