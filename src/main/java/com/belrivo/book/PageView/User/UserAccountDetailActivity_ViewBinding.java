/*
 * Connects UserAccountDetailActivity's tab layout and pager fields to their views and clears them
 * again. The one-argument constructor searches the activity's whole window by passing its decor
 * view to the two-argument one. That constructor finds each view by id and casts it to the field's
 * type, and ButterKnife throws if a view is missing. unbind nulls both fields and the target, and
 * a second call throws.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserAccountDetailActivity_ViewBinding implements Unbinder {
  private UserAccountDetailActivity target;

  @UiThread
  public UserAccountDetailActivity_ViewBinding(UserAccountDetailActivity target) {
    // For an activity, the root of the search is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountDetailActivity_ViewBinding(UserAccountDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountDetailActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
