/*
 * Base activity for a refreshable vertical list inside the toolbar screen.
 * ToolbarActivity.initData inflates common_list_view and calls bindBarUIView, which finds the list
 * views. initData then attaches the subclass adapter, wires pull-to-refresh, load-more and retry
 * taps to the abstract request methods, and starts the first load. Subclasses report results back
 * through resetList or onError, which update the adapter, stop the refresh animation and switch
 * between the loading, empty, content and error states.
 */
package com.belrivo.book.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.view.refresh.CustomTwinklingRefreshLayout;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.galsanex.main.R;

import java.util.List;

/**
 * desc:列表
 **/
public abstract class ListActivity<T, P extends IPresent> extends ToolbarActivity<P> {
    protected RecyclerView mRecyclerView;
    protected CustomTwinklingRefreshLayout mSwipeLayout;
    protected CustomXStateController mXStateController;
    protected BaseQuickAdapter<T, BaseViewHolder> mInfoAdapter;

    @Override
    public void bindBarUIView(View view) {
        super.bindBarUIView(view);
        mXStateController = (CustomXStateController) findViewById(R.id.xStateController);
        mSwipeLayout = (CustomTwinklingRefreshLayout) findViewById(R.id.swipeLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // This runs after the views are found but before the adapter exists, so subclass setup
        // here must not touch mInfoAdapter.
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This call must come first: it inflates the content layout and, through bindBarUIView,
        // assigns mRecyclerView and the other views used below.
        super.initData(savedInstanceState);
        mInfoAdapter = getBaseAdapter();
        mRecyclerView.setAdapter(mInfoAdapter);
        mSwipeLayout.setRefreshListener(new CustomTwinklingRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(CustomTwinklingRefreshLayout refreshLayout) {
                requestRefresh();
            }

            @Override
            public void onLoadMore(CustomTwinklingRefreshLayout refreshLayout) {
                requestLoadMore();
            }
        });
        // The error and empty screens both retry by showing the loading view and refreshing from
        // the start.
        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                requestRefresh();
            }
        });
        mXStateController.setEmptyViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                requestRefresh();
            }
        });
        initExc();
    }

    /**
     * The first load can be overridden; the default shows the loading view and requests a refresh.
     */
    public void initExc(){
        mXStateController.showLoadingView();
        requestRefresh();
    }

    public void initView() {
    }

    public abstract BaseQuickAdapter<T, BaseViewHolder> getBaseAdapter();

    public abstract void requestRefresh();

    public abstract void requestLoadMore();

    /**
     * A refresh replaces the data and shows the empty view when the list is null or empty, while a
     * load-more appends only non-empty lists and always ends on the content view. For example, a
     * refresh with 0 items empties the adapter and shows the empty view, while a load-more with 0
     * items leaves the data alone and may only turn off load-more through isLoadMoreEnabled.
     */
    public void resetList(boolean isRefresh, boolean isLoadMoreEnabled, List<T> list) {
        int ivObjectSize = list == null ? 0 : list.size();
        if (mInfoAdapter != null) {
            if (isRefresh) {
                mInfoAdapter.setNewData(list);
            } else if (ivObjectSize > 0) {
                mInfoAdapter.addData(list);
            }
        }
        if (isRefresh) {
            mSwipeLayout.finishRefreshing();
            mSwipeLayout.setEnableLoadmore(isLoadMoreEnabled);
        } else {
            mSwipeLayout.finishLoadmore();
            mSwipeLayout.setEnableLoadmore(isLoadMoreEnabled);
        }
        if (isRefresh) {
            if (ivObjectSize == 0) {
                mXStateController.showEmptyView();
            } else {
                mXStateController.showContentView();
            }
        } else {
            mXStateController.showContentView();
        }
    }

    /**
     * A failed refresh replaces the list with the error view carrying msg; a failed load-more
     * keeps the list and only shows a toast.
     */
    public void onError(boolean isRefresh, String msg) {
        if (isRefresh) {
            mSwipeLayout.finishRefreshing();
            mXStateController.showErrorView(msg, null);
        } else {
            showToast(msg);
            mSwipeLayout.finishLoadmore();
        }
    }

    public int getDataCount() {
        return mInfoAdapter == null ? 0 : mInfoAdapter.getData().size();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.common_list_view;
    }
}
