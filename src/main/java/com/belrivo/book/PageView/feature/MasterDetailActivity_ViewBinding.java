/*
 * Fills MasterDetailActivity's view fields from a source view and attaches debounced click
 * listeners to three of them. Every lookup is required, so a missing id or a wrong view type fails
 * construction. unbind nulls each field, detaches the listeners, and can run only once.
 */
package com.belrivo.book.PageView.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MasterDetailActivity's views and routes back_icon, like_ll and share_btn clicks to
 * onViewClicked. mIntro is not bound here.
 */
public class MasterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and uses it to detect a second call.
   */
  private MasterDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View likeLlView;
  private View backIconView;
  private View shareBtnView;

  @UiThread
  public MasterDetailActivity_ViewBinding(MasterDetailActivity target) {
    // The window's decor view is the search root for all the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterDetailActivity_ViewBinding(final MasterDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mPersonBg = Utils.findRequiredViewAsType(source, R.id.person_bg, "field 'mPersonBg'", ImageView.class);
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'mUserProfileImage'", CircleImageView.class);
    target.mContrValue = Utils.findRequiredViewAsType(source, R.id.contr_value, "field 'mContrValue'", TextView.class);
    target.mMasterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'mMasterName'", TextView.class);
    target.mMoodsValue = Utils.findRequiredViewAsType(source, R.id.moods_value, "field 'mMoodsValue'", TextView.class);
    target.mRankValue = Utils.findRequiredViewAsType(source, R.id.rank_value, "field 'mRankValue'", TextView.class);
    target.mLikeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'mLikeBtn'", ImageView.class);
    target.mLikeAnim = Utils.findRequiredViewAsType(source, R.id.like_anim, "field 'mLikeAnim'", ImageView.class);
    // Clickable views are found and cast in separate steps, so the same view can also be kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.like_ll, "field 'mLikeLl' and method 'onViewClicked'");
    target.mLikeLl = Utils.castView(view, R.id.like_ll, "field 'mLikeLl'", RelativeLayout.class);
    likeLlView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the view to onViewClicked so it can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'mBackIcon' and method 'onViewClicked'");
    target.mBackIcon = Utils.castView(view, R.id.back_icon, "field 'mBackIcon'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.share_btn, "field 'mShareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterDetailActivity target = this.target;
    // A second unbind throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonBg = null;
    target.mUserProfileImage = null;
    target.mContrValue = null;
    target.mMasterName = null;
    target.mMoodsValue = null;
    target.mRankValue = null;
    target.mLikeBtn = null;
    target.mLikeAnim = null;
    target.mLikeLl = null;
    target.mRecyclerView = null;
    target.mBackIcon = null;
    target.mShareBtn = null;
    target.mToolBarTitle = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;

    // Removing the listeners stops the views from holding the activity through them.
    likeLlView.setOnClickListener(null);
    likeLlView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
