/*
 * Connects UserCenterFragment to its layout. The constructor looks up each required view in
 * source, stores it in the matching fragment field, and sends clicks on seven views to the
 * fragment's single onClick, which tells them apart by view id. References to those clickable
 * views are kept so that unbind can remove their listeners and null every field. unbind may run
 * once; a second call throws.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  /**
   * These views are held only so that unbind can remove their click listeners; nothing else reads
   * them.
   */
  private View ucUserChangeView;
  private View userVipRechargeBtView;
  private View ucUserHistoryView;
  private View ucUserMessageView;
  private View countInfoView;
  private View ucUserQuestionView;
  private View ucUserSettingView;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the description string if the id is
    // missing from the layout or the view has a different type.
    target.uc_coin_number = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'uc_coin_number'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView. That
    // view is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.uc_user_change, "field 'uc_user_change' and method 'onClick'");
    target.uc_user_change = Utils.castView(view, R.id.uc_user_change, "field 'uc_user_change'", TextView.class);
    ucUserChangeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view to
    // onClick so the fragment can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uc_user_name = Utils.findRequiredViewAsType(source, R.id.uc_user_name, "field 'uc_user_name'", TextView.class);
    target.uc_message_alert_img = Utils.findRequiredViewAsType(source, R.id.uc_message_alert_img, "field 'uc_message_alert_img'", ImageView.class);
    target.uc_message_alert_desc = Utils.findRequiredViewAsType(source, R.id.uc_message_alert_desc, "field 'uc_message_alert_desc'", TextView.class);
    target.uc_user_icon = Utils.findRequiredViewAsType(source, R.id.uc_user_icon, "field 'uc_user_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_vip_recharge_bt, "field 'user_vip_recharge_bt' and method 'onClick'");
    target.user_vip_recharge_bt = Utils.castView(view, R.id.user_vip_recharge_bt, "field 'user_vip_recharge_bt'", TextView.class);
    userVipRechargeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uc_user_desc = Utils.findRequiredViewAsType(source, R.id.uc_user_desc, "field 'uc_user_desc'", TextView.class);
    target.user_vip_flag = Utils.findRequiredViewAsType(source, R.id.user_vip_flag, "field 'user_vip_flag'", ImageView.class);
    // This view and the four after it only get click listeners; the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.uc_user_history, "method 'onClick'");
    ucUserHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_user_message, "method 'onClick'");
    ucUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_info, "method 'onClick'");
    countInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_user_question, "method 'onClick'");
    ucUserQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_user_setting, "method 'onClick'");
    ucUserSettingView = view;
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
    UserCenterFragment target = this.target;
    // Setting target to null first makes any later call to unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views. showUserInfo and
    // showUserAccountInfo write to these fields, so they need a bound view.
    target.uc_coin_number = null;
    target.uc_user_change = null;
    target.uc_user_name = null;
    target.uc_message_alert_img = null;
    target.uc_message_alert_desc = null;
    target.uc_user_icon = null;
    target.user_vip_recharge_bt = null;
    target.uc_user_desc = null;
    target.user_vip_flag = null;

    // The listeners are removed because each anonymous listener keeps a reference to the fragment.
    ucUserChangeView.setOnClickListener(null);
    ucUserChangeView = null;
    userVipRechargeBtView.setOnClickListener(null);
    userVipRechargeBtView = null;
    ucUserHistoryView.setOnClickListener(null);
    ucUserHistoryView = null;
    ucUserMessageView.setOnClickListener(null);
    ucUserMessageView = null;
    countInfoView.setOnClickListener(null);
    countInfoView = null;
    ucUserQuestionView.setOnClickListener(null);
    ucUserQuestionView = null;
    ucUserSettingView.setOnClickListener(null);
    ucUserSettingView = null;
  }
}
