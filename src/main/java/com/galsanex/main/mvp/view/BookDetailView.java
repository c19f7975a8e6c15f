/*
 * Display callbacks that receive each piece of a book's detail in its own call, so the pieces may
 * arrive in any order; progress show and hide are separate calls.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.Book;
import com.galsanex.main.mvp.bean.Charpter;
import com.galsanex.main.mvp.bean.RelationBook;
import com.galsanex.main.mvp.bean.ShareData;

import java.util.List;

public interface BookDetailView {
    void showProgress();
    void hideProgress();

    void showBookMsg(Book book);
    void showErrorMsg(String msg);
    void showAddSuccess();
    void showShareInfo(ShareData sharData);
    void showBookRelation(List<RelationBook> list);
    void showBookChapeter(List<Charpter> list);
}
