/*
 * Wires a BoutqueMoreActivity to its layout by id: the title text and the pull-to-load list go
 * into their fields. Clicks on the btq_icon view are forwarded to the activity's onClick. unbind
 * drops both field references.
 */
package com.galsanex.main.PageView.BookView;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;

public class BoutqueMoreActivity$$ViewBinder<T extends com.galsanex.main.PageView.BookView.BoutqueMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.channelpullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.channelpullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.btq_icon, "method 'onClick'");
    // Debouncing keeps a burst of taps from finishing the activity more than once. The listener
    // stays on the view after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
