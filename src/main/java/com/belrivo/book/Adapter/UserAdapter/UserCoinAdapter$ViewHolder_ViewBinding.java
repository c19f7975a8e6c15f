/*
 * Butter Knife binding for UserCoinAdapter.ViewHolder. The constructor finds three required
 * TextViews in the row and assigns them to the holder, and unbind clears them again. unbind may
 * run once.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCoinAdapter.ViewHolder target;

  @UiThread
  public UserCoinAdapter$ViewHolder_ViewBinding(UserCoinAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has the wrong type, naming the field
    // in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleSubEnd = Utils.findRequiredViewAsType(source, R.id.title_sub_end, "field 'titleSubEnd'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCoinAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleSubEnd = null;
    target.timeView = null;
  }
}
