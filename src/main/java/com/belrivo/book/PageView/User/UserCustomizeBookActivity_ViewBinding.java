/*
 * Connects UserCustomizeBookActivity's fields to views in its layout and sends taps on the finish
 * button to the activity's onClick, using ButterKnife's lookup helpers. The constructor fills the
 * fields and installs the listener, and unbind later clears both. unbind may run only once per
 * binding.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserCustomizeBookActivity_ViewBinding implements Unbinder {
  private UserCustomizeBookActivity target;

  /**
   * Keeps the finish button so that unbind can remove its click listener after the target's field
   * has been cleared.
   */
  private View view2131297475;

  @UiThread
  public UserCustomizeBookActivity_ViewBinding(UserCustomizeBookActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCustomizeBookActivity_ViewBinding(final UserCustomizeBookActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish_btn, "field 'tv_finish_btn' and method 'onClick'");
    target.tv_finish_btn = Utils.castView(view, R.id.tv_finish_btn, "field 'tv_finish_btn'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_type1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rv_type1'", RecyclerView.class);
    target.rv_type2 = Utils.findRequiredViewAsType(source, R.id.rv_type2, "field 'rv_type2'", RecyclerView.class);
    target.rv_type3 = Utils.findRequiredViewAsType(source, R.id.rv_type3, "field 'rv_type3'", RecyclerView.class);
    target.layout_type3 = Utils.findRequiredViewAsType(source, R.id.layout_type3, "field 'layout_type3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCustomizeBookActivity target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_finish_btn = null;
    target.rv_type1 = null;
    target.rv_type2 = null;
    target.rv_type3 = null;
    target.layout_type3 = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
