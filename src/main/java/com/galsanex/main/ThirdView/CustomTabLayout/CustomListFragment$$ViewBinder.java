/*
 * Looks up two required views in the source through the ButterKnife finder and casts each to its
 * field type: channelRecyclerView goes to recyclerView and myrecyclereview goes to myRecyclerView.
 * unbind nulls both fields so the fragment keeps no view references afterwards. The quoted strings
 * only describe each field when a lookup or cast fails.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CustomListFragment$$ViewBinder<T extends CustomListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.channelRecyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.channelRecyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.myrecyclereview, "field 'myRecyclerView'");
        target.myRecyclerView = finder.castView(view, R.id.myrecyclereview, "field 'myRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.myRecyclerView = null;
    }
}
