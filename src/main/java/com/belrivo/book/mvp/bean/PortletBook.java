/*
 * Carries one book of a store list, with every field read-only here and score 0 when absent.
 */
package com.belrivo.book.mvp.bean;

/**
 * A book in a portlet or a book list; tag is comma separated.
 */
public class PortletBook extends Portlet {
    private String bookid;
    private String bookname;
    private String bookpic;
    private String authorname;
    private String intro;
    private String tag;
    private int score;

    /**
     * Reports ITEM_BOOK as its MultiItemEntity type, so a list mixing it with PortletGroup rows,
     * which report ITEM_PORTLET, can tell the two apart.
     */
    @Override
    public int getItemType() {
        return ITEM_BOOK;
    }

    public String getBookid() {
        return bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBookpic() {
        return bookpic;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getIntro() {
        return intro;
    }

    public String getTag() {
        return tag;
    }

    public int getScore() {
        return score;
    }
}
