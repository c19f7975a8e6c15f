/*
 * Connects UUBookWebViewFragment to its layout: the constructor finds each required view by id,
 * stores most of them in the fragment's fields, and gives seven views a debouncing click listener
 * that forwards to target.onClick. The private View fields keep those seven clickable views so
 * that unbind can detach their listeners later. unbind nulls the fragment's fields and listeners,
 * and it may run only once per binding.
 */
package com.belrivo.book.PageView.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UUBookWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second unbind finds null here and throws.
   */
  private UUBookWebViewFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; three of them (close,
   * bookmark, more menu) have no fragment field.
   */
  private View ivWebFreshView;
  private View backIconView;
  private View forwardIconView;
  private View layFilterBgView;
  private View ivWebCloseView;
  private View ivWebBookmarkView;
  private View ivMenuMoreView;

  @UiThread
  public UUBookWebViewFragment_ViewBinding(final UUBookWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.et_web_title = Utils.findRequiredViewAsType(source, R.id.et_web_title, "field 'et_web_title'", TextView.class);
    target.iv_web_lock_tag = Utils.findRequiredViewAsType(source, R.id.iv_web_lock_tag, "field 'iv_web_lock_tag'", ImageView.class);
    // findRequiredView fails if the id is missing from the layout. The message string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_web_fresh, "field 'iv_web_fresh' and method 'onClick'");
    target.iv_web_fresh = Utils.castView(view, R.id.iv_web_fresh, "field 'iv_web_fresh'", ImageView.class);
    ivWebFreshView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'back_icon' and method 'onClick'");
    target.back_icon = Utils.castView(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_icon, "field 'forward_icon' and method 'onClick'");
    target.forward_icon = Utils.castView(view, R.id.forward_icon, "field 'forward_icon'", ImageView.class);
    forwardIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_filter_bg, "field 'lay_filter_bg' and method 'onClick'");
    target.lay_filter_bg = Utils.castView(view, R.id.lay_filter_bg, "field 'lay_filter_bg'", LinearLayout.class);
    layFilterBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'mProgressBar'", ProgressBar.class);
    // Only the click handler is bound here, so the fragment cannot reach this view through a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_web_close, "method 'onClick'");
    ivWebCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_web_bookmark, "method 'onClick'");
    ivWebBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_more, "method 'onClick'");
    ivMenuMoreView = view;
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
    UUBookWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other work, so a repeated call fails at the check above
    // rather than nulling fields again.
    this.target = null;

    target.et_web_title = null;
    target.iv_web_lock_tag = null;
    target.iv_web_fresh = null;
    target.back_icon = null;
    target.forward_icon = null;
    target.lay_filter_bg = null;
    target.webviewContent = null;
    target.mProgressBar = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    ivWebFreshView.setOnClickListener(null);
    ivWebFreshView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    forwardIconView.setOnClickListener(null);
    forwardIconView = null;
    layFilterBgView.setOnClickListener(null);
    layFilterBgView = null;
    ivWebCloseView.setOnClickListener(null);
    ivWebCloseView = null;
    ivWebBookmarkView.setOnClickListener(null);
    ivWebBookmarkView = null;
    ivMenuMoreView.setOnClickListener(null);
    ivMenuMoreView = null;
  }
}
