/*
 * Binds the activity's views by id into its fields and routes clicks on home_back to
 * BookRackImportActivity.onClick through a debouncing listener. unbind reverses this, clearing the
 * fields and the click listener, and may be called only once.
 */
package com.belrivo.book.PageView.bookrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class BookRackImportActivity_ViewBinding implements Unbinder {
  private BookRackImportActivity target;

  private View view2131296540;

  @UiThread
  public BookRackImportActivity_ViewBinding(BookRackImportActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRackImportActivity_ViewBinding(final BookRackImportActivity target, View source) {
    this.target = target;

    View view;
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.home_back, "method 'onClick'");
    // The back view is kept so that unbind can detach its listener later.
    view2131296540 = view;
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
    BookRackImportActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentPanel = null;
    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mLine = null;
    target.mAppbar = null;

    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
