/*
 * Contract for a book detail screen: loading details, chapter pages in a given sort order, related
 * books and share info, and adding to the shelf.
 */
package com.galsanex.main.mvp.presenter;

import com.galsanex.main.mvp.bean.BookAct;

public interface BookDetailPresenter {
    void getBookDetail(String bookid);
    void getBookChapter(String bookid,String sort,int page);
    void getBookRelation(String bookid);
    void addBookShelf(BookAct myBookAct);
    void getBookShareInfo(String bookid);
}
