/*
 * Fetches a list of history books through a BookListModel created with this presenter as its
 * listener. The list or an error message goes straight to the view. No progress indicator is shown
 * or hidden here.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.HistoryBook;
import com.galsanex.main.mvp.model.BookListModel;
import com.galsanex.main.mvp.model.Impl.BookListModelImpl;
import com.galsanex.main.mvp.presenter.BookListPresenter;
import com.galsanex.main.mvp.view.BookListView;

import java.util.List;

public class BookListPresenterImpl implements BookListPresenter, BookListModelImpl.BookListOnlistener {
    private BookListView mBookListView;
    private BookListModel mBookListModel;


    public BookListPresenterImpl(BookListView dreamView) {
        this.mBookListView = dreamView;
        this.mBookListModel =new BookListModelImpl(this);
    }


    /**
     * The list is passed to the view exactly as received; empty lists are not filtered out here.
     */
    @Override
    public void onSuccessBookList(List<HistoryBook> pageChannel) {
        mBookListView.showBookList(pageChannel);
    }

    @Override
    public void onFailureMsg(String msg) {
        mBookListView.showErrorMsg(msg);
    }

    @Override
    public void getBookListPageView(int portletId, int pageSize) {
        mBookListModel.getPageBookList();
    }
}
