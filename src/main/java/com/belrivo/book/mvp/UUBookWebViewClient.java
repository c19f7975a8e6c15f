/*
 * Routes a WebView's page and navigation events to an optional UrlLoadingCallback and decides
 * where each clicked URL goes. The weixin pay and alipay schemes get a confirm dialog and then an
 * ACTION_VIEW intent. URLs the native view recognizes open natively, and other non-http schemes
 * may launch an external app. http(s) URLs are either handed to the callback or loaded by the
 * WebView. When a JavaScriptGetHtmlObj is set, the finish event is deferred: injected script calls
 * window.java_obj.getHtml, so the bridge must be exposed to the page under that name for the
 * callback's onPageFinished to fire.
 */
package com.belrivo.book.mvp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UUBookWebViewClient extends WebViewClient {
    private static final String TAG = UUBookWebViewClient.class.getName();

    private String refrerUrl = null;
    /**
     * Optional receiver of page events; every hook checks it for null and falls back to default
     * WebView behavior without it.
     */
    private UrlLoadingCallback mUrlLoadingCallback = null;
    private Activity mActivity;
    /**
     * When false, non-http schemes that no earlier branch handles are swallowed: nothing is
     * launched, yet shouldOverrideUrlLoading still reports the URL as handled.
     */
    private boolean bOpenActiveView = false;
    /**
     * When non-null, onPageFinished goes through injected script and this object instead of
     * calling the callback directly.
     */
    private JavaScriptGetHtmlObj mJavaScriptGetHtmlObj;
    private UUBookWebNativeView mUUBookWebNativeView;

    public UUBookWebViewClient(Activity activity, UUBookWebNativeView uuBookWebNativeView) {
        super();
        mActivity = activity;
        mUUBookWebNativeView = uuBookWebNativeView;
    }

    public void setUrlLoadingCallback(UrlLoadingCallback urlLoadingCallback) {
        mUrlLoadingCallback = urlLoadingCallback;
    }

    public UrlLoadingCallback getUrlLoadingCallback() {
        return mUrlLoadingCallback;
    }

    public boolean isOpenActiveView() {
        return bOpenActiveView;
    }

    public void setOpenActiveView(boolean openActiveView) {
        bOpenActiveView = openActiveView;
    }

    public void setJavaScriptGetHtmlObj(JavaScriptGetHtmlObj javaScriptGetHtmlObj) {
        mJavaScriptGetHtmlObj = javaScriptGetHtmlObj;
    }

    /**
     * Forwards the start event; without a callback only the log line runs.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap originalFavicon11) {
        Log.d(TAG, "onPageStarted=url :" + url + " ,refer=" + refrerUrl);
        if (mUrlLoadingCallback == null) {
            return;
        }
        mUrlLoadingCallback.onPageStarted(view, url, originalFavicon11);
    }

    /**
     * With the bridge set, the callback hears of the finish later, from
     * JavaScriptGetHtmlObj.getHtml; without it, the callback is told at once with an empty string
     * as the HTML.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        if (mJavaScriptGetHtmlObj != null) {
            // Stored before the script runs so that getHtml can report this view and URL together
            // with the HTML.
            mJavaScriptGetHtmlObj.setPage(webView, url);
            webView.loadUrl("javascript:window.java_obj." +
                    "getHtml(document.getElementsByTagName('html')[0].innerHTML);");
        } else {
            if (mUrlLoadingCallback != null) {
                mUrlLoadingCallback.onPageFinished(webView, url, "");
            }
        }
    }

    /**
     * Loads two page functions, then calls the second, which sets display none on each element of
     * the given tag whose className equals className exactly; an element with class "ad banner" is
     * not hidden when className is "ad". The definitions must load first because the second call
     * uses them.
     */
    public void hidePageElement(WebView webView, String tagName, String className) {
        String hideElementJs = "javascript:function getElementByClass(parent,sTag,sClass){var aEle=parent.getElementsByTagName(sTag);var aResult=[];var i=0;for(i<0;i<aEle.length;i++){if(aEle[i].className==sClass){aResult.push(aEle[i]);}};return aResult;}" +
                "function hideElementByClass(tagName,className) {var els = getElementByClass(document,tagName,className);for (var el of els) {el.style.display='none';}}";
        webView.loadUrl(hideElementJs);
        webView.loadUrl("javascript:hideElementByClass('" + tagName + "','" + className + "');");
    }

    /**
     * Same define-then-call pattern, for the single element with the given id.
     */
    public void hidePageElementById(WebView webView, String id) {
        String hidePageElementById = "javascript:function hideElementById(elementId) {var el = document.getElementById(elementId);el.style.display='none';}";
        webView.loadUrl(hidePageElementById);
        webView.loadUrl("javascript:hideElementById('" + id + "');");
    }

    /**
     * Checks run in order and the first match wins, so the native-URL test runs only after the
     * weixin pay prefix, and the generic non-http branch only after both payment schemes.
     * Returning true stops the WebView from loading the URL itself; false lets it load normally.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "loading= url :" + url + " ,refer=" + refrerUrl);
        // Pay links never load in the page; the URL travels as the dialog's data and, on confirm,
        // is opened with ACTION_VIEW for another app. A launch failure, such as no app to handle
        // it, is caught and only logged.
        if (url.startsWith("weixin://wap/pay?")) {
            AlertPopDialog.alert(mActivity, null, "是否打开微信支付？", url, "打开", "取消", new AlertPopDialog.OnAlertDialogListener() {

                @Override
                public void onConfirm(Object data, boolean isChecked) {
                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse((String) data));
                        mActivity.startActivity(intent);
                    } catch (Exception ex) {
                        Log.e(TAG, "startActivity,url :" + data + "e=" + ex);
                    }
                }

                @Override
                public void onCancel(Object data) {

                }
            });
        } else if (mUUBookWebNativeView.isNativeUrl(url)) {
            // URLs the native view claims open a native screen and are not loaded in the WebView.
            mUUBookWebNativeView.openNative(url);
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {

            AlertPopDialog.alert(mActivity, "提醒", "是否打开支付宝支付？", url, "打开", "取消", new AlertPopDialog.OnAlertDialogListener() {

                @Override
                public void onConfirm(Object data, boolean isChecked) {
                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse((String) data));
                        mActivity.startActivity(intent);
                    } catch (Exception ex) {

                        Log.e(TAG, "startActivity,url :" + data + "e=" + ex);
                    }
                }

                @Override
                public void onCancel(Object data) {

                }
            });
        } else if (!url.startsWith("http")) {
            // Covers any remaining scheme that does not start with "http" (e.g. tel: or an app's
            // own scheme); it is launched in a new task only when the flag is set, and is consumed
            // either way.
            try {
                if (isOpenActiveView()) {
                    final Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
            } catch (Exception e) {
                Log.e(TAG, "startActivity,url :" + url + "e=" + e);
            }
        } else {
            // Reached for http and https alike, since both begin with "http".
            Map<String, String> extraHeaders = new HashMap<>();
            // URLs on this payment host always get a fixed Referer header.
            if (url.startsWith("https://wx.tenpay.com")) {
                extraHeaders.put("Referer", "http://reader.example/web");
            } else {
                if (!StringUtils.isEmpty(refrerUrl)) {
                    refrerUrl = url;
                    extraHeaders.put("Referer", refrerUrl);
                }
            }
            // With no callback, the URL is reloaded here only when a header must be attached;
            // otherwise returning false lets the WebView load it as usual.
            if (mUrlLoadingCallback == null) {
                if (extraHeaders.size() > 0) {
                    view.loadUrl(url, extraHeaders);
                } else {
                    return false;
                }
            } else {
                // The callback gets first refusal: if it returns true it has handled the URL and
                // nothing is loaded here.
                if (!mUrlLoadingCallback.overrideUrlLoading(view, url)) {
                    if (extraHeaders.size() > 0) {
                        view.loadUrl(url, extraHeaders);
                    } else {
                        return false;
                    }
                }
            }
        }
        // Every path that did not return false has consumed the URL, including declined dialogs
        // and a skipped external launch.
        return true;
    }

    /**
     * Default handling runs first, then the callback receives the error code, description and
     * failing URL.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String arg2, String arg3) {
        super.onReceivedError(webView, errorCode, arg2, arg3);
        if (mUrlLoadingCallback == null) {
            return;
        }
        mUrlLoadingCallback.onReceivedError(webView, errorCode, arg2, arg3);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Reject pages whose certificate cannot be verified
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * The callback may supply a response for any request; a null from it, or having no callback,
     * falls back to the default so the WebView fetches normally. WebView calls this off the UI
     * thread, so callback code here must not touch views.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (mUrlLoadingCallback == null) {
            return super.shouldInterceptRequest(view, request);
        }
        WebResourceResponse resourceResponse = mUrlLoadingCallback.shouldInterceptRequest(view, request);
        if (resourceResponse == null) {
            return super.shouldInterceptRequest(view, request);
        }
        return resourceResponse;
    }

    /**
     * Hooks the client forwards to; onPageFinished gets empty HTML when no bridge is set, and
     * overrideUrlLoading returning true keeps the client from loading http(s) URLs itself.
     */
    public interface UrlLoadingCallback {
        void onPageStarted(WebView view, String url, Bitmap originalFavicon);

        void onPageFinished(WebView view, String url, String html);

        boolean overrideUrlLoading(WebView view, String url);

        WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

        void onReceivedError(WebView view, int errorcode, String description,
                             String failingurl);
    }

    /**
     * Page-side bridge: setPage records the current view and URL, and getHtml, called by the
     * script injected in onPageFinished, forwards the html element's innerHTML. As a non-static
     * inner class it uses the enclosing client's activity to reach the UI thread.
     */
    public final class JavaScriptGetHtmlObj {
        private WebView mWebView;
        private String mUrl;
        private UUBookWebViewClient mWebViewClient;

        public JavaScriptGetHtmlObj(UUBookWebViewClient webViewClients) {
            mWebViewClient = webViewClients;
        }

        public void setPage(WebView webView, String url) {
            mWebView = webView;
            mUrl = url;
        }

        /**
         * JavascriptInterface methods run on a WebView background thread, not the UI thread, so
         * the page and callback are read, and the callback told, on the UI thread.
         */
        @JavascriptInterface
        public void getHtml(final String html) {
            Log.d(TAG, "====>html=" + html);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The callback is looked up when the runnable runs, so whatever callback the
                    // client holds at that moment is the one notified.
                    UrlLoadingCallback callback = mWebViewClient.getUrlLoadingCallback();
                    if (callback != null) {
                        callback.onPageFinished(mWebView, mUrl, html);
                    }
                }
            });
        }
    }
}
