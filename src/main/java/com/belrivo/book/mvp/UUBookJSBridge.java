/*
 * Exposes methods that page JavaScript in a WebView can call and forwards each one to the native
 * view, the hosting Activity or the event bus. Every bridge method runs inside a try that catches
 * Exception; only adAward and login log what they catch. Outcomes of share, pay, ad award and
 * login are sent back to the page by loading javascript: URLs that call global UUBookJSBridge_
 * functions, which the page must define. JSON arguments are parsed with Convert into bean classes
 * or plain maps.
 */
package com.belrivo.book.mvp;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belrivo.book.event.IBusWebViewActionEvent;
import com.belrivo.book.mvp.bean.AdAwardData;
import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.net.entity.request.user.PayCoinProductRequest;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.Convert;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UUBookJSBridge {
    private final static String TAG = UUBookJSBridge.class.getName();

    private UUBookWebNativeView mUUBookWebNativeView;

    private Activity mActivity;

    private WebView mWebView;

    public UUBookJSBridge(Activity activity, UUBookWebNativeView uubookWebNativeView, WebView webView) {
        mActivity = activity;

        mUUBookWebNativeView = uubookWebNativeView;

        mWebView = webView;
    }


    /**
     * Like the other plain bridge methods, this passes its arguments to the native view unchanged
     * and returns nothing to the page.
     */
    @JavascriptInterface
    public void readBook(String bookId, String chapterId, String chapterPosition) {
        try {
            mUUBookWebNativeView.readBook(bookId, chapterId, chapterPosition);
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void openBook(String bookId) {
        try {
            mUUBookWebNativeView.openBook(bookId);
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void recharge() {
        try {
            mUUBookWebNativeView.recharge();
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void rechargeVip() {
        try {
            mUUBookWebNativeView.rechargeVip();
        } catch (Exception ex) {
        }
    }

    /**
     * Finishes the hosting Activity directly, without going through the native view.
     */
    @JavascriptInterface
    public void close() {
        try {
            mActivity.finish();
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void openBookList(String tagNames) {
        try {
            mUUBookWebNativeView.openBookList(tagNames);
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void share(String shareJson) {
        try {
            Log.d(TAG, "shareJson: " + shareJson);
            ShareData shareData = Convert.fromJson(shareJson, ShareData.class);
            // A share with an empty title is dropped without any callback to the page.
            if (StringUtils.isEmpty(shareData.getTitle())) {
                return;
            }
            // Each outcome except start is reported to the page, with the share platform's string
            // form passed as a single-quoted argument.
            mUUBookWebNativeView.share(shareData, shareData.getTitle(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    mWebView.loadUrl("javascript:UUBookJSBridge_OnShareSuccess('" + share_media + "')");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    mWebView.loadUrl("javascript:UUBookJSBridge_OnShareFailed('" + share_media + "')");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    mWebView.loadUrl("javascript:UUBookJSBridge_OnShareCancel('" + share_media + "')");
                }
            });
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void pay(String payJosn) {
        try {
            Log.d(TAG, "get pay body(" + payJosn + ")");
            // An empty body, or one that parses to null, returns without notifying the page.
            if (StringUtils.isEmpty(payJosn)) {
                return;
            }
            PayCoinProductRequest.Body payBody = Convert.fromJson(payJosn, PayCoinProductRequest.Body.class);
            if (payBody == null) {
                Log.e(TAG, "get pay body(" + payJosn + "), error");
                return;
            }
            mUUBookWebNativeView.pay(payBody, new OnPayResultListener() {
                @Override
                public void onPaySuccess() {
                    mWebView.loadUrl("javascript:UUBookJSBridge_OnPaySuccess()");
                }

                @Override
                public void onPayFailed(Integer errorCode, String errorMessage) {
                    // errorMessage goes through escapeJs so quotes or line breaks in it cannot end
                    // the JS string literal; errorCode is concatenated as is, and a null code
                    // prints as null.
                    mWebView.loadUrl("javascript:UUBookJSBridge_OnPayFailed('"+errorCode+"','" + escapeJs(errorMessage) + "')");
                }
            });

        } catch (Exception ex) {
        }
    }

    /**
     * 转义后放入JS单引号字符串
     */
    private static String escapeJs(String value) {
        // String.valueOf turns null into "null". Backslashes are doubled first so the escapes
        // added afterwards are not doubled again: a\b'c becomes a\\b\'c, whereas the reverse order
        // would turn ' into \\' and end the string.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @JavascriptInterface
    public void adAward(String adValue) {
        try {
            Log.d(TAG, "adAward body(" + adValue + ")");
            if (StringUtils.isEmpty(adValue)) {
                Log.e(TAG, "adAward body(" + adValue + "), error");
                mWebView.loadUrl("javascript:UUBookJSBridge_OnAdAwardFailed('1','params null.')");
                return;
            }

            // The body is parsed twice: as a raw map that is forwarded, and as AdAwardData, whose
            // num overwrites the map's "num" entry with the bean's typed value.
            Map<String, Object> hashMap = Convert.fromJson(adValue, Map.class);
            AdAwardData adAwardData = Convert.fromJson(adValue, AdAwardData.class);
            // A null body and a parse failure both report error code '1' to the page and differ
            // only in the message text.
            if (hashMap == null || hashMap.size() <= 0) {
                Log.e(TAG, "adAward body(" + adValue + "), error");
                mWebView.loadUrl("javascript:UUBookJSBridge_OnAdAwardFailed('1','params error.')");
                return;
            }

            hashMap.put("num", adAwardData.getNum());

            //发送消息
            BusProvider.getEventBus3().post(new IBusWebViewActionEvent(1, hashMap));
        } catch (Exception ex) {
            Log.e(TAG, "adAward(" + adValue + "), e=" + ex);
        }
    }

    @JavascriptInterface
    public void syncUserAccount() {
        try {
            mUUBookWebNativeView.syncUserAccount();
        } catch (Exception ex) {
        }
    }

    @JavascriptInterface
    public void login(String loginJson) {
        try {
            if (StringUtils.isEmpty(loginJson)) {
                Log.e(TAG, "login body(" + loginJson + "), error");
                mWebView.loadUrl("javascript:UUBookJSBridge_OnLoginFailed('1','params null.')");
                return;
            }

            // Only "backurl" is read; a value that is not a String fails the cast, and the catch
            // logs it without telling the page.
            Map<String, Object> hashMap = Convert.fromJson(loginJson, Map.class);
            mUUBookWebNativeView.login((String) hashMap.get("backurl"));
        } catch (Exception ex) {
            Log.e(TAG, "login(), e=" + ex);
        }
    }

}
