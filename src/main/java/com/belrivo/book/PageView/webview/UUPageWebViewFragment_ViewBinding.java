/*
 * Binds the fragment's WebView, progress bar and swipe-refresh container from the inflated layout,
 * then clears them. Each lookup by id must succeed and match the field's type, or it fails naming
 * that field; unbind nulls all three fields, and a second unbind throws because the target was
 * already cleared.
 */
package com.belrivo.book.PageView.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UUPageWebViewFragment_ViewBinding implements Unbinder {
  private UUPageWebViewFragment target;

  @UiThread
  public UUPageWebViewFragment_ViewBinding(UUPageWebViewFragment target, View source) {
    this.target = target;

    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UUPageWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so it also marks this binding as spent
    // for the check above.
    this.target = null;

    target.webviewContent = null;
    target.mProgressBar = null;
    target.swipeLayout = null;
  }
}
