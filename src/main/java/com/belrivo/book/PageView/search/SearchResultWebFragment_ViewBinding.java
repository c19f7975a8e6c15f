/*
 * Binds the fragment's WebView and progress bar from its inflated layout and clears them again.
 * The constructor looks up each view by id and casts it to the field's type, failing with the
 * quoted field name if the view is absent; unbind nulls both fields and throws if called a second
 * time.
 */
package com.belrivo.book.PageView.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class SearchResultWebFragment_ViewBinding implements Unbinder {
  private SearchResultWebFragment target;

  @UiThread
  public SearchResultWebFragment_ViewBinding(SearchResultWebFragment target, View source) {
    this.target = target;

    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewContent = null;
    target.mProgressBar = null;
  }
}
