package com.belrivo.book.PageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class ReChargeActivity_ViewBinding implements Unbinder {
  private ReChargeActivity target;

  @UiThread
  public ReChargeActivity_ViewBinding(ReChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChargeActivity_ViewBinding(ReChargeActivity target, View source) {
    this.target = target;

    target.mPayModeRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_mode_recyclerView, "field 'mPayModeRecyclerView'", RecyclerView.class);
    target.RechargeListView = Utils.findRequiredViewAsType(source, R.id.recharge_RecyclerView, "field 'RechargeListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayModeRecyclerView = null;
    target.RechargeListView = null;
  }
}
