/*
 * Plain data holder for one bookmark, persisted by BookMarkBeanDao into BOOK_MARK_BEAN with its
 * fields in the same order as the table columns.
 */
package com.belrivo.book.greendaot.bean;

import java.util.Date;

/**
 * 书签
 */
public class BookMarkBean {
    /**
     * Null until the row is inserted; BookMarkBeanDao then copies the SQLite row id into it, and a
     * null value is what makes the DAO treat the bean as having no key.
     */
    private Long _id;
    private String bookId;
    private String chapterId;
    /**
     * Primitive, so it defaults to 0 and maps to a NOT NULL column; pos below follows the same
     * rule.
     */
    private int chapterOrder;
    private String chapterTitle;
    private String desc;
    private int pos;
    /**
     * Stored as epoch milliseconds; it may be null, which is kept as a NULL column.
     */
    private Date time;

    public BookMarkBean() {
    }

    /**
     * Argument order is the column order that BookMarkBeanDao.readEntity relies on.
     */
    public BookMarkBean(Long _id, String bookId, String chapterId, int chapterOrder, String chapterTitle,
                        String desc, int pos, Date time) {
        this._id = _id;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterOrder = chapterOrder;
        this.chapterTitle = chapterTitle;
        this.desc = desc;
        this.pos = pos;
        this.time = time;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
