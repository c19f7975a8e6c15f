/*
 * Plain data holder linking one chapter of one book to a download status code.
 */
package com.belrivo.book.greendaot.bean;

/**
 * 章节下载任务，status: 1 等待或下载中, 3 暂停, 4 错误, 5 完成
 */
public class DownloadTaskBean {
    /**
     * Boxed, so it may be null, unlike status.
     */
    private Long id;
    private String bookId;
    private String chapterId;
    /**
     * Defaults to 0 when the no-argument constructor is used; only setStatus or the full
     * constructor set it.
     */
    private int status;

    public DownloadTaskBean() {
    }

    public DownloadTaskBean(Long id, String bookId, String chapterId, int status) {
        this.id = id;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
