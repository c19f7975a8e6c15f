/*
 * Login screen offering a phone number with an SMS code, plus WeChat and QQ sign-in through UMeng
 * and Huawei ID sign-in through HMS. Every path builds a UserInfo whose logintype names the method
 * and passes it to the presenter's login. The presenter answers through loginSuccess or
 * loginFailure, and through onSuccessSMSCode or onSMSFailure for code requests. On success the
 * screen sets a JPush alias to the user id through a handler, publishes the LOGIN grant, opens
 * home and finishes. A 30-second countdown locks the code button after a code is sent, and the
 * back key is ignored.
 */
package com.belrivo.book.PageView.User;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.present.UserLoginPresent;
import com.belrivo.book.mvp.present.UserRegisterPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galsanex.main.R;

import java.util.Map;
import java.util.Set;

/*
 * 功  能： 用户登录界面
 */

public class UserRegisterViewActivity extends BaseActivity<UserRegisterPresent> implements UserLoginPresent.IUserLoginView<UserRegisterPresent> {

    /**
     * Exit flags read from the "ExitFlag" extra. SELF only finishes on close, while APP also calls
     * startHomeActivityExit first.
     */
    public static final int ACTIVITY_EXIT_FLAG_SELF = 0;
    public static final int ACTIVITY_EXIT_FLAG_APP = 1;

    /**
     * Used as the result code passed to setResult after a successful login.
     */
    public static final int REQUEST_LOGIN_REQUEST_CODE = 11201;

    @BindView(R.id.phone_edit)
    EditText phoneEdt;
    @BindView(R.id.code_edit)
    EditText codeEdit;

    @BindView(R.id.code_btn)
    Button codeButton;

    @BindView(R.id.login_btn)
    Button loginButton;

    @BindView(R.id.login_huawei_layout)
    LinearLayout huaweiLoginLayout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wxlogin;
    }

    /**
     * Starts as SELF and is replaced in initData by the intent extra, which also defaults to SELF.
     */
    int mExitFlag = ACTIVITY_EXIT_FLAG_SELF;

    @Override
    public void initData(Bundle bundle) {
        // Key under which loginSuccess publishes the LOGIN grant through PermissionLoginUtil.
        mGrantKey = getIntent().getStringExtra("GRANT_KEY");
        mExitFlag = getIntent().getIntExtra("ExitFlag", ACTIVITY_EXIT_FLAG_SELF);

        // The Huawei sign-in row is shown only when the channel code equals "100240" and is hidden
        // otherwise.
        if (BookApplication.getChannelCode().equals("100240"))
            huaweiLoginLayout.setVisibility(View.VISIBLE);
        else
            huaweiLoginLayout.setVisibility(View.GONE);

        /// config
        mShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        // The login button starts disabled. The watcher below enables it only for valid input.
        loginButton.setEnabled(false);

        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // One watcher serves both fields, so editing either one re-checks both. The button is
            // enabled only for exactly 11 phone characters and at least 4 code characters. For
            // example, an 11-digit number with a 3-character code keeps it disabled.
            public void afterTextChanged(Editable s) {
                String phoneS = phoneEdt.getText().toString();
                String codeS = codeEdit.getText().toString();
                if (TextUtils.isEmpty(phoneS) || TextUtils.isEmpty(codeS)) {
                    loginButton.setEnabled(false);
                } else if (phoneS.length() == 11 && codeS.length() >= 4) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        };
        phoneEdt.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
    }

    private UMShareAPI mShareAPI = null;

    @OnClick({R.id.login_weixin,R.id.login_qq,R.id.code_btn, R.id.login_huawei, R.id.close_btn, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                if (mExitFlag == ACTIVITY_EXIT_FLAG_APP)
                    UiKitUtil.startHomeActivityExit(this);
                finish();
                break;
            case R.id.login_huawei:
                HMSAgent.Hwid.signIn(true, new SignInHandler() {
                    @Override
                    public void onResult(int errorcode, SignInHuaweiId result) {
                        // Only error code 0 with a non-null result counts as success. Anything
                        // else logs the code and shows an authorization error.
                        if (errorcode == 0 && result != null) {
                            UserInfo user = new UserInfo();
                            user.setLogintype("huawei");
                            user.setHeadImg(result.getPhotoUrl());
                            user.setNick(result.getDisplayName());
                            user.setOpenid(result.getOpenId());
                            user.setUnionid(result.getUnionId());
                            showLoadingDialog();
                            getP().login(user);
                        } else {
                            LogUtils.e("登录---error: " + errorcode);
                            showToast(R.string.login_auth_error);
                        }
                    }
                });
                break;
            case R.id.login_weixin:
                // 微信登录
                mShareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.login_qq:
                // QQ登录
                mShareAPI.getPlatformInfo(context, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.code_btn:
                String phoneS = phoneEdt.getText().toString();
                // A code is requested only for a non-empty 11-character number. Any other input
                // does nothing, with no message.
                if (!TextUtils.isEmpty(phoneS) && phoneS.length() == 11) {
                    showLoadingDialog();
                    getP().getCodeData(phoneS);
                }
                break;
            case R.id.login_btn:
                String phoneS1 = phoneEdt.getText().toString();
                String codeS = codeEdit.getText().toString();
                // Only non-emptiness is checked here, because the length rule is enforced through
                // the button's enabled state. The SMS code is sent as the password.
                if (!TextUtils.isEmpty(phoneS1) && !TextUtils.isEmpty(codeS)) {
                    UserInfo user = new UserInfo();
                    user.setLogintype("mobile");
                    user.setMobile(phoneS1);
                    user.setPasswd(codeS);
                    showLoadingDialog();
                    getP().login(user);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(@NonNull UserInfo userInfo) {
        dismissDialog();
        // 设置推送标识
        mJGHandler.sendMessage(mJGHandler.obtainMessage(MSG_SET_ALIAS, userInfo.getUserId()));
        setResult(REQUEST_LOGIN_REQUEST_CODE);
        // 推送权限请求
        PermissionLoginUtil.publishGranted(mGrantKey, "LOGIN", true);
        UiKitUtil.startHomeActivity(UserRegisterViewActivity.this, 0);
        finish();
    }

    @Override
    public void loginFailure(NetError error) {
        dismissDialog();
        // Only server code "10002" gets the verification-code message. Every other failure,
        // including an empty code, gets the general login error.
        if (!StringUtils.isEmpty(error.getCode()) && error.getCode().equals("10002"))
            showToast(R.string.login_verifycode_error);
        else
            showToast(R.string.login_msg_error);
    }

    @Override
    public void onSuccessSMSCode() {
        dismissDialog();
        // The code button is disabled and the countdown relabels it every second. onFinish
        // re-enables it.
        codeButton.setEnabled(false);
        timer.start();
    }

    @Override
    public void onSMSFailure() {
        dismissDialog();
        showToast(R.string.get_msg_error);
        // Calling onFinish directly re-enables the button and restores its label at once, so a
        // failed request leaves no lockout.
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // onFinish resets the button state and cancel stops further ticks before the activity is
        // torn down.
        timer.onFinish();
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Counts down 30 seconds in 1-second steps. The label uses integer seconds, so 12500 ms left
     * shows 12秒.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        // 参数 millisInFuture 表示总的倒计时总时长，参数 countDownInterval表示间隔多少毫秒调用一次 onTick()
        @Override
        public void onTick(long millisUntilFinished) {
            if (codeButton != null)
                codeButton.setText(millisUntilFinished / 1000 + "秒");
        }

        // 倒计时完成后调用
        @Override
        public void onFinish() {
            if (codeButton != null) {
                codeButton.setEnabled(true);
                codeButton.setText("获取验证码");
            }
        }
    };

    // 获取授权监听
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("Authorize start: " + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            LogUtils.d("Authorize succeed: " + share_media);
            UserInfo user = new UserInfo();
            if (!TextUtils.isEmpty(data.get("unionid")))
                user.setUnionid(data.get("unionid"));
            if (!TextUtils.isEmpty(data.get("openid")))
                user.setOpenid(data.get("openid"));
            user.setNick(data.get("name"));
            user.setHeadImg(data.get("iconurl"));
            if (share_media.compareTo(SHARE_MEDIA.QQ) == 0) {
                user.setLogintype("qq");
                user.setQq(user.getOpenid());
                user.setQqnick(user.getNick());
            } else if (share_media.compareTo(SHARE_MEDIA.WEIXIN) == 0) {
                user.setLogintype("weixin");
                user.setWxnick(user.getNick());
            }
            showLoadingDialog();
            getP().login(user);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Error and cancel only log. No loading dialog was opened for them, because
            // showLoadingDialog runs only in onComplete.
            LogUtils.e("Authorize fail: " + share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.e("Authorize cancel: " + share_media);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this activity result to complete third-party authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private static final int MSG_SET_ALIAS = 1001;// 定义接受设置别名的变量
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 0 stores jg_statue as true. 6002 and every other code leave the stored
            // flag unchanged.
            switch (code) {
                case 0:
                    SharedPreferencesUtil.getInstance().putBoolean("jg_statue", true);
                    break;
                case 6002:
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mJGHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用JPush 接口来设置别名
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
            }
        }
    };

    @Override
    public UserRegisterPresent newP() {
        return new UserRegisterPresent();
    }

    String mGrantKey;

    @Override
    public String getPageName() {
        return PageName.LOGIN.getValue();
    }

    @Override
    public void onBackPressed() {
        // dont exit
    }
}
