/*
 * Connects SearchResultActivity's view fields and click handler to views in its layout, and undoes
 * that on unbind. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id, failing with the quoted field name if a view
 * is absent or of the wrong type. It also routes clicks on the search button and back icon to
 * target.onClick through debouncing listeners. unbind can succeed once; it clears the fields and
 * listeners.
 */
package com.belrivo.book.PageView.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept so unbind can detach their listeners; back_icon has no field in the activity, so this is
   * its only stored reference.
   */
  private View searchBtnClickView;
  private View backIconClickView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.search_tag = Utils.findRequiredViewAsType(source, R.id.search_tag, "field 'search_tag'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", ImageView.class);
    searchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_icon is bound for its click only.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    backIconClickView = view;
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
    SearchResultActivity target = this.target;
    // A null target marks a finished unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mLine = null;
    target.mAppbar = null;
    target.search_tag = null;
    target.searchBtn = null;

    // Removing listeners drops the views' references to the activity held through the anonymous
    // classes.
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
    backIconClickView.setOnClickListener(null);
    backIconClickView = null;
  }
}
