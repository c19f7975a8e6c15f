/*
 * Connects GuideActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each view by id, fills the activity's four view fields, and attaches a
 * debouncing click listener that forwards to target.onClick on six views. unbind undoes this: it
 * clears the fields, detaches the listeners and drops every held view, and a second call throws
 * IllegalStateException.
 */
package com.belrivo.book.PageView.StartActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View ivAgreeView;
  private View tvStartView;
  private View layoutManView;
  private View layoutFemaleView;
  private View tvUserPolicyView;
  private View tvPrivicyView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.iv_man_check = Utils.findRequiredViewAsType(source, R.id.iv_man_check, "field 'iv_man_check'", ImageView.class);
    target.iv_female_check = Utils.findRequiredViewAsType(source, R.id.iv_female_check, "field 'iv_female_check'", ImageView.class);
    // The lookup throws if no view with this id exists; the quoted text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    ivAgreeView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity's single onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows have a click handler but no field, so only the local reference is kept, for
    // unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_man, "method 'onClick'");
    layoutManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_female, "method 'onClick'");
    layoutFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "method 'onClick'");
    tvUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privicy, "method 'onClick'");
    tvPrivicyView = view;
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
    GuideActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_man_check = null;
    target.iv_female_check = null;
    target.iv_agree = null;
    target.tv_start = null;

    // Each listener holds the activity, so removing it and the view reference lets the activity be
    // released after unbinding.
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    layoutManView.setOnClickListener(null);
    layoutManView = null;
    layoutFemaleView.setOnClickListener(null);
    layoutFemaleView = null;
    tvUserPolicyView.setOnClickListener(null);
    tvUserPolicyView = null;
    tvPrivicyView.setOnClickListener(null);
    tvPrivicyView = null;
  }
}
