/*
 * Connects SplashAdActivity's ad container field to its view, searching the window's decor view
 * unless another root is given. unbind clears the field and rejects a second call.
 */
package com.belrivo.book.PageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
    this.target = target;

    // The container must exist with the given id and be a LinearLayout.
    target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.splash_ad_container, "field 'splashAdContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
  }
}
