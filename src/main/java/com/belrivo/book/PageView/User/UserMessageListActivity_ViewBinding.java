/*
 * Binds the activity's indicator and view-pager fields to views looked up in a root view, and
 * sends back-icon clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears both fields and the click
 * listener, and it works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class UserMessageListActivity_ViewBinding implements Unbinder {
  private UserMessageListActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener after the activity fields are
   * cleared.
   */
  private View view2131296341;

  @UiThread
  public UserMessageListActivity_ViewBinding(UserMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageListActivity_ViewBinding(final UserMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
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
    UserMessageListActivity target = this.target;
    // The target doubles as the "still bound" flag, so clearing it first makes any later unbind
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
