/*
 * Holds one book's bookid, bookname, bookpic, authorname, intro and tag, all strings that any
 * caller may set or leave null. Its fields and accessors match HistoryBook one to one, yet it is a
 * separate type with no shared parent, so a list of one cannot be passed where the other is
 * expected.
 */
package com.belrivo.book.mvp.bean;

public class RelationBook {
    private String bookid;
    private String bookname;
    private String bookpic;
    private String authorname;
    private String intro;
    private String tag;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
