/*
 * ButterKnife binder that looks up the seven header views of UserCommentsDetailActivity by id,
 * stores them in its fields, and clears them on unbind.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserCommentsDetailActivity_ViewBinding implements Unbinder {
  private UserCommentsDetailActivity target;

  @UiThread
  public UserCommentsDetailActivity_ViewBinding(UserCommentsDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCommentsDetailActivity_ViewBinding(UserCommentsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view has another
    // type.
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_timestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tv_timestamp'", TextView.class);
    target.tv_likeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tv_likeNum'", TextView.class);
    target.layout_likeNum = Utils.findRequiredViewAsType(source, R.id.layout_likeNum, "field 'layout_likeNum'", LinearLayout.class);
    target.iv_like_icon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'iv_like_icon'", ImageView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentsDetailActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_icon = null;
    target.tv_nickname = null;
    target.tv_timestamp = null;
    target.tv_likeNum = null;
    target.layout_likeNum = null;
    target.iv_like_icon = null;
    target.tv_comments = null;
  }
}
