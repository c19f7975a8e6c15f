/*
 * Runs a sign-in screen that accepts either a phone number with an SMS code or a third-party
 * account (WeChat or QQ through UMShareAPI, or a Huawei ID), packs the chosen credentials into a
 * UserInfo and passes it to the presenter from getP(). Each request opens a loading dialog, and
 * the presenter's callbacks below close it. One TextWatcher shared by both input fields gates the
 * login button. A 30-second CountDownTimer locks the code button once a code has been sent. On
 * success the user id is posted through mJGHandler to JPush as an alias, and the activity
 * finishes.
 */
package com.belrivo.book.PageView;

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
import com.belrivo.book.mvp.present.UserLoginPresent;
import com.belrivo.book.mvp.present.UserRegisterPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.PageEnum;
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

public class UserRegisterViewActivity extends BaseActivity<UserRegisterPresent> implements UserLoginPresent.IUserLoginView<UserRegisterPresent> {

    @BindView(R.id.code_btn)
    Button codeButton;
    @BindView(R.id.login_btn)
    Button loginButton;
    @BindView(R.id.phone_edit)
    EditText phoneEdt;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.login_huawei_layout)
    LinearLayout huaweiLoginLayout;
    private UMShareAPI mShareAPI = null;

    /**
     * Counts down 30 seconds in 1-second ticks, showing the seconds left on the code button, and
     * onFinish re-enables the button and restores its label. The null checks cover ticks that
     * arrive after unbind() has cleared the bound fields.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (codeButton != null) {
                // Integer division truncates, so 29999 ms shows as 29.
                codeButton.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (codeButton != null) {
                codeButton.setEnabled(true);
                codeButton.setText("获取验证码");
            }
        }
    };


    @Override
    public String getPageName() {
        return PageEnum.LOGIN.getValue();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wxlogin;
    }

    @Override
    public UserRegisterPresent newP() {
        return new UserRegisterPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The Huawei entry is shown only for this channel code. equals is called on the returned
        // value, so getChannelCode() must not return null here.
        if(BookApplication.getChannelCode().equals("100240")){
            huaweiLoginLayout.setVisibility(View.VISIBLE);
        }else {
            huaweiLoginLayout.setVisibility(View.GONE);
        }
        mShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // This config is set once and applies to the getPlatformInfo calls made later in onClick.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        // Starts disabled, and only the watcher below enables it.
        loginButton.setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-reads both fields on every change, so one watcher instance serves both fields.
            // The button is enabled only for an 11-character phone and a code of at least 4
            // characters. With an 11-character phone, a 3-character code leaves it disabled and a
            // 4-character code enables it.
            @Override
            public void afterTextChanged(Editable s) {
                String phoneNum = phoneEdt.getText().toString();
                String code = codeEdit.getText().toString();
                if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(code)) {
                    loginButton.setEnabled(false);
                } else {
                    if (phoneNum.length() == 11 && code.length() >= 4) {
                        loginButton.setEnabled(true);
                    } else {
                        loginButton.setEnabled(false);
                    }
                }

            }
        };
        phoneEdt.addTextChangedListener(watcher);
        codeEdit.addTextChangedListener(watcher);
    }

    @OnClick({R.id.close_btn, R.id.code_btn, R.id.login_btn, R.id.login_weixin, R.id.login_qq, R.id.login_huawei})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.code_btn:
                String phone = phoneEdt.getText().toString();
                // Uses the same 11-character rule as the watcher, and shorter input is ignored
                // with no message. The button is disabled only later, in onSuccessSMSCode.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    showLoadingDialog();
                    getP().getCodeData(phone);
                }
                break;
            case R.id.login_btn:
                String phoneNum = phoneEdt.getText().toString();
                String code = codeEdit.getText().toString();
                // Checks only for non-empty input, because the watcher already keeps the button
                // disabled unless the length rule holds. The SMS code travels in the passwd field
                // under login type "mobile".
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(code)) {
                    UserInfo info = new UserInfo();
                    info.setLogintype("mobile");
                    info.setMobile(phoneNum);
                    info.setPasswd(code);
                    showLoadingDialog();
                    getP().login(info);
                }
                break;
            case R.id.login_weixin:
                // Both social logins share umAuthListener, which tells the platforms apart by the
                // SHARE_MEDIA it receives.
                mShareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.login_qq:
                mShareAPI.getPlatformInfo(context, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_huawei:
                HMSAgent.Hwid.signIn(true, new SignInHandler() {
                    @Override
                    public void onResult(int i, SignInHuaweiId signInHuaweiId) {
                        // Only result code 0 with a non-null account sends a login request. Any
                        // other outcome is logged and shown as an auth error.
                        if (i == 0 && signInHuaweiId != null) {
                            UserInfo info = new UserInfo();
                            info.setLogintype("huawei");
                            info.setHeadImg(signInHuaweiId.getPhotoUrl());
                            info.setNick(signInHuaweiId.getDisplayName());
                            info.setOpenid(signInHuaweiId.getOpenId());
                            info.setUnionid(signInHuaweiId.getUnionId());
                            showLoadingDialog();
                            getP().login(info);
                        } else {
                            LogUtils.e("登录---error: " + i);
                            showToast(R.string.login_auth_error);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Only onComplete continues the login. Errors and cancels are only logged, so the user gets no
     * message for them.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d("Authorize start: " + platform);

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.d("Authorize succeed: " + platform + ", data: " + data);
            UserInfo info = new UserInfo();
            // unionid and openid are set only when present and non-empty. name and iconurl are
            // copied as-is, and Map.get gives null for a missing key.
            if (!TextUtils.isEmpty(data.get("unionid"))) {
                info.setUnionid(data.get("unionid"));
            }
            if (!TextUtils.isEmpty(data.get("openid"))) {
                info.setOpenid(data.get("openid"));
            }
            info.setNick(data.get("name"));
            info.setHeadImg(data.get("iconurl"));
            // Any platform other than QQ or WEIXIN leaves logintype unset.
            if (platform.compareTo(SHARE_MEDIA.QQ) == 0) {
                info.setLogintype("qq");
            } else if (platform.compareTo(SHARE_MEDIA.WEIXIN) == 0) {
                info.setLogintype("weixin");
            }
            showLoadingDialog();
            getP().login(info);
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

    @Override
    public void loginSuccess(@NonNull UserInfo userInfo) {
        dismissDialog();
        // The user id goes to mJGHandler, which was created on the main thread, so the alias is
        // set from that thread's looper.
        mJGHandler.sendMessage(mJGHandler.obtainMessage(MSG_SET_ALIAS, userInfo.getUserId()));
        finish();
    }

    @Override
    public void loginFailure(NetError error) {
        dismissDialog();
        // Only error code "10002" gets the verification-code message. A null or empty code, or any
        // other value, falls to the generic message.
        if (!StringUtils.isEmpty(error.getCode()) && error.getCode().equals("10002")) {
            showToast(R.string.login_verifycode_error);
        } else {
            showToast(R.string.login_msg_error);
        }
    }

    @Override
    public void onSuccessSMSCode() {
        dismissDialog();
        // Keeps the button locked for the countdown until timer.onFinish re-enables it.
        codeButton.setEnabled(false);
        timer.start();
    }

    @Override
    public void onSMSFailure() {
        dismissDialog();
        showToast(R.string.get_msg_error);
        // Calls onFinish directly to restore the button and label without starting the timer.
        timer.onFinish();
    }

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * JPush calls this with the result of setting the alias. Only code 0 stores "jg_statue" as
     * true, while 6002 and every other code leave it unchanged. The activity finishes in every
     * case.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    SharedPreferencesUtil.getInstance().putBoolean("jg_statue",true);
                    break;
                case 6002:
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
            finish();
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mJGHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops any onTick calls that would otherwise arrive after the activity is
        // destroyed.
        timer.onFinish();
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Passes every activity result to UMShareAPI after the superclass handles it, so the
     * social-login flows started in onClick can reach umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
