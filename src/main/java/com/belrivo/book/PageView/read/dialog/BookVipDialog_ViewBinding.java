/*
 * Binds the views of a BookVipDialog to its fields and routes clicks on the back and close buttons
 * to the dialog's onViewClicked. Views are looked up under a given root, or under the dialog
 * window's decor view. The two clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears every bound field and may run only once per binding.
 */
package com.belrivo.book.PageView.read.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class BookVipDialog_ViewBinding implements Unbinder {
  private BookVipDialog target;

  /**
   * Back button, kept only so unbind can remove its click listener.
   */
  private View view7f090054;

  private View view7f0900d8;

  @UiThread
  public BookVipDialog_ViewBinding(BookVipDialog target) {
    // Uses the window's decor view as the root so the lookup covers the whole dialog content; the
    // window must already hold that content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookVipDialog_ViewBinding(final BookVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    view7f090054 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onViewClicked'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views get no listeners, so unbind only has to null their fields.
    target.mPayVipBtn = Utils.findRequiredViewAsType(source, R.id.pay_vip_btn, "field 'mPayVipBtn'", Button.class);
    target.mPlayAdVideoBtn = Utils.findRequiredViewAsType(source, R.id.play_ad_video_btn, "field 'mPlayAdVideoBtn'", Button.class);
    target.mPayModeRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_mode_recyclerView, "field 'mPayModeRecyclerView'", RecyclerView.class);
    target.mPayProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_product_recyclerView, "field 'mPayProductRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookVipDialog target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mCloseBtn = null;
    target.mPayVipBtn = null;
    target.mPlayAdVideoBtn = null;
    target.mPayModeRecyclerView = null;
    target.mPayProductRecyclerView = null;

    // Detaching the listeners drops their references to the dialog.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
