package com.belrivo.book.Application;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.belrivo.adadapter.uubook.AdSDKProviderUU;
import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.greendaot.local.DaoDbHelper;
import com.belrivo.book.mvp.UUBookWebNativeView;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.AppConfig;
import com.belrivo.book.net.provider.BookNetProvider;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.tecent.AdSDKProviderTecent;
import com.belrivo.framework.advert.adapter.toutiao.AdSDKProviderTT;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.utils.AppUtils;
import com.galsanex.main.R;
import com.huawei.android.hms.agent.HMSAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：渠道号、登录令牌、支付方式等全局状态，以及网络、数据库、统计、推送、广告的初始化
 */
public class BookApplication extends Application {

    private static BookApplication instance;

    private static String channelCode;
    private static String apkCode;

    private String token;
    private List<PayMode> payModes;
    private AppConfig appConfig;
    private boolean alertUserCardExpired;
    private boolean alertUserMessage;
    private final Laucher appLaucher = new Laucher();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 渠道号、包版本号：取 manifest 的 meta-data 或同名字符串资源
        channelCode = AppUtils.getFlavorsString(this, "channel_code", "100001");
        apkCode = AppUtils.getFlavorsString(this, "apk_code", "1");

        // 网络：服务器地址（系统属性 book.server 可覆盖）和请求头
        ApiMangerClient.setBaseUrl(getString(R.string.book_server));
        XApi.registerProvider(new BookNetProvider());

        // 数据库
        DaoDbHelper.getInstance();

        // 统计、分享、推送、华为服务
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channelCode, UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        JPushInterface.init(this);
        HMSAgent.init(this);

        // 广告平台
        AdSDKManager.registerAdProvider(AdSDKProvider.SDK_NAME_UU, AdSDKProviderUU.class);
        AdSDKManager.registerAdProvider(AdSDKProvider.SDK_NAME_GDT, AdSDKProviderTecent.class);
        AdSDKManager.registerAdProvider(AdSDKProvider.SDK_NAME_TT, AdSDKProviderTT.class);
    }

    public static BookApplication getInstance() {
        return instance;
    }

    public static String getChannelCode() {
        return channelCode;
    }

    public static String getApkCode() {
        return apkCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PayMode> getPayModes() {
        return payModes;
    }

    public void setPayModes(List<PayMode> payModes) {
        this.payModes = payModes;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public boolean isAlertUserCardExpired() {
        return alertUserCardExpired;
    }

    public void setAlertUserCardExpired(boolean alertUserCardExpired) {
        this.alertUserCardExpired = alertUserCardExpired;
    }

    public boolean isAlertUserMessage() {
        return alertUserMessage;
    }

    public void setAlertUserMessage(boolean alertUserMessage) {
        this.alertUserMessage = alertUserMessage;
    }

    /**
     * 每次启动时清除提醒标志，等登录结果重新设置
     */
    public void resetAlertUserFlag() {
        alertUserCardExpired = false;
        alertUserMessage = false;
    }

    public Laucher getAppLaucher() {
        return appLaucher;
    }

    /**
     * 启动动作：开屏页记下启动的 Intent，首页打开后再执行其中的 wmyd://uubook 链接
     */
    public static class Laucher {

        private Intent launchIntent;

        public void initLaucher(Intent intent) {
            launchIntent = intent;
        }

        public void startLaucher(HomePageActivity activity) {
            if (launchIntent == null) {
                return;
            }
            Uri uri = launchIntent.getData();
            launchIntent = null;
            if (uri == null) {
                return;
            }
            UUBookWebNativeView nativeView = new UUBookWebNativeView(activity);
            if (nativeView.isNativeUrl(uri.toString())) {
                nativeView.openNative(uri.toString());
            }
        }
    }
}
