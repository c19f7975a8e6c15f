/*
 * Shows the reading-history list. The base list screen calls refresh and load-more here, and each
 * of them asks BookListPresent for the book list. The presenter's results come back through
 * showBookList or showErrorMsg. Rows use BookListCommonAdapter, and tapping a row opens that
 * book's detail page by its book id.
 */
package com.belrivo.book.PageView.BookView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.HistoryBook;
import com.belrivo.book.mvp.present.BookListPresent;
import com.belrivo.book.util.PageEnum;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.R;

import java.util.List;

/**
 *  阅读历史
 */
public class BookListActivity extends ListActivity<HistoryBook, BookListPresent> {
    @Override
    public void initView() {
        // Base setup runs first. Only after it is the content panel painted white and a grid
        // divider added to the list.
        super.initView();
        mContentPanel.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void requestRefresh() {
        // Refresh and load-more call the same presenter method with no arguments, so nothing in
        // this class tells the two requests apart.
        getP().getPageBookList();
    }

    @Override
    public void requestLoadMore() {
        getP().getPageBookList();
    }

    @Override
    public BaseQuickAdapter<HistoryBook, BaseViewHolder> getBaseAdapter() {
        BookListCommonAdapter bookListCommonAdapter = new BookListCommonAdapter<>(true);
        bookListCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the inherited mInfoAdapter field, not from the adapter
                // argument of the callback. Its book id is what the detail screen receives.
                HistoryBook item = mInfoAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, item.getBookid());
            }
        });
        return bookListCommonAdapter;
    }

    public void showBookList(List<HistoryBook> books) {
        resetList(true,false,books);
    }

    public void showErrorMsg(NetError e) {
        // The error object is never read, so every failure shows the same data_error text.
        onError(true,getString(R.string.data_error));
    }
    @Override
    public BookListPresent newP() {
        return new BookListPresent();
    }

    @Override
    public String getPageName() {
        return PageEnum.HISTORY.getValue();
    }
}
