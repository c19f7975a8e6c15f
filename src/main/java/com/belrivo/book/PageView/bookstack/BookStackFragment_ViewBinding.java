/*
 * Wires BookStackFragment's indicator, pager and state-controller fields to views found under the
 * source view, and forwards clicks on the back icon to the fragment's onClick through a debouncing
 * listener. unbind undoes both and may run only once per binding.
 */
package com.belrivo.book.PageView.bookstack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class BookStackFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private BookStackFragment target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View view2131296341;

  @UiThread
  public BookStackFragment_ViewBinding(final BookStackFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, rather than leaving the field null.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mXStateController = Utils.findRequiredViewAsType(source, R.id.xStateController, "field 'mXStateController'", CustomXStateController.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view2131296341 = view;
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
    BookStackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mXStateController = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
