/*
 * Shows a paged list of special book lists fetched through FeatureBookListPresent and opens a
 * theme page for a tapped entry. The base list fragment triggers requestRefresh or
 * requestLoadMore, and the reply handlers showSpecialBookList and showErrorMsg read mPageNo to
 * tell a first-page load from a later one. FeatureFragment forwards its app bar offsets to
 * appBarOnOffChanged, so pull-to-refresh works only while that bar is fully expanded.
 */
package com.belrivo.book.PageView.feature;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookListSpecialAdapter;
import com.belrivo.book.PageView.BookView.BookThemeMoreActivity;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.mvp.bean.SpecialBookList;
import com.belrivo.book.mvp.present.FeatureBookListPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

/**
 * 书单
 */
public class FeatureBookListFragment extends ListFragment<SpecialBookList, FeatureBookListPresent> {

    /**
     * Next page to request, counted from 1; a value of 1 means the next reply replaces the list
     * instead of appending to it.
     */
    private int mPageNo = 1;

    public static FeatureBookListFragment newInstance() {
        FeatureBookListFragment fragment = new FeatureBookListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FeatureBookListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void requestRefresh() {
        // Resetting to 1 before querying makes the reply be handled as a refresh.
        mPageNo = 1;
        getP().QuerySpecialBookList(mPageNo);
    }

    @Override
    public void requestLoadMore() {
        // The page number only advances in showSpecialBookList, so a failed load-more asks for the
        // same page again.
        getP().QuerySpecialBookList(mPageNo);
    }

    public void showErrorMsg(NetError error) {
        // A failure on page 1 is reported as a refresh failure, and a failure on any later page as
        // a load-more failure.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    public void showSpecialBookList(int errorCode, int total, List<SpecialBookList> list) {
        boolean isRefresh = mPageNo == 1;
        // A null or empty page ends paging. For example, if page 3 returns no items, canLoadMore
        // becomes false.
        boolean canLoadMore = (list != null && !list.isEmpty());
        // This is incremented before resetList. After the first reply mPageNo is 2, so the next
        // load-more requests page 2.
        mPageNo++;
        resetList(isRefresh, canLoadMore, list);
    }

    @Override
    public BaseQuickAdapter<SpecialBookList, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter<SpecialBookList, BaseViewHolder> adapter = new BookListSpecialAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up in the fragment's own adapter and passes its title and books
                // to the theme page.
                SpecialBookList bookList = mInfoAdapter.getItem(position);
                BookThemeMoreActivity.startActivity(getActivity(), bookList.getTitle(), bookList.getBooks());
            }
        });
        return adapter;
    }

    public void appBarOnOffChanged(int offset) {
        // An offset of 0 means the app bar is fully expanded. Any other offset turns refresh off
        // so a pull does not refresh while the bar is partly collapsed, and overscroll stays off
        // in both branches.
        if (Math.abs(offset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    @Override
    public FeatureBookListPresent newP() {
        return new FeatureBookListPresent();
    }

    @Override
    public String getPageName() {
        return PageName.BOOK_LIST.getValue();
    }
}
