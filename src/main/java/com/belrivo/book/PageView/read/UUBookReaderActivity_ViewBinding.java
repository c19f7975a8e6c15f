/*
 * Finds lay_container in UUBookReaderActivity's view tree and assigns it to the activity field; it
 * throws if the id is missing or the view is not a FrameLayout, and unbind sets the field back to
 * null.
 */
package com.belrivo.book.PageView.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UUBookReaderActivity_ViewBinding implements Unbinder {
  private UUBookReaderActivity target;

  @UiThread
  public UUBookReaderActivity_ViewBinding(UUBookReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UUBookReaderActivity_ViewBinding(UUBookReaderActivity target, View source) {
    this.target = target;

    target.lay_container = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UUBookReaderActivity target = this.target;
    // Each instance can unbind once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_container = null;
  }
}
