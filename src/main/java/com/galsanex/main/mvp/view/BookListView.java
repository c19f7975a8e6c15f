/*
 * Display callbacks that take a list of history books or error text.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.HistoryBook;

import java.util.List;

public interface BookListView {
    void showErrorMsg(String msg);
    void showBookList(List<HistoryBook> books);
}
