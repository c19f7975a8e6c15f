/*
 * Binds UserMainFragment's four view fields and six click targets to views under a source view,
 * and undoes the binding in unbind. Each click target gets a DebouncingOnClickListener that
 * forwards to the fragment's single onClick, which switches on the view id. Each clicked view is
 * kept in a field so unbind can remove its listener. The ButterKnife Utils lookups throw when a
 * required view is absent from the layout.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserMainFragment_ViewBinding implements Unbinder {
  private UserMainFragment target;

  /**
   * These fields hold the clickable views set in the constructor, so unbind can detach their
   * listeners later.
   */
  private View view2131297500;

  private View view2131297501;

  private View view2131297502;

  private View view2131297504;

  private View view2131297505;

  private View view2131297506;

  @UiThread
  public UserMainFragment_ViewBinding(final UserMainFragment target, View source) {
    this.target = target;

    View view;
    target.tv_coin_balance = Utils.findRequiredViewAsType(source, R.id.tv_coin_balance, "field 'tv_coin_balance'", TextView.class);
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    // tv_vip_recharge is both a field and a click target, so it is looked up once, then cast for
    // the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tv_vip_recharge' and method 'onClick'");
    target.tv_vip_recharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'tv_vip_recharge'", TextView.class);
    view2131297500 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ext_recyclerView = Utils.findRequiredViewAsType(source, R.id.ext_recyclerView, "field 'ext_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_account, "method 'onClick'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_history, "method 'onClick'");
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_customize, "method 'onClick'");
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_feedback, "method 'onClick'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'onClick'");
    view2131297506 = view;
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
    UserMainFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coin_balance = null;
    target.tv_vip_desc = null;
    target.tv_vip_recharge = null;
    target.ext_recyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
  }
}
