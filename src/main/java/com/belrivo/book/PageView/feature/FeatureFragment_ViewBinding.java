/*
 * Binds FeatureFragment's indicator, pager, divider line and app bar from the root view and routes
 * clicks on the profile image to its onClick. unbind clears those references and the click
 * listener. It may run only once, and a second call throws IllegalStateException.
 */
package com.belrivo.book.PageView.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class FeatureFragment_ViewBinding implements Unbinder {
  private FeatureFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131296971;

  @UiThread
  public FeatureFragment_ViewBinding(final FeatureFragment target, View source) {
    this.target = target;

    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    view2131296971 = Utils.findRequiredView(source, R.id.profile_image, "method 'onClick'");
    // Debounced so that quick repeated taps do not start search several times.
    view2131296971.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureFragment target = this.target;
    // target is set to null right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mLine = null;
    target.mAppbar = null;

    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
