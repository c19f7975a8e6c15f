/*
 * Fragment version of the refreshable list. bindUI picks the list views out of common_list_view,
 * and initData attaches the subclass adapter, wires refresh, load-more and retry to the abstract
 * request methods, and starts the first load. It also reports scrolling to a UURecycleAdViewLoader
 * so that banner views in the list can be loaded and refreshed. Subclasses report results through
 * resetList or onError, which update the adapter, stop the refresh animation and switch between
 * the loading, empty, content and error states.
 */
package com.belrivo.book.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.banner.UURecycleAdViewLoader;
import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.view.refresh.CustomTwinklingRefreshLayout;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.galsanex.main.R;

import java.util.List;

/**
 * desc:列表
 **/
public abstract class ListFragment<T, P extends IPresent> extends BaseFragment<P> {
    protected RecyclerView mRecyclerView;
    protected CustomTwinklingRefreshLayout mSwipeLayout;
    protected CustomXStateController mXStateController;
    protected LinearLayout mContentPanel;
    protected BaseQuickAdapter<T, BaseViewHolder> mInfoAdapter;
    /**
     * One loader exists per fragment, created with it and handed the RecyclerView on every scroll
     * callback.
     */
    private UURecycleAdViewLoader recycleAdViewLoader = new UURecycleAdViewLoader();

    @Override
    public int getLayoutId() {
        return R.layout.common_list_view;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        mContentPanel = (LinearLayout) $(R.id.contentPanel);
        mXStateController = (CustomXStateController) $(R.id.xStateController);
        mSwipeLayout = (CustomTwinklingRefreshLayout) $(R.id.swipeLayout);
        mRecyclerView = (RecyclerView) $(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This uses the views found in bindUI, so bindUI must have run before it.
        mInfoAdapter = getBaseAdapter();
        mRecyclerView.setAdapter(mInfoAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // refreshBannerView runs once each time scrolling comes to rest, while
                // loadBannerView below runs on every scroll step.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    recycleAdViewLoader.refreshBannerView(context,recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recycleAdViewLoader.loadBannerView(context,recyclerView);
            }
        });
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
        // Tapping the error or empty screen restarts from the loading view with a full refresh.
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
        // Unlike ListActivity.initExc, the first load has no override hook here, and it always
        // starts with the loading view.
        mXStateController.showLoadingView();
        requestRefresh();

    }

    public abstract BaseQuickAdapter<T, BaseViewHolder> getBaseAdapter();

    public abstract void requestRefresh();

    public abstract void requestLoadMore();

    /**
     * A refresh replaces the data and shows the empty view for a null or empty list, while a
     * load-more appends only non-empty results and always ends on the content view. For example, a
     * load-more returning 3 items with isLoadMoreEnabled false adds them and turns further
     * load-more off.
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
     * A failed refresh shows the error view with msg in place of the list; a failed load-more
     * keeps the list and shows msg as a toast.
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
}
