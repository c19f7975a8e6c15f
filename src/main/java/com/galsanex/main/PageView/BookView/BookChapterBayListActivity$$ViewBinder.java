/*
 * Connects a BookChapterBayListActivity to its inflated layout. bind looks up each view by id in
 * source, casts it and stores it in the matching field of target, and routes clicks on the buy
 * button and the back icon to target.onClick; unbind later drops those field references. The
 * quoted string passed with each lookup only names the field or method in the error raised when a
 * required view is missing or has the wrong type.
 */
package com.galsanex.main.PageView.BookView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BookChapterBayListActivity$$ViewBinder<T extends BookChapterBayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_chapter_view, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.<PullLoadMoreRecyclerView>castView(view, R.id.book_chapter_view, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.start_chapter_name, "field 'bayNameView'");
    target.bayNameView = finder.<TextView>castView(view, R.id.start_chapter_name, "field 'bayNameView'");
    view = finder.findRequiredView(source, R.id.book_p_number, "field 'bookPNumView'");
    target.bookPNumView = finder.<TextView>castView(view, R.id.book_p_number, "field 'bookPNumView'");
    view = finder.findRequiredView(source, R.id.coin_number, "field 'coinNumber'");
    target.coinNumber = finder.<TextView>castView(view, R.id.coin_number, "field 'coinNumber'");
    // The buy button both fills a field and gets a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.bay_all_chapter, "field 'bayAllChapter' and method 'onClick'");
    target.bayAllChapter = finder.<TextView>castView(view, R.id.bay_all_chapter, "field 'bayAllChapter'");
    // DebouncingOnClickListener ignores taps that come before clicks are enabled again on the main
    // thread, so a fast double tap on buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bay_show_view, "field 'parentView'");
    target.parentView = finder.<LinearLayout>castView(view, R.id.bay_show_view, "field 'parentView'");
    // The back icon has no field; it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.btq_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.bayNameView = null;
    target.bookPNumView = null;
    target.coinNumber = null;
    target.bayAllChapter = null;
    target.parentView = null;
  }
}
