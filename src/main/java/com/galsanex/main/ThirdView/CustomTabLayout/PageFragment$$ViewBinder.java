/*
 * Binds the required channelRecyclerView view in the source to PageFragment's recyclerView field
 * through the ButterKnife finder, and sets that field back to null on unbind.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PageFragment$$ViewBinder<T extends PageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.channelRecyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.channelRecyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
