/*
 * Binds two views of an inflated layout to the fields of a PortalListFragment and clears them
 * again. bind finds each required view by id and casts it to the field's type; the quoted field
 * name is used in the error ButterKnife raises when the id is missing.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class PortalListFragment$$ViewBinder<T extends com.galsanex.main.ThirdView.CustomTabLayout.PortalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channelRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.channelRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.myrecyclereview, "field 'myRecyclerView'");
    target.myRecyclerView = finder.castView(view, R.id.myrecyclereview, "field 'myRecyclerView'");
  }

  /**
   * Setting both fields to null drops the fragment's references to the old views.
   */
  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.myRecyclerView = null;
  }
}
