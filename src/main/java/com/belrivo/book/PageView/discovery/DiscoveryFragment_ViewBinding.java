/*
 * Connects the discovery fragment's indicator, pager and manager layout fields to views in the
 * source hierarchy, and sends clicks on the search and manager views to its onClick. unbind clears
 * the fields and detaches both listeners. The two view fields keep the clicked views so unbind can
 * reach them after binding.
 */
package com.belrivo.book.PageView.discovery;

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

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Search view kept so unbind can remove its click listener.
   */
  private View view2131297078;

  private View view2131296808;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, with the quoted field name in the
    // message.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.layout_porlet_manager = Utils.findRequiredViewAsType(source, R.id.layout_porlet_manager, "field 'layout_porlet_manager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_user_top, "method 'onClick'");
    view2131297078 = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manager, "method 'onClick'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;
    target.layout_porlet_manager = null;

    // Detaching the listeners drops their references to the fragment.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
