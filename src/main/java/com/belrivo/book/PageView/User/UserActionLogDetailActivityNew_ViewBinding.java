/*
 * Connects the views of UserActionLogDetailActivityNew to its fields and its click handler. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * assigns it. On the like icon, edit button and comment icon it sets debounced listeners that all
 * forward to target.onClick, so that method must tell them apart by view id. unbind clears the
 * same fields and listeners, and it may run only once for each binding.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class UserActionLogDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks the binding as already cleared.
   */
  private UserActionLogDetailActivityNew target;

  private View ivLikeIconView;

  private View tvEditBtnView;

  private View ivCommentIconView;

  @UiThread
  public UserActionLogDetailActivityNew_ViewBinding(UserActionLogDetailActivityNew target) {
    // The whole window is searched, so the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActionLogDetailActivityNew_ViewBinding(final UserActionLogDetailActivityNew target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has a different type.
    target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tv_subscribe'", TextView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    target.tv_actDesc = Utils.findRequiredViewAsType(source, R.id.tv_actDesc, "field 'tv_actDesc'", TextView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    target.tv_likeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tv_likeNum'", TextView.class);
    // The like icon is both a field and a click source, so it is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'iv_like_icon' and method 'onClick'");
    target.iv_like_icon = Utils.castView(view, R.id.iv_like_icon, "field 'iv_like_icon'", ImageView.class);
    ivLikeIconView = view;
    // The debouncing listener ignores a quick repeat tap until the main thread has handled the
    // previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lay_comment_bottom = Utils.findRequiredViewAsType(source, R.id.lay_comment_bottom, "field 'lay_comment_bottom'", RelativeLayout.class);
    target.lay_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.lay_list_recyclerView, "field 'lay_list_recyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // The edit button and comment icon have no field; they are looked up only so they can receive
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_edit_btn, "method 'onClick'");
    tvEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "method 'onClick'");
    ivCommentIconView = view;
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
    UserActionLogDetailActivityNew target = this.target;
    // Target is read and nulled first, so a second unbind fails fast instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_icon = null;
    target.tv_nickname = null;
    target.tv_subscribe = null;
    target.tv_publish_time = null;
    target.tv_actDesc = null;
    target.tv_commentNum = null;
    target.tv_likeNum = null;
    target.iv_like_icon = null;
    target.lay_comment_bottom = null;
    target.lay_list_recyclerView = null;
    target.mRecyclerView = null;
    target.tab_layout = null;

    // Removing the listeners stops the detached views from holding the anonymous handlers that
    // refer to the activity.
    ivLikeIconView.setOnClickListener(null);
    ivLikeIconView = null;
    tvEditBtnView.setOnClickListener(null);
    tvEditBtnView = null;
    ivCommentIconView.setOnClickListener(null);
    ivCommentIconView = null;
  }
}
