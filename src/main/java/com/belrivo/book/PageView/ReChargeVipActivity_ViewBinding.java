/*
 * Connects ReChargeVipActivity's annotated view fields to views found under a root view. It also
 * routes clicks on the pay button and the coin button to onViewClicked. The two clickable views
 * are kept in fields so unbind can detach their listeners. unbind clears every field and can run
 * only once.
 */
package com.belrivo.book.PageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReChargeVipActivity_ViewBinding implements Unbinder {
  private ReChargeVipActivity target;

  private View view2131296948;

  private View view2131296582;

  @UiThread
  public ReChargeVipActivity_ViewBinding(ReChargeVipActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChargeVipActivity_ViewBinding(final ReChargeVipActivity target, View source) {
    this.target = target;

    View view;
    // Each view is looked up by id and checked against the field's type. The description string
    // names the field in the error raised when the view is missing.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", CircleImageView.class);
    target.user_vip_flag = Utils.findRequiredViewAsType(source, R.id.user_vip_flag, "field 'user_vip_flag'", ImageView.class);
    target.vip_expired_time = Utils.findRequiredViewAsType(source, R.id.vip_expired_time, "field 'vip_expired_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_vip_btn, "field 'pay_vip_btn' and method 'onViewClicked'");
    target.pay_vip_btn = Utils.castView(view, R.id.pay_vip_btn, "field 'pay_vip_btn'", TextView.class);
    // Stored so unbind can remove this listener later.
    view2131296948 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not start two recharges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayModeRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_mode_recyclerView, "field 'mPayModeRecyclerView'", RecyclerView.class);
    target.RechargeListView = Utils.findRequiredViewAsType(source, R.id.recharge_RecyclerView, "field 'RechargeListView'", RecyclerView.class);
    // This button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.go_coin_btn, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReChargeVipActivity target = this.target;
    // The target is cleared first, so a second unbind is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.user_profile_image = null;
    target.user_vip_flag = null;
    target.vip_expired_time = null;
    target.pay_vip_btn = null;
    target.mPayModeRecyclerView = null;
    target.RechargeListView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
