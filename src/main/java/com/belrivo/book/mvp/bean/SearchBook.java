/*
 * Holds one search result row with book data, tag and source fields, optional user fields, and
 * nested recommends of the same type. getCollBookBean carries only the book fields over into a
 * CollBookBean.
 */
package com.belrivo.book.mvp.bean;

import com.belrivo.book.greendaot.bean.CollBookBean;

import java.util.List;

/**
 * A search result row. itemType: 0 a book, 1 "readers also collect" (recommends), 2 the
 * not-found guide row.
 */
public class SearchBook {
    private String bookid;
    private String bookname;
    private String authorname;
    private String bookpic;
    private String intro;
    private String category;
    private String tag;
    private String tagList;
    private String bookUrl;
    private String site;
    private String contenttype;
    private String unionid;
    private Long userId;
    private String userName;
    /**
     * Rows of the same type, so a recommends row nests further SearchBook rows; null when no list
     * was given.
     */
    private List<SearchBook> recommends;
    /**
     * Defaults to 0, which the class comment maps to a plain book row, so a row never passed to
     * setItemType shows as a book.
     */
    private int itemType;

    /**
     * A new CollBookBean for reading or shelving the result.
     */
    public CollBookBean getCollBookBean() {
        // Names change on the way: bookname goes to title, authorname to author, bookpic to
        // bookPic and bookUrl to path; category, tag, tagList, site, the user fields, recommends
        // and itemType are not carried over.
        CollBookBean bean = new CollBookBean();
        bean.setBookid(bookid);
        bean.setTitle(bookname);
        bean.setAuthor(authorname);
        bean.setBookPic(bookpic);
        bean.setIntro(intro);
        bean.setPath(bookUrl);
        bean.setContenttype(contenttype);
        bean.setUnionid(unionid);
        return bean;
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

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getBookpic() {
        return bookpic;
    }

    public void setBookpic(String bookpic) {
        this.bookpic = bookpic;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public String getTagList() {
        return tagList;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getSite() {
        return site;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public List<SearchBook> getRecommends() {
        return recommends;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
