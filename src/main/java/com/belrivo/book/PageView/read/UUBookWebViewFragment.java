/*
 * Hosts an in-app browser that opens a web page for a book, blocks third-party requests it treats
 * as ads, and offers a reader mode on chapter pages of known crawl sites. initData resolves the
 * CollBookBean from the arguments and calls initView, which wires the WebView clients, settings
 * and JS bridge before the first load. Each finished page records history and reading progress and
 * then checks the crawl site, which can reveal the reader-mode bar. Tapping that bar crawls
 * chapters into BookRepository and hands the book to the FragmentChangeListener. mCurrentPageUrl
 * is shared by the client callbacks, the ad filter and the reader-mode click.
 */
package com.belrivo.book.PageView.read;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.dialog.WebPageHistoryDialog;
import com.belrivo.book.event.IBusWebViewActionEvent;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.bean.HistoryPageBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.greendaot.local.HistoryPageRepository;
import com.belrivo.book.mvp.UUBookJSBridge;
import com.belrivo.book.mvp.UUBookWebNativeView;
import com.belrivo.book.mvp.UUBookWebViewClient;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.BookCrawlSiteResponse;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.book.util.webmagic.CrawlSite;
import com.belrivo.book.util.webmagic.CrawlUtils;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.DelayLoadDialog;
import com.belrivo.framework.dialog.DialogEditText;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.EncryptUtil;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.umeng.socialize.UMShareAPI;
import com.galsanex.main.R;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UUBookWebViewFragment extends BaseFragment {

    /**
     * Tag常量
     */
    private static final String TAG = UUBookWebViewFragment.class.getCanonicalName();

    /**
     * 参数-URL的Key
     */
    public static final String KEY_URL = "url";
    /**
     * 参数-Title的Key
     */
    public static final String KEY_TITLE = "title";
    /**
     * 参数-BookId的Key
     */
    public static final String KEY_BOOK_ID = "bookId";
    /**
     * 参数-IsErrorCheck的Key
     */
    public static final String KEY_ERROR_CHECK = "isErrorCheck";
    /**
     * 菜单的Action
     */
    private static final int MENU_ACTION_UPLOAD = 0;
    /**
     * Action ids set on the menu items and matched again in onShowPopMenu's item click listener.
     */
    private static final int MENU_ACTION_HISTORY = 1;
    private static final int MENU_ACTION_ADFILTER = 2;
    /**
     * 偏好设置保存的KEY
     */
    private static final String UUBOOK_KEY_FILTER_MODE = "UUBookWebViewActivity-FilterMode";
    /**
     * Preference key for whether the reader-mode confirmation alert is shown; it defaults to true
     * and becomes false once the user ticks the checkbox in that alert.
     */
    private static final String UUBOOK_KEY_FILTER_ALERT = "UUBookWebViewActivity-FilterAlert";

    @BindView(R.id.back_icon)
    ImageView back_icon;//返回按钮
    @BindView(R.id.et_web_title)
    TextView et_web_title; //编辑框标题
    @BindView(R.id.iv_web_fresh)
    ImageView iv_web_fresh; //刷新
    @BindView(R.id.iv_web_lock_tag)
    ImageView iv_web_lock_tag;  //安全、不安全
    @BindView(R.id.forward_icon)
    ImageView forward_icon; //前进
    @BindView(R.id.webview_content)
    WebView webviewContent; //WebView内容显示框
    @BindView(R.id.webview_progressbar)
    ProgressBar mProgressBar; //进度条
    /**
     * Reader-mode bar; successValidCrawlSite shows it only on chapter pages of a known crawl site,
     * and a tap on it leads to clickFilterBg.
     */
    @BindView(R.id.lay_filter_bg)
    LinearLayout lay_filter_bg;

    /*************  Data ***************/

    private int mIsErrorCheck = 0; // 是否需要检查首页链接有效性。
    /**
     * The URL passed in the arguments; onReceivedError prompts for a search only when this URL
     * fails and mIsErrorCheck is above zero.
     */
    private String mFirstUrl = null; // 首次打开的链接
    /**
     * Latest page URL, updated at loading, page start and page finish; isFilterAdUrl uses its host
     * as the first-party reference and clickFilterBg crawls it.
     */
    private String mCurrentPageUrl = null;
    /**
     * 1 blocks third-party requests and 0 allows them; the value is read from preferences with a
     * default of 1 and toggled from the menu.
     */
    private int adFilterMode = 0; //是否需要广告过滤
    /**
     * Book tied to this page; a null book id marks a page that is not stored as a book, which
     * skips record updates and sends bookmarking through login.
     */
    private CollBookBean mBook; // 收藏类
    MenuPopWindow popupWindow = null;

    private UUBookWebNativeView UUBookWebNativeView; //本地方接口
    private UUBookJSBridge jsBridge; //JS本地接口
    /**
     * Loading dialog opened by startCrawlSite; the crawl callbacks and both validation outcomes
     * dismiss it whenever it exists.
     */
    protected DelayLoadDialog mDelayLoadDialog;
    /**
     * Receives the book to open in reader mode, always with position 0; it may be null, so every
     * call site checks it first.
     */
    FragmentChangeListener fragmentChangeListener;

    /**
     * 新建实例方法。
     */
    public static UUBookWebViewFragment newInstance(String title, String url, String bookId, Integer isError) {
        // The literal keys equal the KEY_ constants that initData reads back.
        UUBookWebViewFragment fragment = new UUBookWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("bookId", bookId);
        bundle.putInt("isErrorCheck", isError);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 绘制用户界面。
     */
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        /**
         * 适配平台 4.4 以上有效代码
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 the content panel is pushed down by the status-bar height so the toolbar
            // does not sit under the status bar; its layout params are cast to FrameLayout's.
            View viewTop = rootView.findViewById(R.id.contentPanel);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);

            ((FrameLayout.LayoutParams) viewTop.getLayoutParams()).topMargin = statusBarHeight;
        }

    }

    /**
     * 初始化数据。
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        /**
         * 信息属性显示
         */
        UUBookWebNativeView = new UUBookWebNativeView(getActivity(), webviewContent);

        // Must run after the views are bound, because UUBookWebNativeView and initView use
        // webviewContent.
        Bundle bundle = getArguments();
        String title = bundle.getString(KEY_TITLE);
        String url = bundle.getString(KEY_URL);
        String bookid = bundle.getString(KEY_BOOK_ID);
        Integer isError = bundle.getInt(KEY_ERROR_CHECK);
        if (isError != null) {
            mIsErrorCheck = isError;
        }

        // A stored book is looked up by id when one is given, otherwise by URL in the local
        // collection.
        if (!StringUtils.isEmpty(bookid)) {
            mBook = BookRepository.getInstance().getCollBook(bookid);
        } else {
            mBook = BookRepository.getInstance().getCollBookLocal(url);
        }

        // When neither lookup finds a book, a transient bean without an id keeps the title and URL
        // so that later code always has a non-null mBook.
        if (mBook == null) {
            mBook = new CollBookBean();
            mBook.setTitle(title);
            mBook.setPath(url);
        }
        // 是否需要 广告过滤？ 默认为过滤。
        adFilterMode = SharedPreferencesUtil.getInstance().getInt(UUBOOK_KEY_FILTER_MODE,1);
        // Both URLs start equal; mFirstUrl keeps the entry URL while mCurrentPageUrl follows
        // navigation.
        mCurrentPageUrl = url;
        mFirstUrl = url;
        initView(title, url);

    }

    /**
     * 有效性验证。
     *
     * @param url
     */
    private void validCrawlSite(final String url) {
        // Runs after every finished page and decides whether the reader-mode bar is visible; URLs
        // that are not crawl sites hide it at once.
        if (!CrawlUtils.isCrawlSite(url)) {
            lay_filter_bg.setVisibility(View.GONE);
            return;
        }

        /**
         * 爬虫网站为空？
         */
        CrawlSite site = CrawlUtils.getCrawlSite(url);
        // With no cached site rules, they are fetched from the server, cached through addCrawlSite
        // so startCrawlSite finds them later, and then checked; a reply with no body or site
        // leaves the bar as it was.
        if (site == null) {
            ApiMangerClient.queryBookCrawlSiteRequest(CrawlUtils.getCrawlSiteUrl(url)).compose(XApi.<DataResponse<BookCrawlSiteResponse.Body>>getApiTransformer())
                    .compose(XApi.<DataResponse<BookCrawlSiteResponse.Body>>getScheduler())
                    .compose(this.<DataResponse<BookCrawlSiteResponse.Body>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<BookCrawlSiteResponse.Body>>() {
                        @Override
                        public void onFailure(NetError e) {
                            failedValidCrawlSite(e.getCode(), e.getMessage());
                        }

                        @Override
                        public void onNext(DataResponse<BookCrawlSiteResponse.Body> response) {
                            if (response.body != null && response.body.site != null) {
                                CrawlUtils.addCrawlSite(response.body.site);
                                successValidCrawlSite(url, response.body.site);
                            }
                        }
                    });
        } else {
            successValidCrawlSite(url, site);
        }

    }

    /**
     * Any network failure hides the reader-mode bar; the code and message are ignored.
     */
    private void failedValidCrawlSite(String code, String message) {
        if (mDelayLoadDialog != null) {
            mDelayLoadDialog.dismiss();
        }
        lay_filter_bg.setVisibility(View.GONE);
    }


    private void successValidCrawlSite(String url, CrawlSite site) {
        if (mDelayLoadDialog != null) {
            mDelayLoadDialog.dismiss();
        }
        // The bar appears only when the site maps the URL to a book URL and marks it as chapter
        // content, e.g. a chapter page of a cached site, but not its index page.
        if (site == null || site.getBookUrl(url) == null || !site.isChapterContentUrl(url)) {
            lay_filter_bg.setVisibility(View.GONE);
            return;
        }
        lay_filter_bg.setVisibility(View.VISIBLE);
    }


    /**
     * 开始爬虫网站。
     *
     * @param url
     */
    private void startCrawlSite(String url) {

        // Relies on validCrawlSite having cached the site rules; without them a failure toast is
        // shown.
        CrawlSite site = CrawlUtils.getCrawlSite(url);
        if (site == null) {
            ToastUtils.show(getActivity(), getResources().getString(R.string.book_read_page_filter_failed_tips));
            return;
        }

        if (site == null || site.getBookUrl(url) == null || !site.isChapterContentUrl(url)) {
            return;
        }

        // A book already stored with at least one chapter opens directly in reader mode, with no
        // new crawl.
        CollBookBean book = BookRepository.getInstance().getCollBookLocal(site.getBookUrl(url));
        if (book != null && BookRepository.getInstance().getChapterCount(book.getBookid()) > 0) {
            ToastUtils.show(getActivity(), getResources().getString(R.string.book_read_page_filter_tips), 6);

            if (fragmentChangeListener!=null){
                fragmentChangeListener.onChange(book,0);
            }
            return;
        }

        // The dialog is cancelable, but the crawl callbacks still run after a cancel.
        mDelayLoadDialog = new DelayLoadDialog(getActivity());
        mDelayLoadDialog.setCancelable(true);
        mDelayLoadDialog.show(getResources().getString(R.string.book_read_page_filter_book));

        CrawlUtils.getChaptersAsyc(url, site, book, new CrawlUtils.CrawlListener() {
            @Override
            public void onChapters(CollBookBean book) {
                if (mDelayLoadDialog != null) {
                    mDelayLoadDialog.dismiss();
                }
                // A crawl that yields no chapters goes through onError, so the user sees the same
                // failure toast.
                if (book.getBookChapters() == null || book.getBookChapters().size() <= 0) {
                    onError("1", "chapters not found.", null);
                    return;
                }
                // The book is saved before its chapters, and the in-memory list is cleared only
                // after both saves, so the listener gets a bean without the chapter list.
                BookRepository.getInstance().saveCollBook(book);
                BookRepository.getInstance().saveBookChapters(book.getBookChapters());
                book.setBookChapters(null);
                if (fragmentChangeListener!=null){
                    fragmentChangeListener.onChange(book,0);
                }


            }

            @Override
            public void onChapterContent(Charpter charpter) {

            }

            @Override
            public void onError(String code, String message, Object tag) {
                if (mDelayLoadDialog != null) {
                    mDelayLoadDialog.dismiss();
                }
                ToastUtils.show(getActivity(),
                        getResources().getString(R.string.book_read_page_filter_failed_tips));
            }
        });

    }

    /**
     * 设置标题。
     *
     * @param title
     */
    public void setTitle(String title, String url) {
        // Nothing happens before the WebView is bound or without a URL; the title field shows the
        // URL itself, not the title argument.
        if (url == null || webviewContent == null) return;
        et_web_title.setText(url);
        // The lock icon reflects only the scheme: https shows the locked icon, anything else the
        // unlocked one.
        if (url.startsWith("https://")) {
            iv_web_lock_tag.setImageResource(R.mipmap.web_icon_lock);
        } else {
            iv_web_lock_tag.setImageResource(R.mipmap.web_icon_unlock);
        }
        iv_web_lock_tag.setVisibility(View.VISIBLE);
        iv_web_fresh.setVisibility(View.VISIBLE);

    }

    private void initView(String title, String url) {
        setTitle(title, url);
        UUBookWebViewClient webViewClient = new UUBookWebViewClient(getActivity(), UUBookWebNativeView);
        webViewClient.setOpenActiveView(false);
        webViewClient.setUrlLoadingCallback(new UUBookWebViewClient.UrlLoadingCallback() {
            @Override
            public boolean overrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself; the URL is stored first
                // so that interception sees the new page host.
                mCurrentPageUrl = url;
                if (adFilterMode > 0) {
                    ToastUtils.show(getActivity(), "广告过滤中...");
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "[onReceivedError],errorCode=" + errorCode + ",failingUrl=" + failingUrl);
                // The search prompt appears only when error checking is enabled and the failing
                // URL is the entry URL, excluding error codes -6 and -8; confirming opens search
                // for mBook and closes the activity.
                if (mIsErrorCheck > 0 && failingUrl.equals(mFirstUrl) && errorCode != -6 && errorCode != -8) {
                    AlertPopDialog.alert(getActivity(), null,
                            "当前网站链接无法打开或失效，是否去搜索？",
                            null, null, null,
                            new AlertPopDialog.OnAlertDialogListener() {
                                @Override
                                public void onConfirm(Object obj,boolean isCheck) {
                                    UiKitUtil.startSearchActivityResult(getActivity(), mBook);
                                    getActivity().finish();
                                }

                                @Override
                                public void onCancel(Object obj) {
                                }
                            });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mCurrentPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url, String title) {

                // Callbacks can arrive after the view is gone, so the method stops here when the
                // WebView is null.
                if (webviewContent == null) return;
                mCurrentPageUrl = url;
                updateBottomMenu();

                // 更新 历史浏览记录
                HistoryPageBean historyPage = new HistoryPageBean();
                // History is keyed by book id, or by an empty string for pages with no stored
                // book, which WebPageHistoryDialog also uses; time is in seconds.
                historyPage.setBookid(mBook.getBookid() == null ? "" : mBook.getBookid());
                historyPage.setTime(System.currentTimeMillis() / 1000);
                if (StringUtils.isEmpty(view.getTitle()))
                    historyPage.setTitle(url);
                else
                    historyPage.setTitle(view.getTitle());
                historyPage.setUrl(url);
                HistoryPageRepository.getInstance().insertHistory(historyPage);

                // Record saving and crawl-site checking run on every page finish, so reader mode
                // and progress follow in-page navigation.
                updateReadRecord(mBook); // 更新阅读记录
                validCrawlSite(url); // 校验爬虫网站
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // A request judged to be an ad gets an empty local reply with a MIME type guessed
                // from its extension, so it never goes out to the network; returning null lets the
                // WebView load normally.
                if (isFilterAdUrl(mCurrentPageUrl, request.getUrl())) {

                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString());
                    String mimeType = mime.getMimeTypeFromExtension(extension);
                    return new WebResourceResponse(mimeType, "utf-8", 200, "403",
                            null, new ByteArrayInputStream("".getBytes()));
                }
                return null;
            }
        });
        // Clients, settings and the bridge are all set before loadUrl so the first page is already
        // filtered and tracked.
        webviewContent.setWebViewClient(webViewClient);

        webviewContent.setWebChromeClient(new UUBookWebProgressClient());

        // Web props 准备。 添加User-Agent标识
        WebSettings webSettings = webviewContent.getSettings();
        webSettings.setBuiltInZoomControls(false);
        String ua = webSettings.getUserAgentString();
        // The suffix "+wmyd" marks the app's WebView to servers; onReceivedTitle ignores page
        // titles beginning with "wmyd".
        webviewContent.getSettings().setUserAgentString(ua + "+wmyd");

        WebSettings settings = webviewContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // 添加JS映射接口
        jsBridge = new UUBookJSBridge(getActivity(), UUBookWebNativeView, webviewContent);
        // Page scripts reach the native side through the global object "UUBookJSBridge", which
        // needs JavaScript enabled above.
        webviewContent.addJavascriptInterface(jsBridge, "UUBookJSBridge");

        // 更新底部菜单
        updateBottomMenu();

        mCurrentPageUrl = url;
        webviewContent.loadUrl(mCurrentPageUrl);
    }

    private boolean isFilterAdUrl(String pageUrl, Uri requestUrl) {

        // Requests whose host, after trimming, contains one of these strings are never blocked.
        String[] skipHosts = new String[]{"qhimg.com", "qhres.com", "bdstatic.com"};
        if (adFilterMode <= 0) return false;
        if (pageUrl == null) return false;

        try {
            String requestHost = requestUrl.getHost();
            // With three or more labels the first is dropped, e.g. "img.ads.example.com" becomes
            // "ads.example.com", while "novel.com" stays as it is.
            if (requestUrl.getHost().split("\\.").length >= 3) {
                requestHost = requestHost.substring(requestHost.indexOf(".") + 1);
            }

            for (String host : skipHosts) {
                if (requestHost.contains(host)) {
                    return false;
                }
            }

            URL pageurl = new URL(pageUrl);
            String pageHost = pageurl.getHost();
            if (pageurl.getHost().split("\\.").length >= 3) {
                pageHost = pageHost.substring(pageHost.indexOf(".") + 1);
            }
            if (requestHost.endsWith(pageHost)) return false;
            if (pageHost.endsWith(requestHost)) return false;

            // Stylesheets and PNG/JPEG images from other hosts are allowed, so only other types
            // such as scripts or frames from foreign hosts are blocked.
            if (requestUrl.getPath().endsWith(".css")) return false;
            if (requestUrl.getPath().endsWith(".png")) return false;
            if (requestUrl.getPath().endsWith(".jpg")) return false;

            Log.d(TAG, "isFilterAdUrl: " + requestUrl);
            return true;
        } catch (Exception ex) {
        }

        // Any exception, such as a malformed page URL or a request without a host, lets the
        // request through.
        return false;
    }

    @OnClick({R.id.iv_web_fresh, R.id.back_icon, R.id.iv_web_close, R.id.lay_filter_bg,
            R.id.forward_icon, R.id.iv_web_bookmark, R.id.iv_menu_more})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.iv_web_fresh:
                // Reloads whatever URL the WebView currently shows, not the entry URL.
                webviewContent.loadUrl(webviewContent.getUrl());
                break;
            case R.id.iv_web_close:
                // 更新阅读记录
                if (mBook.getBookid() != null)
                    updateReadRecord(mBook);
                // Progress is saved only for a stored book before the activity finishes.
                closeActivity();
                break;
            case R.id.forward_icon:
                onForwardPressed();
                break;
            case R.id.iv_web_bookmark:
                onAddWebMark(false);
                break;
            case R.id.iv_menu_more:
                onShowPopMenu(view);
                break;
            case R.id.lay_filter_bg:
                clickFilterBg();
                break;
        }
    }



    private void clickFilterBg() {
        // While the preference holds its default of true, a confirmation alert appears; confirming
        // with the box ticked stores false so later taps crawl at once, and the cancel button
        // keeps the original page.
        boolean isFilterAlert = SharedPreferencesUtil.getInstance().getBoolean(UUBOOK_KEY_FILTER_ALERT, true);
        if (!isFilterAlert) {
            startCrawlSite(mCurrentPageUrl);
            return;
        }
        AlertPopDialog.alert(getActivity(),
                "是否启用阅读模式？", null,
                null, "启用", "原网页阅读",
                "下次不再提醒", true,
                new AlertPopDialog.OnAlertDialogListener() {

                    @Override
                    public void onConfirm(Object obj,boolean isCheck) {
                        if (isCheck)
                            SharedPreferencesUtil.getInstance().putBoolean(UUBOOK_KEY_FILTER_ALERT, false);
                        startCrawlSite(mCurrentPageUrl);
                    }

                    @Override
                    public void onCancel(Object obj) {
                    }
                });
    }

    // 分享
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMShare SDK so share flows started from this page get their
        // callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示菜单
     *
     * @param view
     */
    private void onShowPopMenu(View view) {

        // A new popup is built on each tap, so the filter item's icon matches adFilterMode at that
        // moment.
        popupWindow = new MenuPopWindow(context);

        List<MenuPopWindow.BuilderItem> list = new ArrayList<>();
        list.add(new MenuPopWindow.BuilderItem().setIcon(R.mipmap.web_icon_upload).setTitle("净化上报").setAction(MENU_ACTION_UPLOAD));
        list.add(new MenuPopWindow.BuilderItem().setIcon(R.mipmap.web_icon_history).setTitle("浏览历史").setAction(MENU_ACTION_HISTORY));
        if (adFilterMode == 1) {
            list.add(new MenuPopWindow.BuilderItem().setIcon(R.mipmap.guide_check_selected).setTitle("广告拦截").setAction(MENU_ACTION_ADFILTER));
        } else {
            list.add(new MenuPopWindow.BuilderItem().setIcon(R.mipmap.guide_check_unselect).setTitle("广告拦截").setAction(MENU_ACTION_ADFILTER));
        }
        popupWindow.setList(list);
        popupWindow.showAtDropDownLeft(view, true);
        popupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MenuPopWindow.BuilderItem item) {
                if (item.action == MENU_ACTION_UPLOAD) {
                    onUploadFilter();
                } else if (item.action == MENU_ACTION_HISTORY) {
                    onShowWebPageHistory();
                } else if (item.action == MENU_ACTION_ADFILTER) {
                    // Toggles between 1 and 0, persists the choice, and reloads the page, because
                    // shouldInterceptRequest only affects requests made after the change.
                    adFilterMode = (adFilterMode == 1) ? 0 : 1;
                    SharedPreferencesUtil.getInstance().putInt(UUBOOK_KEY_FILTER_MODE, adFilterMode);
                    webviewContent.loadUrl(webviewContent.getUrl());
                }
            }
        });
    }

    /**
     * 浏览历史
     */
    private void onShowWebPageHistory() {
        // Shows history stored under the current book id, or under "" for unsaved pages, and loads
        // the chosen entry in this WebView.
        new WebPageHistoryDialog(getActivity(), mBook.getBookid() == null ? "" : mBook.getBookid(),
                new WebPageHistoryDialog.OnHistoryItemClickListener() {
                    @Override
                    public void onClick(HistoryPageBean history) {
                        webviewContent.loadUrl(history.getUrl());
                    }
                }).show();
    }

    /**
     * 上传过滤器
     */
    public void onUploadFilter() {
        // Shows a fixed acknowledgement alert with one confirm button; neither callback does
        // anything.
        AlertPopDialog.alert(getActivity(),
                "网页净化上报成功",
                "我们会尽快处理，感谢亲的支持！",
                null, "我知道了", null,
                null, false,
                new AlertPopDialog.OnAlertDialogListener() {
                    @Override
                    public void onConfirm(Object obj,boolean isCheck) {
                    }

                    @Override
                    public void onCancel(Object obj) {
                    }
                });
    }

    /**
     * 添加收藏。
     */
    public void onAddWebMark(final boolean isCheckBook) {
        // A page with no stored book needs login, then a name for the new book, then a shelf
        // folder; only after the folder is chosen does mBook become the new book.
        if (mBook.getBookid() == null) {
            PermissionLoginUtil.requestPermission(getActivity(), "LOGIN", new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    DialogEditText dialog = new DialogEditText(getActivity(), false, new DialogEditText.EditCompleteListener() {
                        @Override
                        public void callback(final String name) {
                            // The new bean takes its id from the current URL, and the name typed
                            // in the dialog replaces the page title.
                            final CollBookBean newBook = createCollectionBean();
                            newBook.setTitle(name);
                            newBook.setAuthor("");

                            UiKitUtil.addBookShelfCollection(context, newBook, new BookFolderSelectorDialog.OnFolderChangeListener() {
                                @Override
                                public void onSelectedFolder(ShelfFolder folder) {
                                    // mBook is replaced only here, so a cancelled dialog or folder
                                    // choice leaves the earlier unsaved bean in place.
                                    mBook = newBook;
                                    mBook.setIsCollection("1");
                                    updateReadRecord(mBook);

                                    ToastUtils.show(getActivity(), R.string.book_read_join_yes);
                                }

                                @Override
                                public void onAddFolder(ShelfFolder folder) {

                                }
                            });
                        }
                    });

                    dialog.setDefaultVal(webviewContent.getTitle())
                            .setOkBtn("收藏")
                            .setTitle("修改收藏名称")
                            .show();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                }
            });
        } else {
            // A book that already exists is just marked collected and saved with the current
            // progress.
            mBook.setIsCollection("1");
            updateReadRecord(mBook);

            ToastUtils.show(getActivity(), R.string.book_read_join_yes);
        }
    }

    /**
     * Web页面的前进点击事件。
     */
    public void onForwardPressed() {
        // When there is no forward history, the forward button is disabled instead of navigating.
        if (webviewContent != null && webviewContent.canGoForward()) {
            webviewContent.goForward();
        } else {
            forward_icon.setEnabled(false);
        }
    }


    /**
     * Web页面的后退点击事件。
     */
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only at its start.
        if (webviewContent != null && webviewContent.canGoBack()) {
            webviewContent.goBack();
        } else {
            back_icon.setEnabled(false);
            closeActivity();
        }
    }

    /**
     * 更新底部菜单
     */
    private void updateBottomMenu() {
        // Each button is enabled and uses the active icon only when its direction has history;
        // otherwise it is disabled with the dimmed icon.
        if (webviewContent != null && webviewContent.canGoBack()) {
            back_icon.setEnabled(true);
            back_icon.setImageResource(R.mipmap.web_icon_back1);
        } else {
            back_icon.setEnabled(false);
            back_icon.setImageResource(R.mipmap.web_icon_back2);
        }

        if (webviewContent != null && webviewContent.canGoForward()) {
            forward_icon.setEnabled(true);
            forward_icon.setImageResource(R.mipmap.web_icon_forward1);
        } else {
            forward_icon.setEnabled(false);
            forward_icon.setImageResource(R.mipmap.web_icon_forward2);
        }
    }


    /**
     * Feeds load progress into the progress bar and page titles into the title bar.
     */
    class UUBookWebProgressClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar == null) return;
            mProgressBar.setProgress(newProgress);
            // The bar stays visible below 100 and hides at 100.
            if (newProgress < 100)
                mProgressBar.setVisibility(View.VISIBLE);
            else
                mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and those starting with weixin, alipay or wmyd are ignored, so the
            // previous text stays.
            if (StringUtils.isEmpty(title) || title.startsWith("weixin") || title.startsWith("alipay")
                    || title.startsWith("wmyd")) {
                return;
            }

            setTitle(title, view.getUrl());
        }
    }


    @Override
    public void onDestroy() {

        // The WebView is destroyed before super.onDestroy, and the native view's receiver is
        // unregistered, so no callbacks reach a dead fragment.
        if (webviewContent != null) {
            webviewContent.destroy();
        }

        if (UUBookWebNativeView != null)
            UUBookWebNativeView.unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PageName.BOOK_READ_NATIVE.getValue();
    }


    /**
     * Runs on the main thread; event id 1 plays an award video, taking "num" and "awardName" as
     * strings from the event map and passing the whole map along.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewActionEvent(IBusWebViewActionEvent event) {

        // 事件1：播放广告奖励视频
        if (event.eventId == 1) {
            Map<String, Object> datas = event.getEventKeys();
            UUBookWebNativeView.playAdAwardVideo(datas, (String) datas.get("num"), (String) datas.get("awardName"), true);
        }
    }

    /***
     * @描述：关闭界面
     * */
    private void finishActivity() {
        // From API 21, finishAfterTransition lets exit transitions play; older versions finish at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAfterTransition();
        } else {
            getActivity().finish();
        }
    }

    /**
     * 更新阅读记录。
     */
    private void updateReadRecord(CollBookBean book) {
        try {
            // Pages without a stored book are skipped; for content type "P" the path and chapter
            // name follow the current page when its URL changed.
            if (book.getBookid() == null) return;

            // 包括链接地址等。
            if (book.getContenttype().equals("P") && !book.getPath().equals(webviewContent.getUrl())) {
                book.setPath(webviewContent.getUrl());
                book.setChaptername(webviewContent.getTitle());
            }

            // For type "W" the current URL is matched to a stored chapter; a match sets the
            // chapter and marks it read, and the last-read time is stamped even with no match.
            if (book.getContenttype().equals("W")) {
                Charpter charpter = BookRepository.getInstance().getChapterByUrl(book.getBookid(), webviewContent.getUrl());
                if (charpter != null) {
                    book.setChapterorder(charpter.getChapterorder());
                    book.setChaptername(charpter.getChaptername());
                    book.setCharpterpos(1);

                    // The record's chapter index is zero-based, e.g. chapter order 5 is saved as
                    // 4; a new record starts at page position 1.
                    BookRecordBean record = BookRepository.getInstance().getBookRecord(book.getBookid());
                    if (record == null) {
                        record = new BookRecordBean();
                        record.setBookId(book.getBookid());
                        record.setPagePos(1);
                    }
                    record.setChapter(book.getChapterorder() - 1);

                    BookRepository.getInstance().saveBookRecord(record);
                    BookRepository.getInstance().saveBookReadChapter(book.getBookid(), charpter.getChapterid(), true);
                }
                book.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            }
            // The book is saved for every type; any exception, such as a null content type,
            // silently drops the whole update.
            BookRepository.getInstance().saveCollBook(book);
        } catch (Exception ex) {
        }
    }

    /**
     * Activity关闭事件。
     */
    private void closeActivity() {
        finishActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uubook_webview;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 创建收藏
     */
    private CollBookBean createCollectionBean() {
        final CollBookBean newBook = new CollBookBean();

        // The id is a hash of the MD5 of the current URL, so bookmarking the same URL twice gives
        // the same id.
        newBook.setBookid("" + EncryptUtil.hashValue(EncryptUtil.md5(webviewContent.getUrl())));
        newBook.setTitle(webviewContent.getTitle());
        newBook.setPath(webviewContent.getUrl());
        newBook.setContenttype("P");
        // The union id joins type and id, e.g. "P--" followed by the hashed id; the bean starts
        // uncollected ("0") until onAddWebMark marks it.
        newBook.setUnionid(newBook.getContenttype() + "--" + newBook.getBookid());
        newBook.setIsCollection("0"); // 默认未收藏

        return newBook;
    }


    /**
     * Callback that tells the host to switch to reader mode for a book; pos is the start position,
     * always 0 in this fragment.
     */
    public interface FragmentChangeListener {
        void onChange(CollBookBean book,int pos);
    }

    /**
     * The listener may be set at any time or left unset; reader-mode hand-off is skipped while it
     * is null.
     */
    public void setFragmentChangeListener(FragmentChangeListener fragmentChangeListener) {
        this.fragmentChangeListener = fragmentChangeListener;
    }
}
