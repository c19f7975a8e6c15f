/*
 * Connects the detail screen's header views, pager and indicator to the activity's fields. It also
 * routes taps on the user icon, nickname and back icon to the activity's onClick. The constructor
 * does every lookup at once, and unbind reverses them by clearing each field and detaching each
 * listener. unbind may run only once per binding.
 */
package com.belrivo.book.PageView.bookfolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class ShelfFolderDetailActivity_ViewBinding implements Unbinder {
  private ShelfFolderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back_icon view, which has no field
   * on the activity.
   */
  private View view2131296341;

  /**
   * The iv_user_icon view, held so unbind can detach its click listener.
   */
  private View view2131297500;

  /**
   * The tv_nickname view, held for the same reason.
   */
  private View view2131297501;

  @UiThread
  public ShelfFolderDetailActivity_ViewBinding(ShelfFolderDetailActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelfFolderDetailActivity_ViewBinding(final ShelfFolderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so the layout and the fields must stay in step.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.iv_folder_cover = Utils.findRequiredViewAsType(source, R.id.iv_folder_cover, "field 'iv_folder_cover'", ImageView.class);
    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
    target.tv_folder_tags = Utils.findRequiredViewAsType(source, R.id.tv_folder_tags, "field 'tv_folder_tags'", TextView.class);
    // Found as a plain View first so the same object can be cast into the field and also be given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon' and method 'onClick'");
    target.iv_user_icon = Utils.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    view2131297500 = view;
    // The icon, nickname and back icon all call the one onClick with the tapped view, so onClick
    // must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back icon gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view2131296341 = view;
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
    ShelfFolderDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mToolBarTitle = null;
    target.iv_folder_cover = null;
    target.tv_folder_name = null;
    target.tv_folder_tags = null;
    target.iv_user_icon = null;
    target.tv_nickname = null;
    target.mIndicatorView = null;
    target.mViewPager = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
  }
}
