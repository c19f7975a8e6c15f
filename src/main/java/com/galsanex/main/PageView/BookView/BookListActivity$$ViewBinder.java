/*
 * Binds BookListActivity's title text and its list view into the activity's fields and forwards
 * back-icon clicks to onClick through a debounced listener. Each lookup is required, so a layout
 * without one of these ids fails at bind time. unbind clears the two fields.
 */
package com.galsanex.main.PageView.BookView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BookListActivity$$ViewBinder<T extends BookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.<TextView>castView(view, R.id.title_text, "field 'titleText'");
    // The list's layout id differs from its field name; the quoted string names the field in any
    // error.
    view = finder.findRequiredView(source, R.id.channelpullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.<PullLoadMoreRecyclerView>castView(view, R.id.channelpullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.btq_icon, "method 'onClick'");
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
