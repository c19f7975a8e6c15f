/*
 * Wires BoutiqueFragment's banner container, indicator and pager fields to views found under the
 * source view. Clicks on the search and book-stack views go to the fragment's single onClick,
 * which tells them apart by view id. unbind clears the fields, detaches both listeners and throws
 * if called a second time.
 */
package com.belrivo.book.PageView.boutique;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  private BoutiqueFragment target;

  /**
   * Both clickable views are held so that unbind can remove their listeners.
   */
  private View view2131297078;

  private View view2131296746;

  @UiThread
  public BoutiqueFragment_ViewBinding(final BoutiqueFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'mBannerContainer'", LinearLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_user_top, "method 'onClick'");
    view2131297078 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_book_stack, "method 'onClick'");
    view2131296746 = view;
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
    BoutiqueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call stop at the check above instead of calling into
    // views that are already null.
    this.target = null;

    target.mBannerContainer = null;
    target.mIndicatorView = null;
    target.mViewPager = null;

    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
