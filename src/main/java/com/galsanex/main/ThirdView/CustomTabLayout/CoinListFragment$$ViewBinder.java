/*
 * Connects the channelRecyclerView view in the source to CoinListFragment's
 * mPullLoadMoreRecyclerView field through the ButterKnife finder, and clears that field on unbind.
 * The quoted field name describes the field if the lookup or cast fails.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CoinListFragment$$ViewBinder<T extends CoinListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.channelRecyclerView, "field 'mPullLoadMoreRecyclerView'");
        target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.channelRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mPullLoadMoreRecyclerView = null;
    }
}
