/*
 * Connects ShelfFolderCommentsFragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and gives the like icon, the edit button and the comment
 * icon a debouncing click listener that calls the fragment's onClick. unbind undoes this and may
 * run only once.
 */
package com.belrivo.book.PageView.bookfolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class ShelfFolderCommentsFragment_ViewBinding implements Unbinder {
  private ShelfFolderCommentsFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View ivLikeIconView;
  private View tvEditBtnView;
  private View ivCommentIconView;

  @UiThread
  public ShelfFolderCommentsFragment_ViewBinding(final ShelfFolderCommentsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or has the wrong type, so
    // these views must all be present.
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    target.tv_likeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tv_likeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'iv_like_icon' and method 'onClick'");
    target.iv_like_icon = Utils.castView(view, R.id.iv_like_icon, "field 'iv_like_icon'", ImageView.class);
    ivLikeIconView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lay_comment_bottom = Utils.findRequiredViewAsType(source, R.id.lay_comment_bottom, "field 'lay_comment_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_btn, "method 'onClick'");
    tvEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_icon, "method 'onClick'");
    ivCommentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFolderCommentsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it holds no views after unbinding.
    target.tv_commentNum = null;
    target.tv_likeNum = null;
    target.iv_like_icon = null;
    target.lay_comment_bottom = null;

    ivLikeIconView.setOnClickListener(null);
    ivLikeIconView = null;
    tvEditBtnView.setOnClickListener(null);
    tvEditBtnView = null;
    ivCommentIconView.setOnClickListener(null);
    ivCommentIconView = null;
  }
}
