/*
 * Binds the pull-to-refresh list view of a VoucherListFragment by id, casting it to the field's
 * type; unbind sets the field back to null, so the fragment no longer holds the old view.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class VoucherListFragment$$ViewBinder<T extends com.galsanex.main.ThirdView.CustomTabLayout.VoucherListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channelRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.channelRecyclerView, "field 'mPullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
  }
}
