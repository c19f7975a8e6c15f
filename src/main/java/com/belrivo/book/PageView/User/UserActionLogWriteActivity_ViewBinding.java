/*
 * Finds the activity's views under a root view, stores them in the activity's fields, and sends
 * clicks on the cancel, publish and keyboard views to the activity's single onClick through
 * debouncing listeners. Those three click views are also kept in fields here, so that unbind can
 * detach their listeners. unbind may run only once, and afterwards the binding holds no reference
 * to the activity.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

import sj.keyboard.widget.EmoticonsEditText;

public class UserActionLogWriteActivity_ViewBinding implements Unbinder {
  private UserActionLogWriteActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view. The other two view
   * fields serve the same role.
   */
  private View view2131297460;

  private View view2131297515;

  private View view2131296723;

  @UiThread
  public UserActionLogWriteActivity_ViewBinding(UserActionLogWriteActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActionLogWriteActivity_ViewBinding(final UserActionLogWriteActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent, so a layout without one of these views fails
    // at bind time rather than later.
    target.rv_recycleView = Utils.findRequiredViewAsType(source, R.id.rv_recycleView, "field 'rv_recycleView'", RecyclerView.class);
    target.lay_top_menu = Utils.findRequiredViewAsType(source, R.id.lay_top_menu, "field 'lay_top_menu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297460 = view;
    // All three listeners call the same onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onClick'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_chat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'et_chat'", EmoticonsEditText.class);
    // The keyboard view gets only a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.keyboard, "method 'onClick'");
    view2131296723 = view;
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
    UserActionLogWriteActivity target = this.target;
    // A second unbind throws here instead of failing later on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycleView = null;
    target.lay_top_menu = null;
    target.tv_cancel = null;
    target.tv_publish = null;
    target.et_chat = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would keep it reachable from the views.
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
