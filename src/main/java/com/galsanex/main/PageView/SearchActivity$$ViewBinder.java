/*
 * Binds SearchActivity's annotated views to the inflated layout and wires the click handlers, then
 * clears the fields again on unbind. bind looks up each required id through the finder and casts
 * it where the field is a specific type. Both the search icon and the back icon route their clicks
 * to target.onClick, which switches on the view id. unbind nulls only the fields and leaves the
 * listeners in place.
 */
package com.galsanex.main.PageView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The edit id backs both the searchBtn field and a click handler, so a single lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.edit, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = finder.castView(view, R.id.edit, "field 'searchBtn'");
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tag, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search_tag, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.resultpullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.resultpullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'history'");
    // history and result are plain View fields, so no cast is needed.
    target.history = view;
    view = finder.findRequiredView(source, R.id.result_list, "field 'result'");
    target.result = view;
    view = finder.findRequiredView(source, R.id.searchhistoryRecyclerView, "field 'mhistoryRecyclerView'");
    target.mhistoryRecyclerView = finder.castView(view, R.id.searchhistoryRecyclerView, "field 'mhistoryRecyclerView'");
    // back_icon has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchBtn = null;
    target.searchText = null;
    target.mPullLoadMoreRecyclerView = null;
    target.history = null;
    target.result = null;
    target.mhistoryRecyclerView = null;
  }
}
