/*
 * Shows one column's discovery portlets as a paged list, using the same page counter scheme as the
 * folder grid, but it never runs a load-more and a refresh at the same time. While a load-more is
 * in flight, a refresh only sets mRefreshPending. That refresh is sent when the load-more is
 * answered by showPagePorlets or fails into showErrorMsg, and the load-more result is dropped. A
 * false hasMore blocks load-more until a kept response computes it again.
 */
package com.belrivo.book.PageView.discovery;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.discovery.DiscoveryPorletAdapter;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.mvp.bean.DiscoveryPortlet;
import com.belrivo.book.mvp.present.DiscoveryUserPorletPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.util.List;

public class DiscoveryUserListFragment extends ListFragment<DiscoveryPortlet, DiscoveryUserPorletPresent> {

    /**
     * Stays 0 when there are no arguments.
     */
    private Long mColumnId = 0L;

    private int mPageNo = 1;
    private int mPageSize = 20;
    private boolean hasMore = true;
    /**
     * Set while a load-more request is in flight; each answer path clears it.
     */
    private boolean mLoadingMore = false;
    /**
     * Set by a refresh that is held back by a running load-more; it also blocks new load-mores.
     */
    private boolean mRefreshPending = false;

    public static DiscoveryUserListFragment newInstance(Long columnId) {
        DiscoveryUserListFragment fragment = new DiscoveryUserListFragment();
        Bundle args = new Bundle();
        args.putLong("columnId", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mColumnId = args.getLong("columnId");
        }
    }

    @Override
    public void initData(Bundle b) {
        // A request cut off with the old view never answers, so its flags do not outlive it.
        mLoadingMore = false;
        mRefreshPending = false;
        super.initData(b);
    }

    @Override
    public void requestRefresh() {
        // A pending load-more is answered first; the refresh is sent after it.
        if (mLoadingMore) {
            mRefreshPending = true;
            return;
        }
        // Resetting the page makes the answer replace the list.
        mPageNo = 1;
        getP().getPagePorlet(mColumnId, mPageNo, mPageSize);
    }

    @Override
    public void requestLoadMore() {
        // Skips the request when the last page was short, a load-more is already running, or a
        // refresh is waiting.
        if (!hasMore || mLoadingMore || mRefreshPending) return;
        mLoadingMore = true;
        getP().getPagePorlet(mColumnId, mPageNo, mPageSize);
    }

    public void showPagePorlets(List<DiscoveryPortlet> result) {
        mLoadingMore = false;
        if (mRefreshPending) {
            // A load-more answered after a refresh was asked for; drop it and send the refresh.
            mRefreshPending = false;
            // Ends the swipe layout's load-more state, because the rows from this answer are
            // dropped.
            mSwipeLayout.finishLoadmore();
            requestRefresh();
            return;
        }
        // Example: a full first page of 20 leaves hasMore true and mPageNo 2; a second page of 5
        // sets hasMore false and mPageNo 3.
        boolean refresh = mPageNo == 1;
        // Recomputed for every response that is kept.
        hasMore = true;
        if (result == null || result.size() < mPageSize) {
            hasMore = false;
        }
        mPageNo += 1;
        resetList(refresh, hasMore, result);
    }

    @Override
    public BaseQuickAdapter<DiscoveryPortlet, BaseViewHolder> getBaseAdapter() {
        BaseQuickAdapter<DiscoveryPortlet, BaseViewHolder> baseQuickAdapter =
                new DiscoveryPorletAdapter(false, true);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiscoveryPortlet info = mInfoAdapter.getItem(position);
            }
        });
        return baseQuickAdapter;
    }

    @Override
    public DiscoveryUserPorletPresent newP() {
        return new DiscoveryUserPorletPresent();
    }

    @Override
    public String getPageName() {
        return PageName.DESCOVERY_USER.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_userlist;
    }

    public void showErrorMsg(NetError t) {
        // Clearing the flag allows later load-mores; a held refresh is sent now, since no
        // load-more answer will arrive to send it.
        mLoadingMore = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            requestRefresh();
        }
    }

}
