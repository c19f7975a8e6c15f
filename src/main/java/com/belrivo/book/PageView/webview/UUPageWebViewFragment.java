/*
 * Hosts a general in-app web page in a WebView with pull-to-refresh, a native JS bridge, download
 * handling and title reporting. newInstance stores a page description; initData reads it, wires
 * the WebView in initView and registers on the event bus, which onDestroy undoes. initView decides
 * where the URL comes from: a named page, or one with getIsSSO() == 1, is resolved through a
 * server request whose result reaches onSuccessPage, while any other page loads its URL directly.
 * The progress client keeps the bar and the refresh spinner in step with loading and passes page
 * titles to an optional listener.
 */
package com.belrivo.book.PageView.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivo.book.PageView.User.UserRegisterViewActivity;
import com.belrivo.book.appupdate.DownLoadApk;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.event.IBusWebViewActionEvent;
import com.belrivo.book.mvp.UUBookJSBridge;
import com.belrivo.book.mvp.UUBookWebNativeView;
import com.belrivo.book.mvp.UUBookWebViewClient;
import com.belrivo.book.mvp.bean.UUWebPage;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryH5PageResponse;
import com.belrivo.book.util.FileUtils;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMShareAPI;
import com.galsanex.main.R;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UUPageWebViewFragment extends BaseFragment {
    private static final String TAG = UUPageWebViewFragment.class.getName();

    public static final String KEY_PAGE_PARAM = "PAGE";

    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.webview_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    private UUBookWebNativeView UUBookWebNativeView;
    private UUBookJSBridge jsBridge;

    /**
     * Page description taken from the arguments; getPageName reads it, so it stays null until
     * initData runs.
     */
    private UUWebPage mPage;

    /**
     * Must be set before initData to receive the initial title from the page description; after
     * that it only receives titles the WebView reports.
     */
    private OnTitleChangeListener onTitleChangeListener;

    /**
     * @return A new instance of fragment UUPageWebViewFragment.
     */
    public static UUPageWebViewFragment newInstance(UUWebPage page) {
        UUPageWebViewFragment fragment = new UUPageWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PAGE_PARAM, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on arguments set through newInstance; without them getArguments() returns null
        // and this line throws.
        mPage = getArguments().getParcelable(KEY_PAGE_PARAM);
        initView(mPage);
        // Registered after the WebView is set up, so events handled by onWebViewActionEvent find
        // the native view in place.
        BusProvider.getEventBus3().register(this);
    }

    private void initView(UUWebPage page) {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whatever URL the WebView currently shows, which can differ from the
                // first one after navigation.
                webviewContent.loadUrl(webviewContent.getUrl());
            }
        });
        // Scheme the refresh colors
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        if (onTitleChangeListener != null) {
            // Sends the description's title before any page loads; titles from loaded pages
            // replace it later through onReceivedTitle.
            onTitleChangeListener.onTitleReceive(mPage.getTitle());
        }

        UUBookWebNativeView = new UUBookWebNativeView(getActivity(), webviewContent);
        webviewContent.setWebViewClient(new UUBookWebViewClient(getActivity(), UUBookWebNativeView));
        webviewContent.setWebChromeClient(new UUBookWebProgressClient());
        webviewContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // apk 交给应用内下载，其它交给浏览器打开
                if (url.endsWith(".apk")) {
                    DownLoadApk.download(getActivity(), url, FileUtils.getFileName(url), getResources().getString(R.string.app_down_title), "");
                    ToastUtils.show(getActivity(), R.string.app_down_process);
                } else {
                    // Other downloads go to another app through a browsable VIEW intent;
                    // startActivity throws ActivityNotFoundException if no app handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri myblogUri=Uri.parse(url);
                    intent.setData(myblogUri);
                    startActivity(intent);
                }
            }
        });

        WebSettings webseting = webviewContent.getSettings();
        webseting.setBuiltInZoomControls(false);

        //添加ua
        String oldUa = webseting.getUserAgentString();
        String newUa = oldUa + "+wmyd";
        webviewContent.getSettings().setUserAgentString(newUa);
        //支持H5，js交互
        WebSettings websetting = webviewContent.getSettings();
        websetting.setJavaScriptEnabled(true);
        websetting.setDomStorageEnabled(true);

        // Unlike the search fragment, this attaches the bridge unconditionally, so every page
        // loaded here can reach it.
        jsBridge = new UUBookJSBridge(getActivity(), UUBookWebNativeView, webviewContent);
        webviewContent.addJavascriptInterface(jsBridge, "UUBookJSBridge");

        // A non-empty page name queries the server by name, a page with getIsSSO() == 1 queries it
        // with its URL, and any other page loads its URL as is.
        if (!StringUtils.isEmpty(page.getPageName())) {
            getPageUrl(page.getPageName(), null);
        }else if(page.getIsSSO() == 1){
            getPageUrl(null, page.getUrl());
        }
        else {
            onSuccessPage(page.getUrl());
        }

    }

    public void getPageUrl(String pageName, String url) {
        // The request is bound to the fragment lifecycle, so a reply that arrives after teardown
        // is dropped; onNext loads the URL from the response body, and a failure shows the API
        // error message.
        ApiMangerClient.QueryH5PageRequest(pageName, url).compose(XApi.<DataResponse<QueryH5PageResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryH5PageResponse.Body>>getScheduler())
                .compose(this.<DataResponse<QueryH5PageResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryH5PageResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        onFailedPage(e.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryH5PageResponse.Body> data) {
                        onSuccessPage(data.body.url);
                    }
                });
    }

    public void onSuccessPage(String url){
        webviewContent.loadUrl(url);
    }

    public void onFailedPage(String message){
        // Shows nothing when the fragment has no context or the message is empty.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return from the login screen tells the native view that login succeeded, whatever the
        // result code.
        if (requestCode == UserRegisterViewActivity.REQUEST_LOGIN_REQUEST_CODE) {
            UUBookWebNativeView.loginSuccess();
        }

        // Every result, login or not, is also passed to UMShareAPI.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    public void loginSuccess() {
        UUBookWebNativeView.loginSuccess();
    }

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
        // down, and the bus registration is removed last.
        if (webviewContent != null) {
            webviewContent.destroy();
        }
        if (UUBookWebNativeView != null)
            UUBookWebNativeView.unRegisterReceiver();
        super.onDestroy();
        BusProvider.getEventBus3().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewActionEvent(IBusWebViewActionEvent event) {
        // Only event id 1 is handled: it reads "num" and "awardName" from the event's key map as
        // Strings and asks the native view to play the award video.
        if (event.eventId == 1) {
            Map<String, Object> map = event.getEventKeys();
            UUBookWebNativeView.playAdAwardVideo(map, (String) map.get("num"), (String) map.get("awardName"), true);
        }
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
        return R.layout.fragment_uupage_webview;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public String getPageName() {
        // Falls back to the fixed web-page name when there is no page or the page has no name.
        if (mPage != null && mPage.getPageName() != null) {
            return mPage.getPageName();
        } else {
            return PageName.WEB_PAGE.getValue();
        }
    }

    public void appBarOnOffChanged(int status) {
        //nothing to do.
    }

    /**
     * Ties the bar and the refresh spinner to loading. Below 100 both show; for example, 30 sets
     * the bar to 30 and starts the spinner if it is idle. At 100 both stop.
     */
    class UUBookWebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);

            if (newProgress < 100) {
                mProgressBar.setVisibility(View.VISIBLE);

                if (!swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(true);
                }
            } else {
                swipeLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!StringUtils.isEmpty(title)) {
                // Empty titles, and titles starting with any of these three prefixes, are not
                // passed on.
                if (!title.startsWith("weixin") && !title.startsWith("alipay") && !title.startsWith("wmyd")) {
                    if (onTitleChangeListener != null) {
                        onTitleChangeListener.onTitleReceive(title);
                    }
                }
            }
        }
    }


    /**
     * Receives the title to display: first the description's title, then titles from loaded pages.
     */
    public interface OnTitleChangeListener {
        public void onTitleReceive(String title);
    }

    public OnTitleChangeListener getOnTitleChangeListener() {
        return onTitleChangeListener;
    }

    public void setOnTitleChangeListener(OnTitleChangeListener onTitleChangeListener) {
        this.onTitleChangeListener = onTitleChangeListener;
    }

}
