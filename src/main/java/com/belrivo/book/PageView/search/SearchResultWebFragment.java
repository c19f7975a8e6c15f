/*
 * Shows search-engine results for a book inside a WebView and keeps result browsing in place.
 * newInstance packs the book, engine URL prefix and URL pattern into arguments; initData reads
 * them back, then builds the native view, the WebView client with its loading callback, the
 * progress client and the JS bridge, and finally calls search to load the first query. Every load
 * that stays in this WebView goes through exposeBridgeFor first, so the bridge field must be set
 * before search runs. Links the pattern does not match open in a separate web activity instead of
 * loading here.
 */
package com.belrivo.book.PageView.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.UUBookJSBridge;
import com.belrivo.book.mvp.UUBookWebNativeView;
import com.belrivo.book.mvp.UUBookWebViewClient;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.utils.StringUtils;
import com.galsanex.main.R;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultWebFragment extends BaseFragment {
    private static final String TAG = SearchResultWebFragment.class.getName();

    public static final String PARAM_NAME_SEARCH_ENGINE_URL = "SEARCH_ENGINE_URL";
    public static final String PARAM_NAME_SEARCH_ENGINE_PATTERN = "SEARCH_ENGINE_URL_PATTERN";

    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.webview_progressbar)
    ProgressBar mProgressBar;

    /**
     * Native-side helper shared by the WebView client and the JS bridge; onDestroy calls its
     * unRegisterReceiver.
     */
    private UUBookWebNativeView UUBookWebNativeView;
    private UUBookJSBridge jsBridge;

    private CollBookBean searchBook;
    /**
     * URL prefix that the encoded query is appended to; it stays empty until initData reads the
     * arguments, and Bundle.getString gives null if that key is absent.
     */
    protected String mEngineUrl = "";
    /**
     * Regex tested against each URL the page navigates to; when it is empty, every link stays in
     * this WebView.
     */
    protected String mEnginePattern = "";

    /**
     * initData reads these arguments back; the book key is written as a literal in both places, so
     * the two must change together.
     */
    public static SearchResultWebFragment newInstance(CollBookBean book, String engineUrl, String enginePattern) {
        SearchResultWebFragment fragment = new SearchResultWebFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SEARCH_KEY_BOOK", book);
        bundle.putString(PARAM_NAME_SEARCH_ENGINE_URL, engineUrl);
        bundle.putString(PARAM_NAME_SEARCH_ENGINE_PATTERN, enginePattern);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 用书名加后缀词拼出搜索引擎的链接并加载。
     */
    public void search(CollBookBean collBookBean) {

        try {
            searchBook = collBookBean;

            // The suffix comes from system parameters and falls back to the default given here; it
            // is joined to the title with a space before encoding.
            String suffix = LoginUtil.getInstance().getSysParams("WSSWordsSuffix", "小说");
            String searchUrl = mEngineUrl + URLEncoder.encode(searchBook.getTitle() + " " + suffix, "utf-8");

            Log.i(TAG, "search,key=" + searchBook.getTitle() + ",url=" + searchUrl);

            // The bridge is attached or removed before loadUrl, so the decision applies to the
            // page about to load.
            exposeBridgeFor(searchUrl);
            webviewContent.loadUrl(searchUrl);
        } catch (Exception e) {
            Log.e(TAG, "search,e=" + e);
        }

    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            searchBook = getArguments().getParcelable("SEARCH_KEY_BOOK");
            mEngineUrl = getArguments().getString(PARAM_NAME_SEARCH_ENGINE_URL);
            mEnginePattern = getArguments().getString(PARAM_NAME_SEARCH_ENGINE_PATTERN);
        }
        // Built here, after view binding, because both the native view and the client need the
        // bound WebView.
        UUBookWebNativeView = new UUBookWebNativeView(getActivity(), webviewContent);
        final UUBookWebViewClient webclient = new UUBookWebViewClient(getActivity(), UUBookWebNativeView);
        webclient.setUrlLoadingCallback(new UUBookWebViewClient.UrlLoadingCallback() {
            @Override
            public boolean overrideUrlLoading(WebView view, String url) {
                //如果是规则内的url，不需要再跳转一次，直接在本地打开就好。
                if (StringUtils.isEmpty(mEnginePattern)) {
                    // With no pattern, every link loads in place; returning false lets the WebView
                    // follow it after the bridge decision for the new URL.
                    exposeBridgeFor(url);
                    return false;
                }
                try {
                    // find() matches anywhere in the URL, ignoring case; an invalid pattern throws
                    // and is swallowed, so the link falls through to the separate activity.
                    Pattern pattern = Pattern.compile(mEnginePattern, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.find()) {
                        exposeBridgeFor(url);
                        return false;
                    }
                } catch (Exception e) {
                }

                // Returning true stops this WebView from loading the URL, which opens in its own
                // web activity instead.
                UiKitUtil.startUUBookWebActivity(getActivity(), "", url, "");
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url, String title) {
                // On pages whose URL contains this host string, anchors carrying the given class
                // string are hidden after load.
                if (url.contains("m.sm.cn")) {
                    webclient.hidePageElement(view, "a", "c-e-button--v1_0_0 c-e-btn c-e-btn-m strong c-margin-top-m js-quark-jump-btn");
                }
                // Closes any keyboard left open each time a page finishes.
                hideSoftInput();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return null;
            }
        });
        webviewContent.setWebViewClient(webclient);
        webviewContent.setWebChromeClient(new UUBookWebProgressClient());

        WebSettings webseting = webviewContent.getSettings();
        webseting.setBuiltInZoomControls(false);

        //添加ua
        String oldUa = webseting.getUserAgentString();
        // The marker is appended to the WebView's default user agent rather than replacing it.
        String newUa = oldUa + "+wmyd";
        webviewContent.getSettings().setUserAgentString(newUa);
        //支持H5，js交互
        WebSettings websetting = webviewContent.getSettings();
        // JavaScript and DOM storage are enabled before the first load, which search triggers
        // below.
        websetting.setJavaScriptEnabled(true);
        websetting.setDomStorageEnabled(true);

        // Must exist before search below, since exposeBridgeFor passes this object to
        // addJavascriptInterface.
        jsBridge = new UUBookJSBridge(getActivity(), UUBookWebNativeView, webviewContent);

        //启动网页链接
        search(searchBook);

    }

    /**
     * The native bridge is given only to pages of the book server's own host, not to a search
     * engine's. Set before a page loads, it holds for that page.
     */
    private void exposeBridgeFor(String url) {
        // Hosts are compared ignoring case; if the base URL has no host, or the page URL has none,
        // the bridge is removed.
        String ownHost = Uri.parse(ApiMangerClient.getBaseUrl()).getHost();
        if (ownHost != null && ownHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
            webviewContent.addJavascriptInterface(jsBridge, "UUBookJSBridge");
        } else {
            webviewContent.removeJavascriptInterface("UUBookJSBridge");
        }
    }

    public void appBarOnOffChanged(int status) {
        //nothing to do.
    }

    /**
     * Returns true when the WebView handled back by going to its previous page, and false so the
     * caller can handle it.
     */
    public boolean onBackPressed() {
        if (webviewContent != null && webviewContent.canGoBack()) {
            webviewContent.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed first, then the receiver is released, then the base class tears
        // down.
        if (webviewContent != null) {
            webviewContent.destroy();
        }
        if (UUBookWebNativeView != null)
            UUBookWebNativeView.unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onStartLazy() {
        super.onStartLazy();

    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result_webview;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public String getPageName() {
        return PageName.SEARCH_RESULT_WEB.getValue();
    }

    /**
     * 关闭输入法面板
     *
     */
    private void hideSoftInput() {
        // Returns early when detached, or when no focused view has a window token, since
        // hideSoftInputFromWindow needs that token.
        if (getActivity() == null) {
            return;
        }
        View v = getActivity().getCurrentFocus();
        if (v == null || v.getWindowToken() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Mirrors load progress from 0 to 100 on the bar: 40 shows the bar at 40, and 100 hides it.
     */
    class UUBookWebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The binding's unbind sets this field to null, so progress callbacks that arrive
            // after that are ignored.
            if (mProgressBar == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);

            if (newProgress < 100) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
