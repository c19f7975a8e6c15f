/*
 * Connects `BookRackWifiActivity` to its layout. The constructor finds eight views by id and
 * stores each in the activity's matching field. It routes clicks on four views (copy, back,
 * settings, scan) to the activity's `onClick`. `unbind` clears the fields and listeners and can
 * run only once.
 */
package com.belrivo.book.PageView.bookrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

/**
 * Holds the activity only until `unbind`, so the views can be released with it.
 */
public class BookRackWifiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind` and used there to detect a second call.
   */
  private BookRackWifiActivity target;

  /**
   * The clickable views are kept so that `unbind` can remove their listeners.
   */
  private View view2131297557;

  private View view2131296596;

  private View view2131297558;

  private View view2131296718;

  @UiThread
  public BookRackWifiActivity_ViewBinding(BookRackWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRackWifiActivity_ViewBinding(final BookRackWifiActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", RelativeLayout.class);
    target.layout_wifi_qrcode = Utils.findRequiredViewAsType(source, R.id.layout_wifi_qrcode, "field 'layout_wifi_qrcode'", CardView.class);
    target.layout_wifi_addr = Utils.findRequiredViewAsType(source, R.id.layout_wifi_addr, "field 'layout_wifi_addr'", LinearLayout.class);
    target.layout_wifi_error = Utils.findRequiredViewAsType(source, R.id.layout_wifi_error, "field 'layout_wifi_error'", LinearLayout.class);
    target.tv_wifi_addr = Utils.findRequiredViewAsType(source, R.id.tv_wifi_addr, "field 'tv_wifi_addr'", TextView.class);
    target.iv_wifi_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_wifi_qrcode, "field 'iv_wifi_qrcode'", ImageView.class);
    target.tv_qrcode_desc = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_desc, "field 'tv_qrcode_desc'", TextView.class);
    target.tv_qrcode_usage = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_usage, "field 'tv_qrcode_usage'", TextView.class);
    // The four clickable views all call the same `target.onClick`, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_wifi_copy, "method 'onClick'");
    view2131297557 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_back, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_setting, "method 'onClick'");
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wifi_scan, "method 'onClick'");
    view2131296718 = view;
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
    BookRackWifiActivity target = this.target;
    // A second `unbind` throws instead of silently clearing the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_toolbar = null;
    target.layout_wifi_qrcode = null;
    target.layout_wifi_addr = null;
    target.layout_wifi_error = null;
    target.tv_wifi_addr = null;
    target.iv_wifi_qrcode = null;
    target.tv_qrcode_desc = null;
    target.tv_qrcode_usage = null;

    // Removing the listeners drops the inner classes' hold on `target`.
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
