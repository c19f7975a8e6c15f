package com.belrivo.book.PageView.BookView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.galsanex.main.R;

public class BookChapterListActivity_ViewBinding implements Unbinder {
  private BookChapterListActivity target;

  private View view2131296354;

  @UiThread
  public BookChapterListActivity_ViewBinding(BookChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookChapterListActivity_ViewBinding(final BookChapterListActivity target, View source) {
    this.target = target;

    View view;
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_chapter_view, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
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
    BookChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.titleText = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
