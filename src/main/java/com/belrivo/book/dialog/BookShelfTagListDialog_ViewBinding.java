/*
 * Binds the tag list dialog's tab indicator and view pager from the given view and clears both on
 * unbind. There is no constructor that takes the dialog alone, so callers always pass the root
 * view.
 */
package com.belrivo.book.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class BookShelfTagListDialog_ViewBinding implements Unbinder {
  private BookShelfTagListDialog target;

  @UiThread
  public BookShelfTagListDialog_ViewBinding(BookShelfTagListDialog target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from the source or the view has another type.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfTagListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;
  }
}
