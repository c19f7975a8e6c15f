/*
 * Binds UserActionLogFragment's write button to its field and sends its debounced clicks to
 * target.onClick; unbind undoes both and throws if called twice.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserActionLogFragment_ViewBinding implements Unbinder {
  private UserActionLogFragment target;

  private View fbWriteFloatbuttonView;

  @UiThread
  public UserActionLogFragment_ViewBinding(final UserActionLogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. It fails with an exception if the
    // layout lacks the id or the view is not a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fb_write_floatbutton, "field 'fb_write_floatbutton' and method 'onClick'");
    target.fb_write_floatbutton = Utils.castView(view, R.id.fb_write_floatbutton, "field 'fb_write_floatbutton'", FloatingActionButton.class);
    fbWriteFloatbuttonView = view;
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
    UserActionLogFragment target = this.target;
    // Clearing target first marks the binding as released, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fb_write_floatbutton = null;

    fbWriteFloatbuttonView.setOnClickListener(null);
    fbWriteFloatbuttonView = null;
  }
}
