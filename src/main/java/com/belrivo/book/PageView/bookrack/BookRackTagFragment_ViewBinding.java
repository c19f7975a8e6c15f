/*
 * Binds the fragment's recyclerView field to the recyclerView id in the given view and clears it
 * on unbind; no click handlers are wired.
 */
package com.belrivo.book.PageView.bookrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class BookRackTagFragment_ViewBinding implements Unbinder {
  private BookRackTagFragment target;

  @UiThread
  public BookRackTagFragment_ViewBinding(BookRackTagFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackTagFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
