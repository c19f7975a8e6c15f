/*
 * Connects a BookRackFragment's view fields to views found by id under a given root view, and
 * sends clicks from thirteen of those views to the fragment's single onClick(View) method. The
 * constructor does every lookup and attaches every listener in one pass. The unbind method
 * reverses it by clearing the fragment's fields and detaching the listeners. Views with listeners
 * are also held in this object's own fields so unbind can reach them, including two that have no
 * field on the fragment. Construct once per inflated root and unbind at most once; a second unbind
 * throws.
 */
package com.belrivo.book.PageView.bookrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

/**
 * A null target means unbind has already run; no other method checks it.
 */
public class BookRackFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind.
   */
  private BookRackFragment target;

  /**
   * Each mXxxView field keeps the view whose listener must be removed in unbind, separately from
   * the fragment's own field, which unbind sets to null first.
   */
  private View mSignInView;

  private View mSearchButtomView;

  private View mManagerShelfImgView;

  private View mShelfMgSelectView;

  private View mShelfMgCancelView;

  private View mShelfMgDeleteBtView;

  private View mShelfMgMoveBtView;

  private View mShelfMgAddtagBtView;

  private View mShelfMgPrivateBtView;

  private View mShelfMgUnprivateBtView;

  private View mFbNavigatorFloatbuttonView;

  private View mShelfMgFinishBtView;

  private View mIvSortFilterIconView;

  /**
   * Must run on the UI thread, and source must contain every id below with a matching type. The
   * first missing or wrongly typed view throws, and views looked up before it stay assigned on the
   * fragment.
   */
  @UiThread
  public BookRackFragment_ViewBinding(final BookRackFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that gets a click listener, so it can be cast into
    // the fragment field and also stored here.
    View view;
    // Plain lookup and cast in one call, used for views that only need a field and no listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the method, so a failure message points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'sign_in' and method 'onClick'");
    // castView checks the already found view against ImageView and fails with the field
    // description if the type differs.
    target.sign_in = Utils.castView(view, R.id.sign_in, "field 'sign_in'", ImageView.class);
    mSignInView = view;
    // The debouncing listener drops a click that arrives before an earlier click from any such
    // listener has been handled, so a fast double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the fragment must tell the buttons apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_buttom, "field 'search_buttom' and method 'onClick'");
    target.search_buttom = Utils.castView(view, R.id.search_buttom, "field 'search_buttom'", ImageView.class);
    mSearchButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_shelf_img, "field 'manager_shelf_img' and method 'onClick'");
    target.manager_shelf_img = Utils.castView(view, R.id.manager_shelf_img, "field 'manager_shelf_img'", ImageView.class);
    mManagerShelfImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'mBannerContainer'", LinearLayout.class);
    target.top_toolbar_menu = Utils.findRequiredViewAsType(source, R.id.top_toolbar_menu, "field 'top_toolbar_menu'", RelativeLayout.class);
    target.lay_top_header = Utils.findRequiredViewAsType(source, R.id.lay_top_header, "field 'lay_top_header'", FrameLayout.class);
    target.shelf_manager_top_menu = Utils.findRequiredViewAsType(source, R.id.shelf_manager_top_menu, "field 'shelf_manager_top_menu'", RelativeLayout.class);
    // The select and cancel text views sit beside the shelf manager top menu container looked up
    // just above, and both route to onClick like the other buttons.
    view = Utils.findRequiredView(source, R.id.shelf_mg_select, "field 'shelf_mg_select' and method 'onClick'");
    target.shelf_mg_select = Utils.castView(view, R.id.shelf_mg_select, "field 'shelf_mg_select'", TextView.class);
    mShelfMgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_mg_cancel, "field 'shelf_mg_cancel' and method 'onClick'");
    target.shelf_mg_cancel = Utils.castView(view, R.id.shelf_mg_cancel, "field 'shelf_mg_cancel'", TextView.class);
    mShelfMgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shelf_manager_title = Utils.findRequiredViewAsType(source, R.id.shelf_manager_title, "field 'shelf_manager_title'", TextView.class);
    // The delete, move, add tag, private and unprivate buttons are LinearLayouts. Each one is
    // followed by lookups of its icon and label, which are fields only and get no click listener.
    view = Utils.findRequiredView(source, R.id.shelf_mg_delete_bt, "field 'shelf_mg_delete_bt' and method 'onClick'");
    target.shelf_mg_delete_bt = Utils.castView(view, R.id.shelf_mg_delete_bt, "field 'shelf_mg_delete_bt'", LinearLayout.class);
    mShelfMgDeleteBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_delete_icon = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'iv_delete_icon'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shelf_mg_move_bt, "field 'shelf_mg_move_bt' and method 'onClick'");
    target.shelf_mg_move_bt = Utils.castView(view, R.id.shelf_mg_move_bt, "field 'shelf_mg_move_bt'", LinearLayout.class);
    mShelfMgMoveBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_move_icon = Utils.findRequiredViewAsType(source, R.id.iv_move_icon, "field 'iv_move_icon'", ImageView.class);
    target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shelf_mg_addtag_bt, "field 'shelf_mg_addtag_bt' and method 'onClick'");
    target.shelf_mg_addtag_bt = Utils.castView(view, R.id.shelf_mg_addtag_bt, "field 'shelf_mg_addtag_bt'", LinearLayout.class);
    mShelfMgAddtagBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_addtag_icon = Utils.findRequiredViewAsType(source, R.id.iv_addtag_icon, "field 'iv_addtag_icon'", ImageView.class);
    target.tv_addtag = Utils.findRequiredViewAsType(source, R.id.tv_addtag, "field 'tv_addtag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shelf_mg_private_bt, "field 'shelf_mg_private_bt' and method 'onClick'");
    target.shelf_mg_private_bt = Utils.castView(view, R.id.shelf_mg_private_bt, "field 'shelf_mg_private_bt'", LinearLayout.class);
    mShelfMgPrivateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_private_icon = Utils.findRequiredViewAsType(source, R.id.iv_private_icon, "field 'iv_private_icon'", ImageView.class);
    target.tv_private = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shelf_mg_unprivate_bt, "field 'shelf_mg_unprivate_bt' and method 'onClick'");
    target.shelf_mg_unprivate_bt = Utils.castView(view, R.id.shelf_mg_unprivate_bt, "field 'shelf_mg_unprivate_bt'", LinearLayout.class);
    mShelfMgUnprivateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_unprivate_icon = Utils.findRequiredViewAsType(source, R.id.iv_unprivate_icon, "field 'iv_unprivate_icon'", ImageView.class);
    target.tv_unprivate = Utils.findRequiredViewAsType(source, R.id.tv_unprivate, "field 'tv_unprivate'", TextView.class);
    target.shelf_manager_bottom_menu = Utils.findRequiredViewAsType(source, R.id.shelf_manager_bottom_menu, "field 'shelf_manager_bottom_menu'", LinearLayout.class);
    // The RecyclerView is bound as a field only; the click handling here does not involve it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fb_navigator_floatbutton, "field 'fb_navigator_floatbutton' and method 'onClick'");
    target.fb_navigator_floatbutton = Utils.castView(view, R.id.fb_navigator_floatbutton, "field 'fb_navigator_floatbutton'", FloatingActionButton.class);
    mFbNavigatorFloatbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDrawerLayoutFolder = Utils.findRequiredViewAsType(source, R.id.drawer_layout_folder, "field 'mDrawerLayoutFolder'", RelativeLayout.class);
    target.layout_sort_filter = Utils.findRequiredViewAsType(source, R.id.layout_sort_filter, "field 'layout_sort_filter'", LinearLayout.class);
    // Only a method binding, so no fragment field is set and mShelfMgFinishBtView is the sole
    // reference that unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.shelf_mg_finish_bt, "method 'onClick'");
    mShelfMgFinishBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the finish button: the sort filter icon takes clicks but is not exposed as a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.iv_sort_filter_icon, "method 'onClick'");
    mIvSortFilterIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call throws instead of repeating the work. Then it
   * nulls every fragment field and detaches all thirteen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookRackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the binding counts as released even if a later step
    // fails.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, which may be gone by
    // the time unbind runs.
    target.root = null;
    target.mCoordinatorLayout = null;
    target.mAppbar = null;
    target.mToolbar = null;
    target.sign_in = null;
    target.search_buttom = null;
    target.manager_shelf_img = null;
    target.mBannerContainer = null;
    target.top_toolbar_menu = null;
    target.lay_top_header = null;
    target.shelf_manager_top_menu = null;
    target.shelf_mg_select = null;
    target.shelf_mg_cancel = null;
    target.shelf_manager_title = null;
    target.shelf_mg_delete_bt = null;
    target.iv_delete_icon = null;
    target.tv_delete = null;
    target.shelf_mg_move_bt = null;
    target.iv_move_icon = null;
    target.tv_move = null;
    target.shelf_mg_addtag_bt = null;
    target.iv_addtag_icon = null;
    target.tv_addtag = null;
    target.shelf_mg_private_bt = null;
    target.iv_private_icon = null;
    target.tv_private = null;
    target.shelf_mg_unprivate_bt = null;
    target.iv_unprivate_icon = null;
    target.tv_unprivate = null;
    target.shelf_manager_bottom_menu = null;
    target.mRecyclerView = null;
    target.fb_navigator_floatbutton = null;
    target.mDrawerLayoutFolder = null;
    target.layout_sort_filter = null;

    // Each listener captures target, so detaching it stops the view from keeping the fragment
    // reachable. Each stored view field is non-null here because the constructor set all thirteen.
    mSignInView.setOnClickListener(null);
    mSignInView = null;
    mSearchButtomView.setOnClickListener(null);
    mSearchButtomView = null;
    mManagerShelfImgView.setOnClickListener(null);
    mManagerShelfImgView = null;
    mShelfMgSelectView.setOnClickListener(null);
    mShelfMgSelectView = null;
    mShelfMgCancelView.setOnClickListener(null);
    mShelfMgCancelView = null;
    mShelfMgDeleteBtView.setOnClickListener(null);
    mShelfMgDeleteBtView = null;
    mShelfMgMoveBtView.setOnClickListener(null);
    mShelfMgMoveBtView = null;
    mShelfMgAddtagBtView.setOnClickListener(null);
    mShelfMgAddtagBtView = null;
    mShelfMgPrivateBtView.setOnClickListener(null);
    mShelfMgPrivateBtView = null;
    mShelfMgUnprivateBtView.setOnClickListener(null);
    mShelfMgUnprivateBtView = null;
    mFbNavigatorFloatbuttonView.setOnClickListener(null);
    mFbNavigatorFloatbuttonView = null;
    mShelfMgFinishBtView.setOnClickListener(null);
    mShelfMgFinishBtView = null;
    mIvSortFilterIconView.setOnClickListener(null);
    mIvSortFilterIconView = null;
  }
}
