/*
 * Shows one portlet's books as a paged list with rank tags and dividers, and tapping a row opens
 * that book's detail screen. newInstance stores the portlet id in the arguments, and onCreate
 * reads it back. Every refresh or load-more sends that id with mPageNo to the presenter.
 * showPortalDetail and showErrorMsg use mPageNo to tell a first page from a later one.
 */
package com.belrivo.book.PageView.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookAdapter.BookListCommonAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.present.PortalListPresent;
import com.galsanex.main.R;

import java.util.List;

public class PortalListFragment extends ListFragment<PortletBook, PortalListPresent> {

    /**
     * Page number for the next request. The value 1 means the next result replaces the list
     * instead of appending to it.
     */
    private int mPageNo = 1;
    private int mId;

    public static PortalListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("choiceness", id);
        PortalListFragment fragment = new PortalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getInt("choiceness");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public PortalListPresent newP() {
        return new PortalListPresent();
    }

    @Override
    public void requestRefresh() {
        // Resetting to 1 here makes the next showPortalDetail treat its data as a refresh.
        mPageNo = 1;
        getP().QueryPortletDetail(mId,mPageNo);
    }

    @Override
    public void requestLoadMore() {
        getP().QueryPortletDetail(mId,mPageNo);
    }

    @Override
    public BaseQuickAdapter<PortletBook, BaseViewHolder> getBaseAdapter() {
        BookListCommonAdapter<PortletBook> adapter = new BookListCommonAdapter<>(true);
        adapter.setShowRankTag(true);
        adapter.setShowLine(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PortletBook bean = (PortletBook) adapter.getItem(position);
                UiKitUtil.startBookDetailActivity(context,bean.getBookid());
            }
        });
        return adapter;
    }

    public void showPortalDetail(int id, int requestType, List<PortletBook> data){
        // mPageNo is read before the increment. Example: the first result sees 1, so it resets the
        // list and leaves mPageNo at 2, and the next load-more asks for page 2.
        boolean isRefresh = mPageNo == 1;
        boolean hasData = data !=null && !data.isEmpty();

        mPageNo++;
        resetList(isRefresh, hasData, data);
    }

    public void showErrorMsg(String message){
        // The message argument is not shown; the text comes from the data_error resource.
        onError(mPageNo == 1, getString(R.string.data_error));
    }

    public void appBarOnOffChanged(int verticalOffset){
        // Pull-to-refresh is on only at offset 0, when the app bar is fully expanded. Over-scroll
        // stays off in both branches.
        if(Math.abs(verticalOffset) == 0){
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        }else{
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }
}
