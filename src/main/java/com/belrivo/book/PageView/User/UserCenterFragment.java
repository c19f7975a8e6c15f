/*
 * Shows the user center: avatar, nickname, coin balance, unread-message alert and VIP status, plus
 * buttons that open other screens. showUserInfo fills the local part from the user stored in
 * LoginUtil and then asks UserCenterPresent for account data, which comes back through
 * showUserAccountInfo. showUserInfo runs in initData and again on every lazy resume, so each
 * resume sends a new account request. The account reply also writes shared state: the VIP expiry
 * goes into LoginUtil and the message-alert flag into BookApplication.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.User.UserRegisterViewActivity;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.AccountInfo;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.book.mvp.present.UserCenterPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.PageEnum;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.utils.FormatUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

/**
 * 用户中心
 */
public class UserCenterFragment extends BaseFragment<UserCenterPresent> {

    /**
     * These view fields are filled and later set back to null by UserCenterFragment_ViewBinding,
     * so they hold views only between binding and unbind.
     */
    @BindView(R.id.coin_number)
    TextView uc_coin_number;
    @BindView(R.id.uc_user_change)
    TextView uc_user_change;
    @BindView(R.id.uc_user_name)
    TextView uc_user_name;

    @BindView(R.id.uc_message_alert_img)
    ImageView uc_message_alert_img;
    @BindView(R.id.uc_message_alert_desc)
    TextView uc_message_alert_desc;

    @BindView(R.id.uc_user_icon)
    ImageView uc_user_icon;
    @BindView(R.id.user_vip_recharge_bt)
    TextView user_vip_recharge_bt;
    @BindView(R.id.uc_user_desc)
    TextView uc_user_desc;

    @BindView(R.id.user_vip_flag)
    ImageView user_vip_flag;
    @Override
    public String getPageName() {
        return PageEnum.USERCENTER.getValue();
    }

    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is empty, and nothing in this class reads it.
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // From KitKat on, the root panel gets top padding equal to the status bar height, so the
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View view = rootView.findViewById(R.id.contentPanel);
            view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        }
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        showUserInfo();
    }

    @OnClick({R.id.user_vip_recharge_bt, R.id.uc_user_history, R.id.count_info, R.id.uc_user_question,
            R.id.uc_user_change, R.id.uc_user_setting,R.id.uc_user_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_vip_recharge_bt:{
                UiKitUtil.startReChargeVipActivity(context);
                break;
            }
            case R.id.uc_user_change: {//切换用户
                // Switch user and settings both go through startShareFloatActivity with an
                // explicit Intent. The other buttons use their own UiKitUtil launchers.
                UiKitUtil.startShareFloatActivity(context,new Intent(context,UserRegisterViewActivity.class));
                break;
            }
            case R.id.uc_user_history: {//历史记录
                UiKitUtil.startBookListActivity(context);
                break;
            }
            case R.id.count_info: {//个人账户
                UiKitUtil.startUserAccountDetailActivity(context,0);
                break;
            }
            case R.id.uc_user_message:
                UiKitUtil.startUserMessageListActivity(context);
                break;
            case R.id.uc_user_question: {
                // Feedback opens an in-app web page at a fixed feedback address, titled with the
                // user_problem_submit string.
                UiKitUtil.startWebActivity(context, getString(R.string.user_problem_submit), "http://book.example/bookweb/sign/feedback.html");
                break;
            }
            case R.id.uc_user_setting: {
                UiKitUtil.startShareFloatActivity(context, new Intent(context, UserSettingActivity.class));
                break;
            }
            default:
                break;
        }
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        showUserInfo();
    }


    public void showUserInfo() {
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getHeadImg()).apply(GlideRequestOptionsUtil.optionsUser).into(uc_user_icon);
            uc_user_name.setText(userInfo.getNick());
            // A utype of -1 labels the button as login. A null utype or any other value labels it
            // as switch user, so utype 0, for example, shows user_change.
            if(userInfo.getUtype() != null && userInfo.getUtype() == -1 ){
                uc_user_change.setText(R.string.user_login);
            }else{
                uc_user_change.setText(R.string.user_change);
            }
            // The account request goes out only when a stored user exists. Without one, only the
            // alert dialog appears and the rest of the screen keeps its earlier values.
            getP().getUserAccountInfo();
        } else {
            AlertPopDialog.alert(context, null, "您还未登录，请重新登录！", null, "确定", null, null);
        }
    }
    public void showUserAccountInfo(@NonNull QueryUserAccountResponse.Body bodyInfo) {
        // The VIP expiry from the response is stored in LoginUtil before the isVip() check further
        // down reads the VIP state.
        AccountInfo accountInfo = bodyInfo.accountInfo;
        //更新VIP信息
        LoginUtil.getInstance().setVipExpired(bodyInfo.vipexpired);

        // The balance is turned into text by string concatenation with an empty string.
        uc_coin_number.setText(""+accountInfo.getBalance());

        // If msginfo is missing, the alert views and the application flag stay as they were. A
        // count of 0 or null hides both views and clears the flag. A positive count such as 3
        // shows both views, with the count formatted into user_message_alert_str.
        if(bodyInfo.msginfo != null) {
            if(bodyInfo.msginfo.getTotalNum() != null && bodyInfo.msginfo.getTotalNum() >0){
                uc_message_alert_img.setVisibility(View.VISIBLE);
                uc_message_alert_desc.setVisibility(View.VISIBLE);
                uc_message_alert_desc.setText(String.format(getResources().getString(R.string.user_message_alert_str),bodyInfo.msginfo.getTotalNum()));
                BookApplication.getInstance().setAlertUserMessage(true);
            }else{
                uc_message_alert_img.setVisibility(View.GONE);
                uc_message_alert_desc.setVisibility(View.GONE);
                uc_message_alert_desc.setText("");
                BookApplication.getInstance().setAlertUserMessage(false);
            }
        }
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        //VIP状态
        if(!LoginUtil.getInstance().isVip()){
            uc_user_desc.setText(getResources().getString(R.string.user_vip_tips));
            user_vip_flag.setVisibility(View.GONE);
            user_vip_recharge_bt.setText(getResources().getString(R.string.user_vip_to_open));
        }else{
            // The expiry is read from the stored UserInfo, not from bodyInfo, and is multiplied by
            // 1000 before formatting, so 1500 becomes 1500000.
            String vipExpired = FormatUtils.longToString(Long.valueOf(Long.valueOf(userInfo.getVipexpired())* 1000L));
            uc_user_desc.setText(String.format(getResources().getString(R.string.user_vip_expired_time),vipExpired));
            user_vip_flag.setVisibility(View.VISIBLE);
            user_vip_recharge_bt.setText(getResources().getString(R.string.user_vip_to_recharge));
        }
    }

    @Override
    public UserCenterPresent newP() {
        return new UserCenterPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }
}
