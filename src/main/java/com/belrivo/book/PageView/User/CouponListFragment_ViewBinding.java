/*
 * Connects CouponListFragment's list and help-image fields to views in the inflated layout and
 * clears them again. The constructor finds each view by id and casts it to the field's type;
 * ButterKnife throws if a view is missing. unbind nulls both fields and the stored target, and a
 * second call throws.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  @UiThread
  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is absent or the view has
    // another type.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_coupon_list_view, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.helpBt = Utils.findRequiredViewAsType(source, R.id.user_coupon_desc_img, "field 'helpBt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.helpBt = null;
  }
}
