/*
 * Runs the launch sequence. A permission request leads to startActivity whether it is granted or
 * denied, and startActivity opens either the one-time guide screen or goes straight to Login.
 * Login sends a frozen stored account (nonzero status) to the login screen; otherwise it asks
 * UserLoginPresent to log in with userSex, and the presenter answers through loginSuccess or
 * loginFailure. After a successful login, a splash ad is shown when AdverseUtil allows it, and the
 * ad callbacks end in startHomeActivity. isAdClicked holds back that navigation until the user
 * returns from the ad and onResume continues it.
 */
package com.belrivo.book.PageView.StartActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.mvp.present.UserLoginPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashListener;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.utils.permission.PermissionManager;
import com.galsanex.main.R;

/**
 * @Title: 闪屏
 */
public class SplashActivity extends BaseActivity<UserLoginPresent>
        implements UserLoginPresent.IUserLoginView<UserLoginPresent> {
    private static final String TAG = SplashActivity.class.getName();
    @BindView(R.id.splash_image_container)
    LinearLayout splashAdContainer;

    /**
     * Passed to the login call; stays 0 unless the guide screen returns a "sex" extra.
     */
    int userSex = 0;
    /**
     * initData overwrites this from LoginUtil before it is read.
     */
    boolean isFirstOpen = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isNeedFloatView() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isFirstOpen = LoginUtil.getInstance().isFirstOpen();

        // Both callbacks continue the same way, so a denied permission does not stop the launch.
        PermissionManager.checkAndRequestPermission(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                },
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        startActivity();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        startActivity();
                    }
                },
                null
        );

        BookApplication.Laucher laucher = BookApplication.getInstance().getAppLaucher();
        // Hands the launch intent to the app launcher; HomePageActivity later calls startLaucher
        // on the same object.
        laucher.initLaucher(getIntent());
    }

    private void startActivity() {
        // The HMSAgent connect and update check start only for channel code "100240", and their
        // results are only logged.
        if (BookApplication.getChannelCode().equals("100240")) {
            HMSAgent.connect(SplashActivity.this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.d(TAG, "HMS connect end:" + rst);
                }
            });
            HMSAgent.checkUpdate(SplashActivity.this, new CheckUpdateHandler() {
                @Override
                public void onResult(int rst) {
                    Log.d(TAG, "check app update rst:" + rst);
                }
            });
        }

        BookApplication.getInstance().resetAlertUserFlag();
        // The guide is shown once, because the flag is cleared before the guide starts; channel
        // "100176" skips the guide. Its result arrives in onActivityResult, which then calls
        // Login.
        if (isFirstOpen && !BookApplication.getChannelCode().equals("100176")) {
            LoginUtil.getInstance().setFirstOpen(false);
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, GuideActivity.class);
            startActivityForResult(intent, GuideActivity.REQUEST_CODE_GUIDE);
        } else {
            Login();
        }
    }

    /**
     * Does nothing while an ad click is pending, so the ad's landing page is not replaced by the
     * home screen. Otherwise it finishes the splash so that back does not return to it.
     */
    private void startHomeActivity() {
        if (!isAdClicked) {
            UiKitUtil.startHomeActivity(context, 0);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GuideActivity.REQUEST_CODE_GUIDE:
                // Takes the sex chosen in the guide, or 1 if the extra is absent, before logging
                // in.
                userSex = data.getIntExtra("sex", 1);
                Login();
                break;
        }
    }

    private boolean isAdClicked = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from an ad click, the home screen opens after 800 ms. The flag is cleared
        // just below, before the delayed call runs, so startHomeActivity no longer blocks it.
        if (isAdClicked) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startHomeActivity();
                }
            }, 800);
        }
        isAdClicked = false;

    }

    private void Login() {
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        boolean isFreeze = false;
        if (userInfo != null) {
            // Any nonzero status counts as frozen; having no stored user counts as not frozen.
            if (userInfo.getStatus() != 0) {
                isFreeze = true;
            }
        }
        if (isFreeze) {
            UiKitUtil.startLoginActivity(SplashActivity.this, 0);
            finish();
        } else {
            getP().login(userSex);
        }
    }

    @Override
    public void loginSuccess(@NonNull UserInfo result) {
        // The server's answer is checked the same way as the stored user in Login.
        if (result.getStatus() != 0) {

            UiKitUtil.startLoginActivity(SplashActivity.this, 0);
            finish();
        } else {

            if (AdverseUtil.getInstance().isShowSplashAD()) {
                showSplashAd();
            } else {
                startHomeActivity();
            }
        }
    }

    AdSDKSplashAdapter mAdSDKAdapter = null;

    private void showSplashAd() {
        mAdSDKAdapter = AdSDKManager.createSplashAd(SplashActivity.this, splashAdContainer, null, null, splashADListenr);
        // No ad adapter could be created, so it goes home at once instead of waiting for ad
        // callbacks.
        if (null == mAdSDKAdapter) {
            startHomeActivity();
        }
    }

    //=========== AD 回调

    AdSDKSplashListener splashADListenr = new AdSDKSplashListener() {
        @Override
        public void onNoAD() {
            startHomeActivity();
        }

        @Override
        public void onAdDismissed() {
            startHomeActivity();
        }

        @Override
        public void onADPresent() {
            // Reporting needs the adapter's app and place ids, so callbacks that arrive before
            // mAdSDKAdapter is assigned are skipped.
            if (null == mAdSDKAdapter) return;
            AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", mAdSDKAdapter.getAppId(), mAdSDKAdapter.getPlaceId(), null);
        }

        @Override
        public void onADClicked() {
            if (null == mAdSDKAdapter) return;
            // Marks the click so that onNoAD or onAdDismissed cannot go home while the ad's page
            // is open; onResume continues the navigation later.
            isAdClicked = true;
            AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdSDKAdapter.getAppId(), mAdSDKAdapter.getPlaceId(), null);
        }
    };

    @Override
    public void loginFailure(NetError error) {
        // Error code "10010" goes to the login screen. Any other failure, including a null code,
        // offers retry, which calls Login again, or ignore, which opens home.
        if (error.getCode() != null && error.getCode().equals("10010")) {
            UiKitUtil.startLoginActivity(SplashActivity.this, 0);
            finish();
        } else {
            AlertPopDialog.alert(SplashActivity.this,
                    null,
                    "\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u5f00\u542f\u624b\u673a\u7f51\u7edc\uff0c\u7a0d\u540e\u518d\u8bd5\uff01",
                    null,
                    "\u91cd\u8bd5",
                    "\u5ffd\u7565",
                    new AlertPopDialog.OnAlertDialogListener() {
                        @Override
                        public void onConfirm(Object data, boolean isChange) {
                            Login();
                        }

                        @Override
                        public void onCancel(Object data) {
                            startHomeActivity();
                            // Finishes even when startHomeActivity skipped navigation because of a
                            // pending ad click.
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onSuccessSMSCode() {
    }

    @Override
    public void onSMSFailure() {
    }

    @Override
    public UserLoginPresent newP() {
        return new UserLoginPresent();
    }

    @Override
    public String getPageName() {
        return PageName.SPLASH_PAGE.getValue();
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so these keys cannot leave the splash while the
        // launch runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
