/*
 * Sets and clears the five coupon TextViews of UserCouponAdapter.ViewHolder by view id, following
 * ButterKnife's Unbinder contract.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCouponAdapter.ViewHolder target;

  @UiThread
  public UserCouponAdapter$ViewHolder_ViewBinding(UserCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of the wrong class. The quoted field
    // name goes into that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.coupon_title_view, "field 'titleView'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.coupon_title_sub, "field 'titleSub'", TextView.class);
    target.titleSubEnd = Utils.findRequiredViewAsType(source, R.id.coupon_title_sub_end, "field 'titleSubEnd'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.coupon_time_view, "field 'timeView'", TextView.class);
    target.titleUnit = Utils.findRequiredViewAsType(source, R.id.coupon_title_unit, "field 'titleUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleSub = null;
    target.titleSubEnd = null;
    target.timeView = null;
    target.titleUnit = null;
  }
}
