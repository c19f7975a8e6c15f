/*
 * Links each @BindView field of the detail activity to its view in the layout, and clears those
 * links again. The one-argument constructor searches the window's decor view, and the two-argument
 * one looks up every id under source. Utils.findRequiredViewAsType fails with the quoted field
 * name in its message if a view is missing or has the wrong type. unbind is meant to run once: it
 * nulls all eleven fields, and a second call throws.
 */
package com.belrivo.book.PageView.bookstack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BookStackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private BookStackDetailActivity target;

  @UiThread
  public BookStackDetailActivity_ViewBinding(BookStackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookStackDetailActivity_ViewBinding(BookStackDetailActivity target, View source) {
    this.target = target;

    // The quoted description appears in the error raised when this id is absent or not a Toolbar;
    // the same pattern holds for each lookup below.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mStackDetailBg = Utils.findRequiredViewAsType(source, R.id.stack_detail_bg, "field 'mStackDetailBg'", FrameLayout.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIndicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_ll, "field 'mIndicatorLl'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mStackDetailCategoryLl = Utils.findRequiredViewAsType(source, R.id.stack_detail_category_ll, "field 'mStackDetailCategoryLl'", LinearLayout.class);
    target.mCategoryTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.category_flowlayout, "field 'mCategoryTagFlowLayout'", TagFlowLayout.class);
    target.mStatusTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.status_flowlayout, "field 'mStatusTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStackDetailActivity target = this.target;
    // Checking and then nulling target turns a repeated unbind into an IllegalStateException
    // rather than a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the bound views.
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mStackDetailBg = null;
    target.mBackIcon = null;
    target.mTvTitle = null;
    target.mIndicatorLl = null;
    target.mRecyclerView = null;
    target.mStackDetailCategoryLl = null;
    target.mCategoryTagFlowLayout = null;
    target.mStatusTagFlowLayout = null;
  }
}
