/*
 * Settings screen that shows and toggles a stored on/off setting, clears the cache, checks for a
 * newer app version and logs out. onCreate inflates the layout and binds the views before initView
 * reads the stored status into the switch image. Clicking the version row calls CheckVersion,
 * whose success callback stores the server info in myVInfo and then calls updateLocalVersion. That
 * method reads the installed version name, compares it part by part and hands a dialog builder to
 * CheckAppUpdate when the server is newer. Logging out writes true to the "log_statue" preference,
 * and onResume finishes the screen whenever that preference is true.
 */
package com.galsanex.main.PageView.User;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.BaseActivity;
import com.galsanex.main.PageView.UserRegisterViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.manager.SettingManager;
import com.galsanex.main.appupdate.CheckAppUpdate;
import com.galsanex.main.appupdate.CheckUpdateUtils;
import com.galsanex.main.appupdate.bean.UpdateAppInfo;
import com.galsanex.main.util.CleanMessageUtil;
import com.galsanex.main.util.LoginUtil.LoginUtil;
import com.galsanex.main.util.SharedPreferencesUtil;
import com.galsanex.main.util.UtilsStyle;

/**
 * 设置界面
 */
public class UserSettingActivity extends BaseActivity {
    @Bind(R.id.switch_button)
    ImageView swtichView;
    @Bind(R.id.public_number)
    TextView versionNumber;
    @Bind(R.id.new_v_version)
    ImageView versionIcon;

    /**
     * updateLocalVersion sets this to true and nothing here resets it, so after one positive
     * comparison every later check also takes the update branch.
     */
    private boolean versionUpdate = false;
    /**
     * Installed versionName. It stays null until a package lookup succeeds.
     */
    private String myVersion;
    private AlertDialog.Builder mDialog;
    /**
     * Holds the last successful server response. updateLocalVersion reads it, so it must be
     * assigned before that method runs.
     */
    private UpdateAppInfo myVInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(this, true);//改变状态栏颜色 字体颜色 为黑色
        // Must come after setContentView so the bound ids exist, and before initView, which uses
        // swtichView.
        ButterKnife.bind(this);
        initView();
    }

    //获取设置按钮状态
    private void initView() {
        // A stored true status shows the on_setting image, false shows off_setting.
        if (SettingManager.getInstance().getJGstatus()) {
            swtichView.setImageResource(R.mipmap.on_setting);
        } else {
            swtichView.setImageResource(R.mipmap.off_setting);
        }
    }

    //检查更新
    private void CheckVersion() {
        // onError is empty, so a failed request leaves the screen unchanged.
        CheckUpdateUtils.checkUpdate(new CheckUpdateUtils.CheckCallBack() {
            @Override
            public void onSuccess(UpdateAppInfo updateInfo) {
                // Assigned before the check below so that updateLocalVersion can read the server
                // version from this field.
                myVInfo = updateInfo;
                //请求成功
                if (updateInfo.data != null && !TextUtils.isEmpty(updateInfo.data.getServerVersion())) {
                            //检验版本更新
                            updateLocalVersion();
                }

            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * The annotation lists the same seven ids that the view binder wires to this method.
     */
    @OnClick({R.id.btq_icon, R.id.switch_button, R.id.clear_cache, R.id.public_view, R.id.logout_view, R.id.user_agreement, R.id.user_responsibility})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btq_icon:
                finish();
                break;
            case R.id.switch_button:
                // Reads the stored status rather than the current image, then saves the opposite
                // value and shows the image that matches it.
                if (SettingManager.getInstance().getJGstatus()) {
                    swtichView.setImageResource(R.mipmap.off_setting);
                    SettingManager.getInstance().saveJGstatus(false);
                } else {
                    swtichView.setImageResource(R.mipmap.on_setting);
                    SettingManager.getInstance().saveJGstatus(true);
                }
                break;

            case R.id.clear_cache:
                CleanMessageUtil.clearAllCache(getApplicationContext());
                break;
            case R.id.public_view:  //检查是否有更新
                CheckVersion();
                break;
            case R.id.logout_view://退出登录
                // When the user is not logged in, the click does nothing.
                if (LoginUtil.getInstance().loginStatus()) {
                    LoginUtil.getInstance().deleteUserInfo();//删除用户数据
                    // Setting this flag makes onResume finish this screen once the user comes back
                    // to it after the register screen.
                    SharedPreferencesUtil.getInstance().putBoolean("log_statue", true);
                    startActivity(new Intent(this, UserRegisterViewActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads false when the key is absent. Only the logout branch of onClick writes true here.
        if (SharedPreferencesUtil.getInstance().getBoolean("log_statue", false)) {
            finish();
        }
    }

    //检验本地版本跟接口返回版本
    void updateLocalVersion() {
        try {
            PackageInfo packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            // On NameNotFoundException the stack trace is printed and myVersion keeps its previous
            // value.
            myVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both strings split on literal dots and every part goes through Integer.parseInt, so a
        // non-numeric part throws NumberFormatException. Index 2 is read only when the first two
        // parts match, index 3 only when index 2 also matches and both versions have a fourth part.
        String[] VSion = myVInfo.data.getServerVersion().split("[.]");
        String[] LSion = myVersion.split("[.]");
        //主版本号和次版本号比较
        if (Integer.parseInt(VSion[0]) >= Integer.parseInt(LSion[0])) {
            if (Integer.parseInt(VSion[0]) > Integer.parseInt(LSion[0])) {
                versionUpdate = true;
            }
            if (Integer.parseInt(VSion[0]) == Integer.parseInt(LSion[0])) {
                if (Integer.parseInt(VSion[1]) > Integer.parseInt(LSion[1])) {
                    versionUpdate = true;
                }
            }
        }
        if (!versionUpdate) { //小版本比较
            if (Integer.parseInt(VSion[0]) == Integer.parseInt(LSion[0])
                    && Integer.parseInt(VSion[1]) == Integer.parseInt(LSion[1])
                    && (Integer.parseInt(VSion[2]) > Integer.parseInt(LSion[2])
                    || (Integer.parseInt(VSion[2]) == Integer.parseInt(LSion[2]) && VSion.length > 3 && LSion.length > 3
                    && Integer.parseInt(VSion[3]) > Integer.parseInt(LSion[3])))) {
                versionUpdate = true;
            }
        }

        if (versionUpdate) {
            // A new builder is created for each positive check and given to CheckAppUpdate
            // together with this activity.
            mDialog = new AlertDialog.Builder(this);//更新显示dialog
            CheckAppUpdate myCheckUp = new CheckAppUpdate(this, mDialog); //创建提示dialog
            myCheckUp.checkAPPStatus();
            // The version row text is replaced with the user_public string only when an update was
            // detected.
            versionNumber.setText(getResources().getString(R.string.user_public));
        }

    }
}
