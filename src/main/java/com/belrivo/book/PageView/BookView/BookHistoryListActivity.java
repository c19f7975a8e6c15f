package com.belrivo.book.PageView.BookView;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonAdapter;
import com.belrivo.book.base.ListActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.HistoryBook;
import com.belrivo.book.mvp.present.BookHistoryListPresent;
import com.belrivo.book.util.PageEnum;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.galsanex.main.R;

import java.util.List;

/**
 *  阅读历史（服务端记录），可清空
 */
public class BookHistoryListActivity extends ListActivity<HistoryBook, BookHistoryListPresent> {

    @Override
    public void initView() {
        super.initView();
        setNavigationCropTitle(R.string.book_history_title);
        mContentPanel.setBackgroundColor(Color.WHITE);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
    }

    @Override
    public void requestRefresh() {
        // The server returns the whole history at once, so there is no next page.
        getP().getPageBookList();
    }

    @Override
    public void requestLoadMore() {
        getP().getPageBookList();
    }

    @Override
    public BaseQuickAdapter<HistoryBook, BaseViewHolder> getBaseAdapter() {
        BookListCommonAdapter<HistoryBook> adapter = new BookListCommonAdapter<>(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryBook item = mInfoAdapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context, item.getBookid());
            }
        });
        return adapter;
    }

    public void showBookList(List<HistoryBook> books) {
        resetList(true, false, books);
    }

    public void showBookListErrorMsg(NetError e) {
        onError(true, getString(R.string.data_error));
    }

    public void showNetErrorMsg(NetError e) {
        showToast(R.string.data_error);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu's settings item is reused as "clear".
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.action_settings).setTitle(R.string.book_history_clear);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            getP().clearBookHistoryList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BookHistoryListPresent newP() {
        return new BookHistoryListPresent();
    }

    @Override
    public String getPageName() {
        return PageEnum.HISTORY.getValue();
    }
}
