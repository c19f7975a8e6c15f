/*
 * Routes a banner tap. URLs that UUBookWebNativeView reports as native are opened through it. Any
 * other URL opens a web activity with the banner's description, click URL and SSO flag. The
 * Activity passed to the constructor is used both for the native view and for starting the web
 * activity.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.UUBookWebNativeView;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.framework.utils.StringUtils;

/**
 * 调用相关
 */
public class NativeStartWebHelper {

    private UUBookWebNativeView UUBookWebNativeView;

    public NativeStartWebHelper(Activity activity) {
        mActivity = activity;
        UUBookWebNativeView = new UUBookWebNativeView(activity);
    }

    /**
     * 处理Banner点击：客户端链接走原生处理，否则打开网页
     */
    public void onClickBanner(Banner banner) {
        // A null banner does nothing.
        if (banner == null) {
            return;
        }
        // An empty action is replaced with "openBrowser" on the Banner object itself. This happens
        // before the URL check, so the change stays even when nothing opens.
        if (TextUtils.isEmpty(banner.getAction())) {
            banner.setAction("openBrowser");
        }
        // An empty url ends the call; the url alone decides between the native and the browser
        // path.
        if (StringUtils.isEmpty(banner.getUrl())) {
            return;
        }
        //客户端 事件处理
        if (UUBookWebNativeView.isNativeUrl(banner.getUrl())) {
            UUBookWebNativeView.openNative(banner.getUrl());
        } else {
            openBrowser(banner);
        }
    }

    private void openBrowser(Banner banner) {
        // The browser path uses getClickUrl, not getUrl, and an empty click URL ends the call
        // without opening anything.
        if (TextUtils.isEmpty(banner.getClickUrl())) {
            return;
        }
        UiKitUtil.startWebActivity(mActivity, banner.getDesc(), banner.getClickUrl(), banner.getIsSSO().intValue());
    }

    private Activity mActivity = null;
}
