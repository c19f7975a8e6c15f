/*
 * Binds BookChapterListActivity's title text and chapter list views by id into its fields, failing
 * with the quoted label if either is absent or of another type, and sends back-icon clicks to
 * onClick through a debounced listener. unbind clears just the two fields.
 */
package com.galsanex.main.PageView.BookView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BookChapterListActivity$$ViewBinder<T extends BookChapterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.<TextView>castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.book_chapter_view, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.<PullLoadMoreRecyclerView>castView(view, R.id.book_chapter_view, "field 'mPullLoadMoreRecyclerView'");
    // This view is looked up only for its listener, so no field is set and unbind has nothing to
    // clear for it.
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
