/*
 * Shows the settings screen: a push-switch toggle, the app version with a new-version marker, and
 * entries for logout, cache clearing, an update check, account web pages and auto pay. initData
 * paints the switch from the stored flag, shows the local version, then starts an asynchronous
 * check whose callback may replace that text through updateLocalVersion. Logout starts with the
 * presenter's logout call, and onLogoutSuccess and onLogoutFail both end by updating the saved
 * user, opening the login screen and closing this one. The push flag and user info are shared
 * through the LoginUtil singleton.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belrivo.book.appupdate.CheckAppUpdate;
import com.belrivo.book.appupdate.CheckUpdateUtils;
import com.belrivo.book.appupdate.bean.UpdateAppInfo;
import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.ClearCacheDataDialog;
import com.belrivo.book.mvp.present.UserSettingPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galsanex.main.R;

import java.util.Map;

public class UserSettingActivity extends ToolbarActivity<UserSettingPresent> {

    /**
     * Passed to deleteOauth; all four callbacks are empty, so the outcome of removing an
     * authorization is not acted on.
     */
    private UMAuthListener umAuthListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The icon mirrors the stored push flag; the switch case in onClick keeps icon, flag and
        // push service in step.
        if(LoginUtil.getInstance().getJGstatus()){
            swtichView.setImageResource(R.mipmap.on_setting);
        }else {
            swtichView.setImageResource(R.mipmap.off_setting);
        }
        // Shows the local version right away, so the text is filled before the update check
        // returns.
        versionNumber.setText(getResources().getString(R.string.version_name, getVersionName()));
        CheckVersion();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public UserSettingPresent newP() {
        return new UserSettingPresent();
    }

    /**
     * These fields are assigned directly by UserSettingActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.switch_button)
    ImageView swtichView;
    @BindView(R.id.public_number)
    TextView versionNumber;
    @BindView(R.id.new_v_version)
    ImageView versionIcon;

    private void CheckVersion() {

        // When the check finishes, the text either shows the server version through
        // updateLocalVersion or falls back to the local version with the marker hidden.
        CheckUpdateUtils.checkUpdate(new CheckUpdateUtils.CheckCallBack() {
            @Override
            public void onSuccess(UpdateAppInfo.UpdateInfo updateInfo) {
                LogUtils.d("updateInfo:" + updateInfo);
                // A null result or an empty server version is treated as no newer version and is
                // not parsed.
                if (null != updateInfo && !TextUtils.isEmpty(updateInfo.getServerVersion())) {
                    updateLocalVersion(updateInfo);
                }else {
                    versionIcon.setVisibility(View.GONE);
                    versionNumber.setText(getResources().getString(R.string.version_name, getVersionName()));
                }
            }

            @Override
            public void onError() {
                LogUtils.e("Check Version Error!");
                versionIcon.setVisibility(View.GONE);
                versionNumber.setText(getResources().getString(R.string.version_name, getVersionName()));
            }
        });
    }

    /**
     * A failed logout request still goes through the same local logout path.
     */
    public void onLogoutFail(NetError error){
        onLogoutSuccess();
    }

    public void onLogoutSuccess() {

        // Read before the status check, but only used when loginStatus is true.
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        if (LoginUtil.getInstance().loginStatus()) {

            // Only the two logintype values checked here have their SHARE_MEDIA authorization
            // deleted; any other type goes straight to saving the status.
            String logintype = LoginUtil.getInstance().getUserInfo().logintype;
            if ("qq".equals(logintype)) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, umAuthListener);
            } else if ("weixin".equals(logintype)) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, umAuthListener);
            }


            // Marks the saved user with status 1 and persists it through LoginUtil.
            userInfo.setStatus(1);
            LoginUtil.getInstance().saveUserInfo(userInfo);
        }
        // Opens the login screen with argument 1 and finishes this one, whether or not a user was
        // logged in.
        UiKitUtil.startLoginActivity(this, 1);

        finish();

    }

    @OnClick({R.id.logout_view,R.id.clear_cache,R.id.layout_about,R.id.layout_deleteaccount,
            R.id.auto_pay,R.id.public_view,R.id.switch_button,R.id.layout_rights})
    public void onClick(View view) {

        // Each case matches an id in the annotation above, and the binding class wires clicks only
        // for those ids.
        switch (view.getId()) {

            case R.id.logout_view:
                // Only starts the request; leaving the screen happens in onLogoutSuccess or
                // onLogoutFail.
                getP().logout();
                break;
            case R.id.clear_cache:
                ClearCacheDataDialog.alert(UserSettingActivity.this);
                break;
            case R.id.public_view:

                CheckAppUpdate checkAppUpdate = new CheckAppUpdate(this);
                // Runs a separate check through CheckAppUpdate, passing true, apart from the one
                // CheckVersion started.
                checkAppUpdate.checkAPPStatus(true);
                break;
            case R.id.layout_about:
                // The three web entries each open a fixed page with a title and 0 as the last
                // argument.
                UiKitUtil.startWebActivity(this,"关于悠悠追书","http://reader.example/bookweb/client_h5/index.html#/about",0);
                break;
            case R.id.auto_pay:
                AutoPayActivity.startActivity(this);
                break;
            case R.id.layout_rights:
                UiKitUtil.startWebActivity(this,"免责与权利声明","http://reader.example/bookweb/client_h5/index.html#/mianze",0);
                break;
            case R.id.layout_deleteaccount:
                UiKitUtil.startWebActivity(this,"账号注销","http://reader.example/bookweb/client_h5/index.html#/DeleteAccount",0);
                break;
            case R.id.switch_button:
                // Toggles the state: the icon is switched to the new state, the flag is saved,
                // then JPush is stopped or resumed to match.
                if(LoginUtil.getInstance().getJGstatus()){
                    swtichView.setImageResource(R.mipmap.off_setting);
                    LoginUtil.getInstance().saveJGstatus(false);
                    JPushInterface.stopPush(this);
                }else {
                    swtichView.setImageResource(R.mipmap.on_setting);
                    LoginUtil.getInstance().saveJGstatus(true);
                    JPushInterface.resumePush(this);
                }
                break;

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs activity results forwarded to it to complete its authorization flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return PageName.SETTINGS.getValue();
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    private String getVersionName() {
        String versionName = "";
        try {
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 根据服务器最新版本对比本地当前版本
     */
    void updateLocalVersion(UpdateAppInfo.UpdateInfo info) {

        String versionName = getVersionName();

        boolean isNeedUpdate = false;
        String serverVersion = info.getServerVersion();
        // split takes a regular expression, so the dot is put in brackets to match a literal dot.
        String[] server = serverVersion.split("[.]");
        String[] local = versionName.split("[.]");

        if (Integer.parseInt(server[0]) >= Integer.parseInt(local[0])) {

            if (Integer.parseInt(server[0]) > Integer.parseInt(local[0])) {
                isNeedUpdate = true;
            }

            if (Integer.parseInt(server[0]) == Integer.parseInt(local[0])) {
                if (Integer.parseInt(server[1]) > Integer.parseInt(local[1])) {
                    isNeedUpdate = true;
                }
            }
        }

        // The third parts are parsed only when the first two match, so both strings need a third
        // part only in that case.
        if(!isNeedUpdate && Integer.parseInt(server[0]) == Integer.parseInt(local[0]) && Integer.parseInt(server[1]) == Integer.parseInt(local[1])){
            if (Integer.parseInt(server[2]) > Integer.parseInt(local[2])) {
                isNeedUpdate = true;
            }else if(Integer.parseInt(server[2]) == Integer.parseInt(local[2]) && server.length > 3 && local.length > 3
                    && Integer.parseInt(server[3]) > Integer.parseInt(local[3])) {
                isNeedUpdate = true;

            }
        }

        // With an update, the text shows the server version and the marker is visible; otherwise
        // it shows the local version and the marker is hidden.
        if (isNeedUpdate) {
            versionIcon.setVisibility(View.VISIBLE);
            versionNumber.setText(getResources().getString(R.string.user_public, info.getServerVersion()));

        } else {
            versionIcon.setVisibility(View.GONE);
            versionNumber.setText(getResources().getString(R.string.version_name, versionName));
        }

    }

}
