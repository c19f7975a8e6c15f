package com.belrivo.book.PageView.BookView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.galsanex.main.R;

public class BookChapterBayListActivity_ViewBinding implements Unbinder {
  private BookChapterBayListActivity target;

  private View view2131296337;

  private View view2131296354;

  @UiThread
  public BookChapterBayListActivity_ViewBinding(BookChapterBayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookChapterBayListActivity_ViewBinding(final BookChapterBayListActivity target, View source) {
    this.target = target;

    View view;
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_chapter_view, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.bayNameView = Utils.findRequiredViewAsType(source, R.id.start_chapter_name, "field 'bayNameView'", TextView.class);
    target.bookPNumView = Utils.findRequiredViewAsType(source, R.id.book_p_number, "field 'bookPNumView'", TextView.class);
    target.coinNumber = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bay_all_chapter, "field 'bayAllChapter' and method 'onClick'");
    target.bayAllChapter = Utils.castView(view, R.id.bay_all_chapter, "field 'bayAllChapter'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentView = Utils.findRequiredViewAsType(source, R.id.bay_show_view, "field 'parentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btq_icon, "method 'onClick'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookChapterBayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.bayNameView = null;
    target.bookPNumView = null;
    target.coinNumber = null;
    target.bayAllChapter = null;
    target.parentView = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
