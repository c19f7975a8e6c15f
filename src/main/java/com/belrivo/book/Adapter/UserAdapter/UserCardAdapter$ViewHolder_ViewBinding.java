/*
 * Connects a UserCardAdapter row holder to its layout: the constructor looks up six views by id
 * and stores them in the holder's fields, and unbind clears them again. ButterKnife.bind finds
 * this class by the holder's class name and runs it from the holder's constructor.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCardAdapter.ViewHolder target;

  @UiThread
  public UserCardAdapter$ViewHolder_ViewBinding(UserCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.cardBackground = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBackground'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.card_title_view, "field 'titleView'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.card_title_sub, "field 'titleSub'", TextView.class);
    target.titleDesc = Utils.findRequiredViewAsType(source, R.id.card_title_desc, "field 'titleDesc'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.card_time_view, "field 'timeView'", TextView.class);
    target.userBtn = Utils.findRequiredViewAsType(source, R.id.card_user_bt, "field 'userBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCardAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackground = null;
    target.titleView = null;
    target.titleSub = null;
    target.titleDesc = null;
    target.timeView = null;
    target.userBtn = null;
  }
}
