/*
 * Binds BookRackSelectorActivity's fragment_container field to the view with that id, and clears
 * it on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root.
 */
package com.belrivo.book.PageView.bookrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class BookRackSelectorActivity_ViewBinding implements Unbinder {
  private BookRackSelectorActivity target;

  @UiThread
  public BookRackSelectorActivity_ViewBinding(BookRackSelectorActivity target) {
    // Uses the decor view as the root, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRackSelectorActivity_ViewBinding(BookRackSelectorActivity target, View source) {
    this.target = target;

    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackSelectorActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;
  }
}
