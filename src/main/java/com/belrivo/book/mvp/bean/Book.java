/*
 * Serializable record of one book's catalog data: ids, names, cover, author, intro, category,
 * update details and latest-chapter details, exposed through plain getters and setters. Its only
 * logic is isAddShelf, which reads the string isCollection as a flag. Text fields that look
 * numeric or boolean, such as fullflag and updatedate, are kept as strings, so callers must parse
 * them.
 */
package com.belrivo.book.mvp.bean;

import java.io.Serializable;

public class Book implements Serializable {
    private String bookid;
    private String bookname;
    private String bookpic;
    private String authorname;
    private String intro;
    private String fullflag;
    private String category;
    private String updatedate;
    private String updatechapter;
    private String site;
    private String tag;
    private String bookUrl;
    /**
     * String flag; isAddShelf treats only the exact value "1" as true.
     */
    private String isCollection;
    private String lastChapterName;
    private String lastChapterId;
    /**
     * An int, so it is 0 when never set, which cannot be told apart from a real 0.
     */
    private int lastChapterOrder;
    private String lastUpdateDate;

    /**
     * Reads the chaptercount field declared just below this pair; it is 0 until set.
     */
    public int getChaptercount() {
        return chaptercount;
    }

    public void setChaptercount(int chaptercount) {
        this.chaptercount = chaptercount;
    }

    private int chaptercount;

    public String getLastChapterName() {
        return lastChapterName;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public String getLastChapterId() {
        return lastChapterId;
    }

    public void setLastChapterId(String lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public int getLastChapterOrder() {
        return lastChapterOrder;
    }

    public void setLastChapterOrder(int lastChapterOrder) {
        this.lastChapterOrder = lastChapterOrder;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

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

    public String getBookpic() {
        return bookpic;
    }

    public void setBookpic(String bookpic) {
        this.bookpic = bookpic;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFullflag() {
        return fullflag;
    }

    public void setFullflag(String fullflag) {
        this.fullflag = fullflag;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getUpdatechapter() {
        return updatechapter;
    }

    public void setUpdatechapter(String updatechapter) {
        this.updatechapter = updatechapter;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * True only when isCollection equals "1"; null, "0", "true" and " 1" all give false, and
     * calling equals on the constant never throws on null.
     */
    public boolean isAddShelf() {
        return "1".equals(getIsCollection());
    }
}
