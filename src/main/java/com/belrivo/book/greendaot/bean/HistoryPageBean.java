/*
 * Plain data holder for one visited web page tied to a book id, plus a list-selection flag that
 * neither constructor sets.
 */
package com.belrivo.book.greendaot.bean;

/**
 * 网页浏览历史记录，time 为秒
 */
public class HistoryPageBean {
    private Long id;
    private String bookid;
    private String url;
    private String title;
    /**
     * Seconds, not milliseconds, so multiply by 1000 before building a java.util.Date; for example
     * 1600 becomes 1600000 ms.
     */
    private long time;
    /** 列表中的选中状态(0/1)，不存储 */
    private int checked;

    public HistoryPageBean() {
    }

    /**
     * The five-argument constructor leaves checked at 0, so a freshly built record starts
     * unselected.
     */
    public HistoryPageBean(Long id, String bookid, String url, String title, long time) {
        this.id = id;
        this.bookid = bookid;
        this.url = url;
        this.title = title;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
