/*
 * Account binding screen showing whether a phone number, QQ or WeChat account is linked to the
 * logged-in user. A bind button either opens a phone-number dialog or starts a QQ/WeChat
 * authorization through UMShareAPI. Both paths build a partial UserInfo and send it to the
 * presenter's queryBindingInfo, which answers through validBindingResult, then bindSuccess or
 * bindFailure. mUserInfo holds the current user and is reloaded from LoginUtil whenever the labels
 * are redrawn.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.dialog.UserBindMobileDialog;
import com.belrivo.book.mvp.present.UserLogAcctListPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galsanex.main.R;

import java.util.Map;

/**
 * 绑定帐号列表管理界面
 */
public class UserLogAcctListActivity extends ToolbarActivity<UserLogAcctListPresent> {

    /**
     * Passed back to the caller as the result code after a successful bind, not used as a request
     * code by this screen.
     */
    public static final int REQUEST_LOGIN_REQUEST_CODE = 11201;

    @BindView(R.id.tv_qq) TextView tv_qq;
    @BindView(R.id.tv_wx) TextView tv_wx;
    @BindView(R.id.tv_mobile) TextView tv_mobile;

    @BindView(R.id.tv_qq_btn) TextView tv_qq_btn;
    @BindView(R.id.tv_wx_btn) TextView tv_wx_btn;
    @BindView(R.id.tv_mobile_btn) TextView tv_mobile_btn;

    UserInfo mUserInfo;
    private UMShareAPI mShareAPI = null;


     @Override
     public void initData(Bundle savedInstanceState) {
          super.initData(savedInstanceState);
          // Must be set before updateUserInfoUI runs and before any auth callback reads it.
          mUserInfo = LoginUtil.getInstance().getUserInfo();

         mShareAPI = UMShareAPI.get(this);
         // Asks the SDK to authorize every time platform info is requested instead of reusing an
         // earlier authorization.
         UMShareConfig config = new UMShareConfig();//如果需强制授权，需要设置这两行
         config.isNeedAuthOnGetUserInfo(true);
         mShareAPI.setShareConfig(config);
          updateUserInfoUI();
     }

    @Override
    public UserLogAcctListPresent newP() {
        return new UserLogAcctListPresent();
    }

    @OnClick({R.id.tv_mobile_btn, R.id.tv_qq_btn, R.id.tv_wx_btn })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mobile_btn:
                bindMobile();
                break;
            case R.id.tv_qq_btn: {
                // The result arrives later in umAuthListener, which depends on onActivityResult
                // passing the activity result on.
                mShareAPI.getPlatformInfo(context, SHARE_MEDIA.QQ, umAuthListener);
            }
            break;
            case R.id.tv_wx_btn: {
                mShareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, umAuthListener);
            }
            break;
        }
    }

    /**
     * Shared by the QQ and WeChat requests; only onComplete acts, while start, error and cancel
     * are only logged.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d("Authorize start: " + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.d("Authorize succeed: " + platform);
            // The new object holds only what should change: profile fields are copied from the
            // platform data only where the current user has them empty, so existing values are
            // kept.
            UserInfo userInfo = new UserInfo();
            if (StringUtils.isEmpty(mUserInfo.getNick())) {
                userInfo.setNick(data.get("name"));
            }
            if (StringUtils.isEmpty(mUserInfo.getHeadImg())) {
                userInfo.setHeadImg(data.get("iconurl"));
            }
            if (StringUtils.isEmpty(mUserInfo.getCity())) {
                userInfo.setCity(data.get("city"));
            }
            if (StringUtils.isEmpty(mUserInfo.getProvince())) {
                userInfo.setProvince(data.get("province"));
            }
            if (StringUtils.isEmpty(mUserInfo.getCountry())) {
                userInfo.setCountry(data.get("country"));
            }
            if (mUserInfo.getSex() == 0) {
                // The gender string "男" maps to 1 and any other value maps to 2; a sex of 0 counts
                // as unset.
                userInfo.setSex(data.get("gender").equals("男") ? 1 : 2);
            }
            // The platform decides the login type and which id fields are filled. QQ stores its
            // openid in the qq field and reuses the nick chosen above, while WeChat stores name as
            // wxnick and openid in the openid field. Unionid is copied for either only when
            // present.
            if (platform.compareTo(SHARE_MEDIA.QQ) == 0) {
                userInfo.setLogintype("qq");
                userInfo.setQq(data.get("openid"));
                userInfo.setQqnick(userInfo.getNick());
                if (!TextUtils.isEmpty(data.get("unionid"))) {
                    userInfo.setUnionid(data.get("unionid"));
                }
            } else if (platform.compareTo(SHARE_MEDIA.WEIXIN) == 0) {
                userInfo.setLogintype("weixin");
                userInfo.setWxnick(data.get("name"));
                if (!TextUtils.isEmpty(data.get("openid"))) userInfo.setOpenid(data.get("openid"));
                if (!TextUtils.isEmpty(data.get("unionid")))
                    userInfo.setUnionid(data.get("unionid"));
            }
            getP().queryBindingInfo(userInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("Authorize fail: " + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("Authorize cancel: " + platform);
        }
    };


    /**
     * Each of the three rows shows either the bind action with an empty label or the change action
     * with the bound value, depending on whether the mobile number, QQ nick or WeChat nick is
     * empty.
     */
    private void updateUserInfoUI() {
        // Reloads from the login store, so anything assigned to mUserInfo just before this call is
        // replaced.
        mUserInfo = LoginUtil.getInstance().getUserInfo();

        if (StringUtils.isEmpty(mUserInfo.getMobile())) {
            tv_mobile_btn.setText(R.string.bind_action);
            tv_mobile.setText("");
        } else {
            tv_mobile_btn.setText(R.string.bind_change);
            tv_mobile.setText(mUserInfo.getMobile());
        }

        if (StringUtils.isEmpty(mUserInfo.getQqnick())) {
            tv_qq_btn.setText(R.string.bind_action);
            tv_qq.setText("");
        } else {
            tv_qq_btn.setText(R.string.bind_change);
            tv_qq.setText(mUserInfo.getQqnick());
        }

        if (StringUtils.isEmpty(mUserInfo.getWxnick())) {
            tv_wx_btn.setText(R.string.bind_action);
            tv_wx.setText("");
        } else {
            tv_wx_btn.setText(R.string.bind_change);
            tv_wx.setText(mUserInfo.getWxnick());
        }
    }

    private void bindMobile() {
        // The dialog returns the entered number, which is paired with the current user id and goes
        // through the same query step as the social accounts.
        UserBindMobileDialog dialog = new UserBindMobileDialog(this, new UserBindMobileDialog.OnBindCallBack() {
            @Override
            public void onBind(String mobile) {
                UserInfo bindInfo = new UserInfo();
                bindInfo.setUserId(mUserInfo.getUserId());
                bindInfo.setMobile(mobile);
                getP().queryBindingInfo(bindInfo);
            }
        });
        dialog.show();
    }

    public void validBindingResult(UserInfo userInfo, boolean needConfirm) {
        // When the presenter reports that the account is already bound to someone else, the bind
        // goes ahead only if the user confirms the alert, which warns that the old binding will be
        // removed. Cancelling does nothing.
        if (needConfirm) {
            AlertPopDialog.alert(this, null, "该用户已被绑定，继续绑定将删除原有绑定的用户，是否继续？",
                    null, "继续", "放弃", new AlertPopDialog.OnAlertDialogListener() {
                        @Override
                        public void onConfirm(Object data, boolean isCheck) {
                            getP().bindUserInfo(userInfo);
                        }

                        @Override
                        public void onCancel(Object data) {

                        }
                    });
        } else {
            getP().bindUserInfo(userInfo);
        }
    }

    public void bindFailure(NetError error) {
        ToastUtils.show(this, getResources().getString(R.string.bind_common_error));
    }

    public void bindSuccess(UserInfo userInfo) {
        ToastUtils.show(this, getResources().getString(R.string.bind_success));
        mUserInfo = userInfo;
        // Tells the calling screen that a bind happened so it can refresh its own user data.
        setResult(REQUEST_LOGIN_REQUEST_CODE);
        updateUserInfoUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this step the share SDK would not receive the QQ/WeChat authorization result,
        // and umAuthListener would never fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return PageName.USER_LOGIN_ACCT_LIST.getValue();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_logacct_list;
    }
}
