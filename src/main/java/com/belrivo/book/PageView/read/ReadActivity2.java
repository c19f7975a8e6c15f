/*
 * Shows one book page by page. onCreate takes a CollBookBean and a chapter order from the
 * launching Intent, and initData builds a PageLoader from the PageView and asks the
 * BookReadPresent2 presenter for the start page and share info. The presenter answers through
 * showChapterList, finishChapter, finishPayChapter and errorChapter, which only act on the chapter
 * the loader is still loading. Over the page sit top and bottom menus, a drawer with chapter and
 * bookmark lists, a settings dialog and a pay dialog. A bound ChapterDownloadService feeds
 * download state to the more-menu popup. Events from the listen-aloud player move a highlighted
 * position through a Handler that pauses after touches, while a content observer and a broadcast
 * receiver keep brightness, battery and time current.
 */
package com.belrivo.book.PageView.read;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.dfqin.grantor.PermissionListener;
import com.belrivo.book.Adapter.BookAdapter.ChapterListAdapter;
import com.belrivo.book.Adapter.BookAdapter.MarkBeanListAdapter;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.ReChargeVipActivity;
import com.belrivo.book.PageView.read.dialog.BookPayDialog2;
import com.belrivo.book.PageView.read.dialog.ReadSettingDialog;
import com.belrivo.book.banner.UUSDKNativeBannerView;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.DraggableFloatView;
import com.belrivo.book.base.FloatActionController;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.SharePopBottomDialog;
import com.belrivo.book.event.AddShelfEvent;
import com.belrivo.book.greendaot.bean.BookMarkBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.present.BookReadPresent2;
import com.belrivo.book.readveiw.listener.event.ListenerEvent;
import com.belrivo.book.readveiw.listener.listener.ListenerBookPlayData;
import com.belrivo.book.readveiw.listener.listener.ListenerBookService;
import com.belrivo.book.readveiw.listener.listener.ListenerPageChapter;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.book.readveiw.page.AdSDKViewBuilder;
import com.belrivo.book.readveiw.page.ListenerTxtPage;
import com.belrivo.book.readveiw.page.PageLoader;
import com.belrivo.book.readveiw.page.PageView;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.PageEnum;
import com.belrivo.book.util.PermissionManager;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.BrightnessUtils;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.SystemBarUtils;
import com.belrivo.framework.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/****************************************************************************************

 ClassName:           		ReadActivity2
 Description:               阅读页面2


 *****************************************************************************************/
public class ReadActivity2 extends BaseActivity<BookReadPresent2> implements ChapterDownloadService.OnChapterDownloadListener {

    /**
     * Log tag for this screen's messages.
     */
    private final static String TAG = "ReadActivity";
    /**
     * Intent extra key for the Parcelable CollBookBean. onCreate falls back to an empty
     * CollBookBean when the extra is absent.
     */
    public static final String EXTRA_BOOK = "extra_book";
    /**
     * Intent extra key for the chapter order to open, counted from 1. startReading reads it with a
     * default of 0 and onNewIntent with a default of 1.
     */
    public static final String EXTRA_CHAPTER_ORDER = "extra_chapter";
    /**
     * Request code checked in onActivityResult. When that request returns, the full-screen setting
     * is read again and the bottom menu margin and navigation bar follow it.
     */
    public static final int REQUEST_FULLSCREEN_SETTING = 1;

    // 亮度调节的模式
    private final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    /**
     * Together with the mode URI, these are the three settings URIs that registerBrightObserver
     * watches and that mBrightObserver compares against.
     */
    private final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Looked up by a raw settings name. Its changes are acted on only while automatic brightness
     * is on.
     */
    private final Uri BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * Native ad container handed, together with the page view, to AdSDKViewBuilder in initData.
     */
    @BindView(R.id.ad_view_group)
    NativeAdContainer mAdViewGroup;
    /**
     * Draws the book text and supplies the PageLoader that does paging and chapter loading.
     */
    @BindView(R.id.read_pv_page)
    PageView mPvPage;
    @BindView(R.id.read_theme_bg_ll)
    RelativeLayout mReadBgLl;
    /**
     * Banner slot made visible when the menu opens and isShowNativeAd allows it, and hidden again
     * when the menu closes.
     */
    @BindView(R.id.item_banner)
    FrameLayout mAdBannerContainer;
    /*************************top menu****************************************/
    @BindView(R.id.read_abl_top_menu)
    RelativeLayout mReadAblTopMenu;
    /**
     * An ImageView despite its name. Tapping it starts the listen flow: VIP check, permission
     * request, then the listener screen.
     */
    @BindView(R.id.tvBookReadReading)
    ImageView mTvBookReadReading;
    @BindView(R.id.tvBookReadTocTitle)
    TextView mTvBookReadTocTitle;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    /**
     * Hidden by initTopMenu for books that have a local path.
     */
    @BindView(R.id.tvBookReadIntroduce)
    ImageView mTvBookReadIntroduce;
    /**
     * Opens the more-menu popup. Like the introduce icon, it is hidden for books with a local
     * path.
     */
    @BindView(R.id.tvBookReadMore)
    ImageView mTvBookReadMore;
    /*************************top menu****************************************/

    /*************************bottom menu****************************************/
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mReadLlBottomMenu;
    /**
     * Shows "page/total" while the chapter seek bar moves, and is hidden when the drag ends or a
     * chapter request starts.
     */
    @BindView(R.id.read_tv_page_tip)
    TextView mReadTvPageTip;
    /**
     * Progress is the page index inside the current chapter. onPageCountChange sets max to the
     * page count minus one.
     */
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mReadSbChapterProgress;
    /**
     * Moves to the previous chapter through the PageLoader.
     */
    @BindView(R.id.read_tv_pre_chapter)
    TextView mReadTvPreChapter;
    /**
     * Moves to the next chapter through the PageLoader.
     */
    @BindView(R.id.read_tv_next_chapter)
    TextView mReadTvNextChapter;

    /**
     * Opens the chapter drawer, scrolled to the current chapter.
     */
    @BindView(R.id.tvBookReadToc)
    TextView mTvBookReadToc;
    @BindView(R.id.tvBookReadToc_v)
    ImageView mTvBookReadTocV;

    /**
     * Toggles night mode. toggleNightMode rewrites its label so it names the mode a tap would
     * switch to.
     */
    @BindView(R.id.tvBookReadMode)
    TextView mTvBookReadMode;

    @BindView(R.id.tvBookReadMode_v)
    ImageView mTvBookReadModeV;

    @BindView(R.id.tvBookReadSettings)
    TextView mTvBookReadSettings;
    @BindView(R.id.tvBookReadSettings_v)
    ImageView mTvBookReadSettingsV;

    /**
     * Label set by updateShelfView to show whether the book is already on the shelf.
     */
    @BindView(R.id.tvBookadd)
    TextView mTvBookadd;

    @BindView(R.id.tvBookadd_v)
    ImageView mTvBookaddV;

    /**
     * Divider whose colour toggleNightMode sets per theme.
     */
    @BindView(R.id.bottom_line)
    View mBottomLine;

    /*************************bottom menu****************************************/

    @BindView(R.id.read_dl_slide)
    DrawerLayout mReadDlSlide;

    /*******************   目录、书签top ****************************************/

    @BindView(R.id.chapter_top)
    TextView mChapterTop;
    /**
     * Tab that switches the drawer to the bookmark list. The active tab gets the primary colour.
     */
    @BindView(R.id.mark_top)
    TextView mMarkTop;
    /******************* 目录、书签 top ****************************************/

    /**************************** 目录 ***********************************************/
    @BindView(R.id.chapter_num)
    TextView mChapterNum;
    /**
     * Sort icon. showChapterOrder shows the descending icon while the order is "asc" and the
     * ascending one otherwise.
     */
    @BindView(R.id.chapter_order)
    ImageView mChapterOrder;
    /**
     * Drawer content whose background follows the day or night theme.
     */
    @BindView(R.id.list_p_child)
    LinearLayout mListPChild;
    @BindView(R.id.chapterlistRecyclerView)
    RecyclerView mChapterlistRecyclerView;
    /**
     * Parent of the chapter list. It is shown or hidden opposite the bookmark list when the tabs
     * are tapped.
     */
    @BindView(R.id.chapterlistRecyclerView_p)
    LinearLayout mChapterlistRecyclerViewP;
    /**************************** 目录 ***********************************************/

    /******************************** 书签 ********************************************/
    @BindView(R.id.marklistRecyclerView)
    RecyclerView mMarklistRecyclerView;
    /******************************** 书签 ********************************************/

    private Animation mTopInAnim;
    /**
     * The four menu animations are loaded lazily by initMenuAnim on the first toggleMenu call.
     */
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;

    /**
     * Chapter list adapter. Its data may be reversed in place by the sort button, so positions do
     * not map to chapter order.
     */
    private ChapterListAdapter mChapterListAdapter;
    /**
     * Bookmark adapter filled from BookRepository for the current book id.
     */
    private MarkBeanListAdapter mMarkListAdapter;

    /**
     * Settings dialog built around the PageLoader. Its dismiss listener reads night mode again and
     * hides the system bars.
     */
    private ReadSettingDialog mSettingDialog;

    /**
     * Created in initData and set to null at the end of onDestroy. The receiver, the Handler path
     * and drawListenPlayPage check it for null.
     */
    private PageLoader mPageLoader;
    /**
     * Holds the current list order string from showChapterList. The sort button switches it
     * between "asc" and "desc".
     */
    private String mOrder;

    private CollBookBean mBookBean;
    /**
     * Pay dialog created once in initData and reused for every paid chapter.
     */
    private BookPayDialog2 bookPayDialog2;
    /**
     * Last chapter reached that was free (vip "0") or finished loading. The pay dialog's back
     * handler returns to it, and without it the screen closes.
     */
    private Charpter mLastReadChapter;
    /**
     * When true, listen-player positions redraw the page at once. After a user touch it stays
     * false for five seconds and positions are only stored in the loader.
     */
    private boolean mDrawListenPage = true;
    /**
     * Makes the first touch skip the five-second listen delay. Every later touch restarts it.
     */
    private boolean isFirstCreate = true;
    /**
     * Counts chapter changes. onBackPressed offers the add-to-shelf prompt once it reaches 3 and
     * the book is not collected.
     */
    private int currentReadedChapters = 0;

    /**
     * Runs when the five-second touch delay ends, or at once from the pay dialog's back handler.
     * It turns live listen drawing back on and then moves the page to the player's position if the
     * player is playing this same book.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LogUtils.d(TAG, "handleMessage........................");
            mDrawListenPage = true;
            // Drops any other queued message, so one delay produces one redraw.
            mHandler.removeCallbacksAndMessages(null);
            ListenerTxtPage txtPage = ListenerBookPlayData.getInstance().getListenerTxtPage();

                // Stops when there is no player page, when its book id is empty, or when it
                // belongs to another book.
                if (txtPage == null || TextUtils.isEmpty(txtPage.bookId) || !TextUtils.equals(txtPage.bookId, mBookBean.getBookid())) {
                    return false;
                }
                if (txtPage.bookId.equals(mBookBean.getBookid())) {
                    if (FloatActionController.getInstance().isPlaying()) {
                        // Redraws only when the player's chapter or page differs from the one on
                        // screen.
                        if (txtPage.curChapterPos != mPageLoader.getChapterPos() || txtPage.pagePosition != mPageLoader.getPagePos()) {
                            if (mPageLoader != null) {
                                mPageLoader.drawListenPlayPage(txtPage);
                            }
                        }
                    }
                }
            return false;
        }
    });


    /**
     * Popup created on the first showPopMenu and reused. Its item list is rebuilt on each show,
     * and onChapterProgress updates it while it exists.
     */
    private MenuPopWindow popupWindow;

    /*-----------------下载-----------------*/
    private ChapterDownloadService.IListenerManager mService;
    /**
     * Set from bindService's result and again in onServiceConnected, cleared on disconnect. It
     * stops repeat binds and decides whether onDestroy unbinds.
     */
    private boolean isServiceBind;

    /**
     * Started as well as bound, so the download service keeps running after this screen unbinds.
     * The bind happens only once per binding state.
     */
    public void startChapterDownloadService() {
        // 启动章节自动缓存
        Intent startChapterDownload = new Intent(this, ChapterDownloadService.class);
        startService(startChapterDownload);
        // 绑定执行章节下载的Service
        if (!isServiceBind) {
            isServiceBind = bindService(startChapterDownload, sc, BIND_AUTO_CREATE);
        }
    }

    /**
     * On connect it casts the binder to IListenerManager and registers this activity, which is how
     * onChapterProgress and onChapterStatusChanged get called.
     */
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("onServiceConnected");
            mService = (ChapterDownloadService.IListenerManager) service;
            mService.addOnChapterDownloadListener(ReadActivity2.this);
            isServiceBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("onServiceDisconnected");
            isServiceBind = false;
        }
    };

    /**************listenerService*************************/
    private ListenerBookService mListenerService;
    /**
     * Keeps the ListenerBookService instance taken from its MyBinder. The bind and unbind both
     * happen only where openBind allows.
     */
    private ServiceConnection scListener = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, "ListenerBookService onServiceConnected");
            ListenerBookService.MyBinder binder = (ListenerBookService.MyBinder)service;
            mListenerService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "ListenerBookService onServiceDisconnected");
        }
    };

    /**
     * Starts the listen service and binds it, only on the Android versions openBind accepts.
     */
    private void bindListenerServiceConnection() {
        if (openBind()) {
            LogUtils.d(TAG, "bindListenerServiceConnection");
            Intent intent = new Intent(this, ListenerBookService.class);
            startService(intent);
            bindService(new Intent(this, ListenerBookService.class), scListener, BIND_AUTO_CREATE);
        }
    }

    /**
     * True only on API 28 (Android 9) and above. onDestroy uses the same check, so bind and unbind
     * stay paired.
     */
    private boolean openBind() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return true;
        }
        return false;
    }

    /*-----------------下载-----------------*/

    String downTips;
    /**
     * downTips, downIcon and downStatus together describe the download item in the more menu. They
     * are set by showDownStatus, onChapterProgress and the menu clicks.
     */
    int downIcon = R.drawable.book_read_download;
    int vipIcon = R.drawable.user_vip_logo;
    /**
     * Download state read by the menu click: -1 when the book has no download task, 0 while a task
     * waits or runs, 1 or 2 when updates are pending, and 3 when all chapters are cached.
     */
    int downStatus = -1;

    /**
     * isNightMode is flipped by the mode button and read again after the settings dialog.
     * isFullScreen is cached from settings and refreshed in onActivityResult.
     */
    private boolean isNightMode = false, isFullScreen = false;

    /**
     * Forwards battery level (0 if the extra is missing) and the per-minute time tick to the
     * PageLoader, which shows them on the page.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                if (mPageLoader != null) {
                    mPageLoader.updateBattery(level);
                }
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                if (mPageLoader != null) {
                    mPageLoader.updateTime();
                }
            }
        }
    };

    /**
     * Guards the brightness observer so register and unregister each take effect once per onStart
     * and onStop pair.
     */
    private boolean isRegistered = false;

    /**
     * Created with a Handler made while the activity is built, so onChange is posted to that
     * thread's looper.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Sends the old single-argument callback into the two-argument form with a null URI,
            // which matches no branch and is only logged.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);

            // 判断亮度是否随系统改变 或者 在阅读页
            if (selfChange
                    || (null != mSettingDialog && !mSettingDialog.isBrightFollowSystem())// 亮度非跟随系统的情况下
                    ) {
                return;
            }

            // 跟随系统，UI
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                // 亮度模式改变
                LogUtils.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri)
                    && !BrightnessUtils.isAutoBrightness(context)) {
                // 手动模式 亮度改变
                LogUtils.d(TAG, "亮度模式为手动模式 值改变");
                // In manual mode the new system brightness is read and applied to this window.
                BrightnessUtils.setBrightness(context, BrightnessUtils.getScreenBrightness(context));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri)
                    && BrightnessUtils.isAutoBrightness(context)) {
                // 自动模式 亮度改变
                LogUtils.d(TAG, "亮度模式为自动模式 值改变");
                // In automatic mode the window goes back to the default brightness.
                BrightnessUtils.setDefaultBrightness(context);
            } else {
                LogUtils.d(TAG, "亮度调节 其他");
            }
        }
    };

    /**
     * The book and the night and full-screen flags are read before super.onCreate, so any setup
     * the base class starts from there already sees them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 获取页面配置
        mBookBean = getIntent().getParcelableExtra(EXTRA_BOOK);
        if (mBookBean == null) {
            // An empty bean keeps later calls such as getBookid from hitting a null object.
            mBookBean = new CollBookBean();
        }
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initSystemBarTint() {
        // Makes the status bar transparent. initTopMenu then pads the top menu by the status bar
        // height so it is not covered.
        StatusBarUtil.setStatusBarMode(this, true);
        SystemBarUtils.transparentStatusBar(this);
    }

    /**
     * The order matters. The PageLoader must exist before the settings dialog and listeners use
     * it. Both list adapters must exist before initListener attaches to them and toggleNightMode
     * themes them. startReading comes last because its loads call back into all of these.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // 使用软件绘制
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The ad builder is created first because getPageLoader takes it as an argument.
        mNativeAdViewBuilder = new AdSDKViewBuilder(this, mAdViewGroup, mPvPage);
        // 获取PageLoader
        mPageLoader = mPvPage.getPageLoader(mBookBean, mNativeAdViewBuilder);
        // 阅读设置对话框
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);
        // 章节 支付对话框
        bookPayDialog2 = new BookPayDialog2(this);

        // 禁止滑动展示
        mReadDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 不能聚焦
        mReadDlSlide.setFocusableInTouchMode(false);
        // 侧滑监听
        mReadDlSlide.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mReadDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mReadDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) { }
        });

        // 注册电池变化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        // Unregistered in onDestroy. Because ACTION_BATTERY_CHANGED is sticky, the current battery
        // level arrives right after registration.
        registerReceiver(mReceiver, filter);

        // 初始化屏幕亮度
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            ReadSettingManager.getInstance().setBrightness(BrightnessUtils.getScreenBrightness(this));
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }

        // Posted so the system bars are hidden after the page view has been attached and laid out.
        mPvPage.post(new Runnable() {
            @Override
            public void run() {
                // 隐藏 DecorView
                hideSystemBar();
            }
        });

        // Builds the top menu, bottom menu, drawer lists and listeners before the book starts
        // loading.
        initTopMenu();
        initBottomMenu();
        initChapterListView();
        initMarkListView();
        initListener();
        toggleNightMode();
        // 加载书籍信息
        startReading();

        // 绑定Service
        bindListenerServiceConnection();
    }

    /**
     * Handles a new launch while this screen is still running. setIntent makes later getIntent
     * calls see the new extras. A different book id or chapter order relaunches reading and
     * finishes this screen. For example, while chapter 5 is open, an intent for chapter 5 of the
     * same book is ignored and chapter 7 restarts the screen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("onNewIntent: " + intent);
        setIntent(intent);
        CollBookBean bookBean = intent.getParcelableExtra(EXTRA_BOOK);
        int chapterOrder = intent.getIntExtra(EXTRA_CHAPTER_ORDER, 1);
        LogUtils.d("chapterOrder: " + chapterOrder);
        // A missing book or empty book id is logged and the current reading is kept.
        if (null == bookBean || TextUtils.isEmpty(bookBean.getBookid())) {
            LogUtils.e("Book Param error!");
            return;
        }
        if (mBookBean == null || !mBookBean.getBookid().equals(bookBean.getBookid()) || chapterOrder != mPageLoader.getChapterOrder()) {
            LogUtils.d("bookBean: " + bookBean + ", chapterOrder: " + chapterOrder);
            UiKitUtil.startReadActivity(this, bookBean, chapterOrder, false);
            finish();
        }
    }

    /**
     * Fills the title and shelf label, then asks the presenter for the start page with the chapter
     * extra (0 when absent).
     */
    private void startReading() {
        mTvBookReadTocTitle.setText(mBookBean.getTitle());
        updateShelfView(mBookBean.isBookCollection());

        int extra_chapter = getIntent().getIntExtra(EXTRA_CHAPTER_ORDER, 0);
        // 加载页面
        getP().getBookStartPage(mBookBean.getBookid(), extra_chapter);
        // 加载分享网址
        if (NetworkUtils.isConnected(context)) {
            // Share info is fetched ahead with the false flag while online, so the share item can
            // often open without waiting.
            getP().getBookShareInfo(mBookBean.getBookid(), false);
        }
        // 开启Service，自动缓存
        startChapterDownloadService();
    }

    /**
     * Pads the top menu below the transparent status bar on KitKat and later. Books with a local
     * path hide the more and introduce icons.
     */
    private void initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mReadAblTopMenu.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        }
        if (!StringUtils.isEmpty(mBookBean.getPath())) {
            mTvBookReadMore.setVisibility(View.GONE);
            mTvBookReadIntroduce.setVisibility(View.GONE);
        } else {
            mTvBookReadMore.setVisibility(View.VISIBLE);
            mTvBookReadIntroduce.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In full screen the bottom menu is lifted by the navigation bar height so the bar does not
     * cover it. Otherwise the margin is reset to 0. onActivityResult calls this again when the
     * setting changes.
     */
    private void initBottomMenu() {
        //判断是否全屏
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                    mReadLlBottomMenu.getLayoutParams();
            marginLayoutParams.bottomMargin = StatusBarUtil.getNavigationBarHeight(context);
            mReadLlBottomMenu.setLayoutParams(marginLayoutParams);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                    mReadLlBottomMenu.getLayoutParams();
            marginLayoutParams.bottomMargin = 0;
            mReadLlBottomMenu.setLayoutParams(marginLayoutParams);
        }
    }

    private void initChapterListView() {
        // The chapter count shows 0 until showChapterList supplies the real size.
        mChapterNum.setText(getResources().getString(R.string.book_detail_post_count, 0));
        mChapterListAdapter = new ChapterListAdapter();
        mChapterlistRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChapterlistRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        // The adapter is bound to the RecyclerView before being set on it, which lets
        // scrollToPositionByOrder reach the list.
        mChapterListAdapter.bindToRecyclerView(mChapterlistRecyclerView);
        mChapterlistRecyclerView.setAdapter(mChapterListAdapter);
    }

    public void initMarkListView() {
        mMarklistRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loads every bookmark saved for this book id.
        mMarkListAdapter = new MarkBeanListAdapter(BookRepository.getInstance().getAllBookMark(mBookBean.getBookid()));
        mMarklistRecyclerView.setAdapter(mMarkListAdapter);
        mMarkListAdapter.bindToRecyclerView(mMarklistRecyclerView);
    }

    private void updateMarkListView() {
        // Reloads the bookmarks from the repository after one is added.
        mMarkListAdapter.setNewData(BookRepository.getInstance().getAllBookMark(mBookBean.getBookid()));
    }

    /**
     * Wires the drawer lists, seek bar, page loader callbacks, page touches and the settings
     * dialog. It must run after both adapters and the PageLoader exist.
     */
    public void initListener() {

        mChapterlistRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chapter order counts from 1 and the loader index from 0, so tapping chapter
                // order 12 calls skipToChapter(11).
                mReadDlSlide.closeDrawer(GravityCompat.START);
                Charpter item = mChapterListAdapter.getItem(position);
                mChapterListAdapter.setCurrentChapter(item.getChapterorder());
                mPageLoader.skipToChapter(item.getChapterorder() - 1);
            }
        });

        mMarkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mReadDlSlide.closeDrawer(GravityCompat.START);
                BookMarkBean bookMarkBean = mMarkListAdapter.getItem(position);
                // A bookmark opens its chapter (order minus one) at its saved page position. A
                // null item only shows a toast.
                if (bookMarkBean != null) {
                    mPageLoader.skipToChapter(bookMarkBean.getChapterOrder() - 1, bookMarkBean.getPos());
                } else {
                    showToast("书签已无效");
                }
            }
        });
        mMarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon acts. It deletes the bookmark by id in the repository, then
                // removes that row from the list.
                if (view.getId() == R.id.delete_view) {
                    BookMarkBean bookMarkBean = mMarkListAdapter.getItem(position);
                    BookRepository.getInstance().deleteBookMark(bookMarkBean.get_id());
                    mMarkListAdapter.remove(position);
                }
            }
        });

        // SeekBar的滑动处理
        mReadSbChapterProgress
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        if (mReadLlBottomMenu.getVisibility() == View.VISIBLE) {
                            // Shows the page as counted from 1. Progress 0 with max 9 reads
                            // "1/10".
                            mReadTvPageTip.setText((progress + 1) + "/" + (mReadSbChapterProgress.getMax() + 1));
                            //显示提示
                            mReadTvPageTip.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Jumps only when the dropped position differs from the loader's page,
                        // then hides the tip.
                        int curPage = mReadSbChapterProgress.getProgress();
                        if (curPage != mPageLoader.getPagePos()) {
                            mPageLoader.skipToPage(curPage);
                        }
                        mReadTvPageTip.setVisibility(View.GONE);
                    }
                });

        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                LogUtils.d(TAG, "onChapterChange pos: " + pos);
                // 目录改变
                mChapterListAdapter.setCurrentChapter(pos + 1);
                mPageLoader.saveReadChapter();

                currentReadedChapters = (currentReadedChapters + 1) % Integer.MAX_VALUE;

                Charpter currTxtChapter = mPageLoader.getCurrTxtChapter();
                // Only free chapters (vip "0") become the place the pay dialog's back handler
                // returns to.
                if (currTxtChapter != null && "0".equals(currTxtChapter.getVip())) {
                    mLastReadChapter = currTxtChapter;
                }
            }

            @Override
            public void requestChapters(List<Charpter> requestChapters, int currChapterOrder) {
                LogUtils.d(TAG, "requestChapters currChapterOrder: " + currChapterOrder);
                // 加载页面
                getP().loadChapter(mBookBean.getBookid(), requestChapters, currChapterOrder);
                // 目录定位到当前章节
                mChapterListAdapter.scrollToPositionByOrder(mPageLoader.getChapterOrder());
                //隐藏提示
                mReadTvPageTip.setVisibility(View.GONE);
            }

            @Override
            public void onCategoryFinish(List<Charpter> chapters) {
                // Replaces the drawer list with the finished chapter list.
                mChapterListAdapter.setNewData(chapters);
            }

            @Override
            public void onPageCountChange(int count) {
                LogUtils.d(TAG, "onPageCountChange count: " + count);
                // Max is the last page index. A count of 10 gives max 9, and a count of 0 gives
                // max 0 rather than -1. Progress restarts at the first page.
                mReadSbChapterProgress.setMax(Math.max(0, count - 1));
                mReadSbChapterProgress.setProgress(0);
                // 如果处于加载或错误状态，那么就冻结使用
                if (mPageLoader.getPageStatus() == 1
                        || mPageLoader.getPageStatus() == 8
                        || mPageLoader.getPageStatus() == 3) {
                    mReadSbChapterProgress.setEnabled(false);
                } else {
                    mReadSbChapterProgress.setEnabled(true);
                }
            }

            @Override
            public void onPageChange(int pos) {
                LogUtils.d(TAG, "onPageChange pos: " + pos);
                // Posted so the progress update runs from the seek bar's message queue after the
                // current work.
                mReadSbChapterProgress.post(() -> {
                    mReadSbChapterProgress.setProgress(pos);
                });
            }
        });

        // An empty click listener. The volume key handlers' callOnClick reaches it when an ad area
        // is on the page.
        mPvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Each touch after the first restarts the five-second listen delay. It returns false when
        // the touch closed the menu or the settings dialog, and true otherwise.
        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                LogUtils.d(TAG, "onTouch,isFirstCreate: " + isFirstCreate);
                if (!isFirstCreate) {
                    delayDrawPage();
                }
                isFirstCreate = false;
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // A center tap toggles the menus and hides the system bars when closing.
                toggleMenu(true);
            }

            @Override
            public void prePage() {

            }

            @Override
            public void nextPage() {

            }

            @Override
            public void cancel() {
            }
        });

        // 设置接口
        mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isNightMode = ReadSettingManager.getInstance().isNightMode();
                hideSystemBar();
                showFloatView();
            }
        });
    }

    /** 5秒延迟加载Listener页面 **/
    private void delayDrawPage() {
        mDrawListenPage = false;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
    }

    /**
     * Top bar and VIP-guide clicks. Back finishes with a transition, introduce closes the menu and
     * opens book details, and the listen button goes through VIP and permission checks.
     */
    @OnClick({R.id.ivBack, R.id.tvBookReadReading, R.id.tvBookReadIntroduce, R.id.tvBookReadMore, R.id.user_vip_guid_bt})
    public void onTopBarClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finishActivity();
                break;

            case R.id.tvBookReadIntroduce:
                toggleMenu(true);
                // 跳转到书籍介绍
                UiKitUtil.startBookDetailActivity(context, mBookBean.getBookid());
                break;

            case R.id.tvBookReadMore:
                // 显示更多菜单
                showPopMenu(v);
                break;

            case R.id.tvBookReadReading:
                toggleMenu(true);
                // Stops here when the user is not VIP-authorized for "listen". Otherwise it asks
                // for audio-settings and storage permissions before opening the listener.
                if (!LoginUtil.getInstance().vipAuthorized(this, "listen")) {
                    return;
                }
                String[] permissions = new String[]{
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                PermissionManager.requestPermission(context, permissions, getString(R.string.permission_message), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        showListenerDialog();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        showToast(R.string.permission_denied);
                    }
                });
                break;

            case R.id.user_vip_guid_bt:
                UiKitUtil.startReChargeVipActivity(this);
                break;

            default: break;
        }
    }


    /**
     * Opens the listener screen at the loader's current chapter index and page. It shows a toast
     * when the loader or its book is missing.
     */
    private void showListenerDialog() {
        if (mPageLoader == null || mPageLoader.getCollBook() == null) {
            showToast("书籍初始化失败");
            return;
        }
        UiKitUtil.startListenerActivity(context, mPageLoader.getCollBook(), mPageLoader.getChapterPos(), mPageLoader.getPagePos());
    }

    /**
     * Ad view builder shared with the PageLoader. It is set in initData.
     */
    private AdSDKViewBuilder mNativeAdViewBuilder;

    /**
     * Drawer tab, sort, chapter-step and bottom-menu clicks.
     */
    @OnClick({R.id.chapter_top, R.id.mark_top, R.id.chapter_order, R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter, R.id.tvBookReadToc, R.id.tvBookReadToc_v, R.id.tvBookReadMode, R.id.tvBookReadMode_v, R.id.tvBookReadSettings, R.id.tvBookReadSettings_v, R.id.tvBookadd, R.id.tvBookadd_v})
    public void onBottomBarClick(View v) {
        switch (v.getId()) {
            /************************ top ***********************************/
            case R.id.chapter_top:
                mChapterTop.setTextColor(getResources().getColor(R.color.colorPrimary));
                mMarkTop.setTextColor(getResources().getColor(R.color.chapter_content_text_1));
                // 切换页面
                mChapterlistRecyclerViewP.setVisibility(View.VISIBLE);
                mMarklistRecyclerView.setVisibility(View.GONE);
                break;

            case R.id.mark_top:
                mChapterTop.setTextColor(getResources().getColor(R.color.chapter_content_text_1));
                mMarkTop.setTextColor(getResources().getColor(R.color.colorPrimary));
                // 切换页面
                mChapterlistRecyclerViewP.setVisibility(View.GONE);
                mMarklistRecyclerView.setVisibility(View.VISIBLE);
                break;

            /************************ top ***********************************/

            /************************ bottom ***********************************/

            case R.id.chapter_order:
                // Flips the order: "asc" becomes "desc", and anything else becomes "asc". Then a
                // reversed copy replaces the adapter data.
                showChapterOrder(!"asc".equals(mOrder) ? "asc" : "desc");
                // 目录倒序
                ArrayList<Charpter> reverseChapters = new ArrayList<>(mChapterListAdapter.getData());
                Collections.reverse(reverseChapters);
                mChapterListAdapter.setNewData(reverseChapters);

                // Posted so the scroll to the current chapter runs after the reversed list is
                // applied.
                mPvPage.post(new Runnable() {
                    @Override
                    public void run() {
                        // 目录定位到当前章节
                        mChapterListAdapter.scrollToPositionByOrder(mPageLoader.getChapterOrder());
                    }
                });
                break;

            case R.id.read_tv_pre_chapter:
                // The drawer highlight moves only when the loader actually changed chapter.
                if (mPageLoader.skipPreChapter()){
                    mChapterListAdapter.setCurrentChapter(mPageLoader.getChapterOrder());
                }
                break;

            case R.id.read_tv_next_chapter:
                if (mPageLoader.skipNextChapter()) {
                    mChapterListAdapter.setCurrentChapter(mPageLoader.getChapterOrder());
                }
                break;

            case R.id.tvBookReadToc:
            case R.id.tvBookReadToc_v:
                // 显示目录
                mChapterListAdapter.scrollToPositionByOrder(mPageLoader.getChapterOrder());
                toggleMenu(true);
                mReadDlSlide.openDrawer(GravityCompat.START);
                break;

            case R.id.tvBookReadMode:
            case R.id.tvBookReadMode_v:
                // 日夜间模式的切换
                if (isNightMode) {
                    isNightMode = false;
                } else {
                    isNightMode = true;
                }
                // The loader redraws the page for the new mode, and toggleNightMode restyles the
                // menus and drawer.
                mPageLoader.setNightMode(isNightMode);
                toggleNightMode();
                break;

            case R.id.tvBookReadSettings:
            case R.id.tvBookReadSettings_v:
                // The menu is open when this button is tapped, so this closes it while leaving the
                // system bars alone. The dialog's dismiss listener hides them later.
                toggleMenu(false);
                // 显示阅读页面设置
                mSettingDialog.show();
                break;

            case R.id.tvBookadd:
            case R.id.tvBookadd_v:
                // 加入书架
                getP().addShelf(mBookBean);
                break;

            /************************ bottom ***********************************/
            default:
                break;
        }

    }


    /**
     * Runs on the main thread and updates the label only for this screen's book id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddShelfEvent(AddShelfEvent event) {
        if(mBookBean.getBookid().equals(event.getBookId())) {
            updateShelfView(true);
        }
    }

    /**
     * @param isBookCollection 已收藏
     */
    public void updateShelfView(boolean isBookCollection) {
        if (isBookCollection) {
            mTvBookadd.setText(R.string.book_read_join_yes);
        } else {
            mTvBookadd.setText(R.string.book_read_join_the_book_shelf);
        }
    }

    /*-----------------下载------------------*/

    public void dokDownloadError() {
        showDownStatus();
    }

    /**
     * Queues the book by id in the download service, which must already be connected through sc.
     */
    public void doDownloadSuccess(@NonNull CollBookBean collBookBean) {
        //添加下载任务
        mService.addDownloadBookTask(collBookBean.getBookid());
    }


    /**
     * Derives the download item from the repository. The book must be both stored and have a task
     * to get past state -1. A waiting task gives 0, a book flagged for update gives 1, unfinished
     * chapters give 2, and otherwise the state is 3.
     */
    public void showDownStatus() {
        CollBookBean collBook = BookRepository.getInstance()
                .getCollBook(mBookBean.getBookid());
        //判断是否存在数据库
        if (collBook != null && BookRepository.getInstance()
                .isExistTask(mBookBean.getBookid())) {
            //是否在等待队列中
            if (BookRepository.getInstance().isExistWaitTask(
                    mBookBean.getBookid())) {
                LogUtils.d("book downloading!");
                downTips = getString(R.string.book_download_wait);
                downIcon = R.drawable.book_read_download;
                downStatus = 0;
            } else {
                if (collBook.getIsUpdate()) {
                    LogUtils.d("book update: ");
                    downTips = getString(R.string.book_download_update);
                    downIcon = R.drawable.book_read_download;
                    downStatus = 1;
                } else {
                    if (!BookRepository.getInstance()
                            .isNeedDownChapterFinish(mBookBean.getBookid())) {
                        LogUtils.d("book update: ");
                        downTips = getString(R.string.book_download_update);
                        downIcon = R.drawable.book_read_download;
                        downStatus = 2;
                    } else {
                        LogUtils.d("book cache All Finish!");
                        downTips = getString(R.string.book_download_finish);
                        downIcon = R.drawable.book_downing;
                        downStatus = 3;
                    }
                }
            }
        } else {
            downTips = getString(R.string.book_download);
            downIcon = R.drawable.book_read_download;
            downStatus = -1;
        }
    }
    /*-----------------下载------------------*/

    /*************************** 分享 *********************************************/
    private void showPopMenu(View v) {
        if (popupWindow == null) {
            popupWindow = new MenuPopWindow(this);
        }
        int flag = LoginUtil.getInstance().isVip() ? 0 : vipIcon;
        List<MenuPopWindow.BuilderItem> builderItems = new ArrayList<>();
        builderItems.add(new MenuPopWindow.BuilderItem()
                .setIcon(downIcon)
                .setFlag(flag)
                .setTitle(TextUtils.isEmpty(downTips) ? getString(R.string.book_download) : downTips));
        builderItems.add(new MenuPopWindow.BuilderItem().setIcon(R.drawable.book_read_share).setTitle("分享"));
        builderItems.add(new MenuPopWindow.BuilderItem().setIcon(R.drawable.book_read_mark).setTitle("书签"));
        builderItems.add(new MenuPopWindow.BuilderItem().setIcon(R.drawable.book_read_error).setTitle("报错"));
        builderItems.add(new MenuPopWindow.BuilderItem().setIcon(R.drawable.book_read_report).setTitle("举报"));
        popupWindow.setList(builderItems);
        popupWindow.updateThemeLightOrNight(isNightMode);
        popupWindow.showAtDropDownRight(v);
        popupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MenuPopWindow.BuilderItem item) {
                // Any item tap closes the menus first.
                toggleMenu(true);
                if (position == 0) {
                    // Download actions need VIP authorization for "download".
                    if (!LoginUtil.getInstance().vipAuthorized(ReadActivity2.this, "download")) {
                        return;
                    }
                    // States 0 and 2 resume the service task, and states 1 and -1 ask the
                    // presenter to create one. State -1 also needs a network connection. Starting
                    // sets the state to 0, so a second tap resumes instead of creating again.
                    // State 3 does nothing.
                    switch (downStatus) {
                        case 0: // 继续下载
                            mService.continueDownloadBookTask(mBookBean.getBookid());
                            break;
                        case 1: // 下载更新
                            showToastLong(R.string.book_chapter_start_download);
                            downTips = getString(R.string.book_download_wait);
                            downIcon = R.drawable.book_read_download;
                            downStatus = 0;
                            getP().goDownloadTask(mBookBean);
                            break;
                        case 2: // 下载更新
                            showToastLong(R.string.book_chapter_start_download);
                            downTips = getString(R.string.book_download_wait);
                            downIcon = R.drawable.book_read_download;
                            downStatus = 0;
                            // 开始下载
                            mService.continueDownloadBookTask(mBookBean.getBookid());
                            break;
                        case -1: // 开始下载
                            if (!NetworkUtils.isConnected(context)) {
                                showToast(R.string.net_no_connect);
                                return;
                            }
                            showToastLong(R.string.book_chapter_start_download);
                            downTips = getString(R.string.book_download_wait);
                            downIcon = R.drawable.book_read_download;
                            downStatus = 0;
                            getP().goDownloadTask(mBookBean);
                            break;
                        default:
                            break;
                    }
                } else if (position == 1) {
                    // 分享
                    if (!openShareDialog()) {
                        if (!NetworkUtils.isConnected(context)) {
                            showToast(R.string.net_no_connect);
                        } else {
                            getP().getBookShareInfo(mBookBean.getBookid(), true);
                        }
                    }
                } else if (position == 2) {
                    // 添加书签
                    Charpter charpter = mPageLoader.getCurrTxtChapter();
                    if (charpter != null) {
                        BookMarkBean bookMarkBean = new BookMarkBean();
                        bookMarkBean.setBookId(charpter.getBookid());
                        bookMarkBean.setChapterId(charpter.getChapterid());
                        bookMarkBean.setChapterOrder(charpter.getChapterorder());
                        bookMarkBean.setChapterTitle(charpter.getChaptername());
                        bookMarkBean.setDesc(mPageLoader.getFormatHeadLine());
                        bookMarkBean.setPos(mPageLoader.getPagePos());
                        bookMarkBean.setTime(new Date());
                        if (BookRepository.getInstance().saveBookMark(bookMarkBean)) {
                            showToast("书签已存在");
                        } else {
                            showToast("添加书签成功");
                        }
                        updateMarkListView();
                    }
                } else if (position == 3) {
                    // 打开报错页面
                    Charpter charpter = mPageLoader.getCurrTxtChapter();
                    if (charpter != null) {
                        String url = "http://books.example/bookweb/feedback/feedback.html?bookId=" +
                                charpter.getBookid() + "&chapterId=" + charpter.getChapterid() +
                                "&pid=" + BookApplication.getChannelCode();
                        UiKitUtil.startWebActivity(context, "报错", url);
                    }
                } else if (position == 4){
                    // 打开举报页面
                    Charpter charpter = mPageLoader.getCurrTxtChapter();
                    if (charpter != null) {
                        String url = "http://books.example/bookweb/report/report.html?bookId=" +
                                charpter.getBookid() + "&chapterId=" + charpter.getChapterid() +
                                "&pid=" + BookApplication.getChannelCode();
                        UiKitUtil.startWebActivity(context, "举报", url);
                    }
                }
            }
        });
    }


    /**
     * Returns whether the share sheet could be shown. It can only be shown when the presenter
     * holds share data.
     */
    public boolean openShareDialog() {
        if (getP().getWeb() != null) {
            SharePopBottomDialog shareDialog = new SharePopBottomDialog(context, getP().getWeb());
            shareDialog.setClickDimss(true);
            shareDialog.show();
            return true;
        }
        return false;
    }

    /*************************** 分享 *********************************************/

    private void toggleNightMode() {
        LogUtils.d("changeViewMode, isNightMode: " + isNightMode);
        StatusBarUtil.setStatusBarMode(this, !isNightMode);
        mListPChild.setBackgroundResource(isNightMode ? R.drawable.theme_night_bg : R.drawable.theme_white_bg);
        mChapterListAdapter.setCurrentTheme(isNightMode);
        mMarkListAdapter.setCurrentTheme(isNightMode);

        mIvBack.setImageResource(isNightMode ? R.mipmap.ab_back_n : R.mipmap.back_read);
        mTvBookReadIntroduce.setImageResource(isNightMode ? R.drawable.book_read_detail_night : R.drawable.book_read_detail_day);
        mTvBookReadReading.setImageResource(isNightMode ? R.drawable.book_read_listener_night : R.drawable.book_read_listener_day);
        if (isNightMode) {
            mReadAblTopMenu.setBackgroundResource(R.drawable.theme_night_bg);
        } else {
            mReadAblTopMenu.setBackgroundResource(R.drawable.theme_white_bg);
        }
        mTvBookReadTocTitle.setTextColor(isNightMode ? ContextCompat.getColor(this, R.color.chapter_content_text_2) : ContextCompat.getColor(this, R.color.chapter_content_text_4));

        int textColor = ContextCompat.getColor(this, R.color.chapter_content_text_3);
        int textColorWhite = ContextCompat.getColor(this, R.color.chapter_content_text_2);
        if (isNightMode) {
            mReadLlBottomMenu.setBackgroundResource(R.drawable.theme_night_bg);
            mBottomLine.setBackgroundColor(ContextCompat.getColor(this, R.color.read_theme_night));
            mTvBookReadToc.setTextColor(textColor);
            mTvBookadd.setTextColor(textColor);
            mTvBookReadMode.setTextColor(textColor);
            mTvBookReadSettings.setTextColor(textColor);
            mTvBookReadMode.setText(getString(R.string.book_read_mode_day_manual_setting));
            mTvBookReadModeV.setImageResource(R.mipmap.ic_menu_mode_day_manual);
        } else {
            mReadLlBottomMenu.setBackgroundResource(R.drawable.theme_white_bg);
            mBottomLine.setBackgroundColor(ContextCompat.getColor(this, R.color.common_divider_channel));
            mTvBookReadToc.setTextColor(textColorWhite);
            mTvBookadd.setTextColor(textColorWhite);
            mTvBookReadMode.setTextColor(textColorWhite);
            mTvBookReadSettings.setTextColor(textColorWhite);
            mTvBookReadMode.setText(R.string.book_read_mode_night_manual_setting);
            mTvBookReadModeV.setImageResource(R.mipmap.ic_menu_mode_night_normal);
        }
    }

    /**
     * Any earlier registration is removed before the three URIs are added, so the observer is not
     * registered twice. Descendant URIs are not watched, and failures are only logged.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (isRegistered) {
                    return;
                }
                final ContentResolver cr = this.getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI,
                        false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI,
                        false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI,
                        false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG, "register mBrightObserver error! " + throwable);
        }
    }

    /**
     * Unregisters only when registerBrightObserver succeeded. Failures are only logged.
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (!isRegistered) {
                    return;
                }
                final ContentResolver cr = this.getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! " + throwable);
        }
    }

    /**
     * 是否隐藏阅读页，有焦点
     *
     * @return true 隐藏 False 不隐藏
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (mReadAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (null != mSettingDialog && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 显示 DecorView
     */
    private void showSystemBar() {
        //显示
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    /**
     * 隐藏 DecorView
     */
    private void hideSystemBar() {
        //隐藏
        SystemBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    /**
     * Restyles for the theme and loads the animations, then flips the menus. Closing animates out,
     * hides the menus, page tip and banner, and optionally the bars. Opening shows the VIP guide
     * to non-VIP users, may load a new banner, and shows the bars.
     */
    private void toggleMenu(boolean hideStatusBar) {
        toggleNightMode();
        initMenuAnim();

        if (mReadAblTopMenu.getVisibility() == View.VISIBLE) {
            //关闭
            mReadAblTopMenu.startAnimation(mTopOutAnim);
            mReadLlBottomMenu.startAnimation(mBottomOutAnim);
            mReadAblTopMenu.setVisibility(View.GONE);
            mReadLlBottomMenu.setVisibility(View.GONE);
            //Ad for hidden
            mReadTvPageTip.setVisibility(View.GONE);
            mAdBannerContainer.setVisibility(View.GONE);

            if (hideStatusBar) {
                hideSystemBar();
            }
            hideFloatView();
        } else {
            mReadAblTopMenu.setVisibility(View.VISIBLE);
            mReadLlBottomMenu.setVisibility(View.VISIBLE);
            mReadAblTopMenu.startAnimation(mTopInAnim);
            mReadLlBottomMenu.startAnimation(mBottomInAnim);

            // 隐藏或显示VIP图标
            if (LoginUtil.getInstance().isVip()) {
                mIvUserVipGuidBt.setVisibility(View.GONE);
                mIvUserVipLogo.setVisibility(View.GONE);
            } else {
                mIvUserVipGuidBt.setVisibility(View.VISIBLE);
                mIvUserVipLogo.setVisibility(View.VISIBLE);
            }

            if(LoginUtil.getInstance().isShowNativeAd(4, mBookBean)){
                mAdBannerContainer.setVisibility(View.VISIBLE);
                // A new banner view is built and loaded each time the menus open with ads allowed.
                UUSDKNativeBannerView nativeExpressViewBuilder = new UUSDKNativeBannerView(this, mAdBannerContainer, 0, null);
                nativeExpressViewBuilder.setBackground(getResources().getColor(R.color.white));
                nativeExpressViewBuilder.loadAd();
            }

            //显示
            showSystemBar();
            // The float view appears only while the menus are open, as showFloatView checks.
            showFloatView();
        }
    }

    /**
     * 初始化菜单动画
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);

    }

    /**
     * Presenter callback with the chapter list. The chapters go into the loader's book, and the
     * loader reopens at latestOrder minus one, so latest order 8 opens index 7. The update check
     * gets true when the list is null or did not come from the network.
     */
    public void showChapterList(List<Charpter> chapters, int size, String order, int latestOrder, boolean isFromNet) {
        showChapterOrder(order);
        mChapterNum.setText(getResources().getString(R.string.book_detail_post_count, size));
        mPageLoader.getCollBook().setBookChapters(chapters);

        LogUtils.d(TAG, "chapter  Open: " + latestOrder);
        mPageLoader.refreshChapterList(latestOrder - 1);

        // 检查目录是否更新了
        getP().checkChartperUpdate(mPageLoader.getCollBook(), (chapters == null) || !isFromNet);
    }

    /**
     * Stores the order and shows the icon for the opposite direction, which a tap would switch to.
     */
    private void showChapterOrder(String order) {
        // 目录排序
        mOrder = order;
        if ("asc".equals(mOrder)) {
            mChapterOrder.setImageResource(R.drawable.order_desc);
        } else {
            mChapterOrder.setImageResource(R.drawable.order_asc);
        }
    }

    /**
     * Marks a chapter error only while the loader is still loading, so a late failure does not
     * replace a page already shown.
     */
    public void showChapterListError(NetError netError) {
        // 状态 1：加载中
        if (mPageLoader.getPageStatus() == 1) {
            mPageLoader.chapterError();
        }
    }

    /**
     * Opens the chapter only if the loader is still loading and this is the chapter it asked for.
     * Stale results only refresh the drawer list. A chapter that opens becomes the last-read
     * record.
     */
    public void finishChapter(@NonNull Charpter charpter, int currChapterOrder) {
        LogUtils.d("finishChapter -  charpter: " + charpter + ", currChapterOrder: " + currChapterOrder
                + ", PageStatus: " + mPageLoader.getPageStatus());
        if (mPageLoader.getPageStatus() == 1 &&
                charpter.getChapterorder() == currChapterOrder) {
            mLastReadChapter = charpter;
            mPageLoader.openChapter();
        }

        mChapterListAdapter.notifyDataSetChanged();
    }

    /**
     * A paid chapter that is still awaited puts the loader into its pay-error state and shows the
     * pay dialog.
     */
    public void finishPayChapter(@NonNull Charpter charpter, int currChapterOrder) {
        LogUtils.d("finishPayChapter -  charpter: " + charpter + ", currChapterOrder: " + currChapterOrder
                + ", PageStatus: " + mPageLoader.getPageStatus());
        if (mPageLoader.getPageStatus() == 1 &&
                charpter.getChapterorder() == currChapterOrder) {
            // 请求支付页面
            mPageLoader.chapterPayError();
            showPayDialog2(charpter);
        }
    }

    /**
     * Shows the error page only for the chapter still being loaded.
     */
    public void errorChapter(@NonNull Charpter charpter, int currChapterOrder) {
        LogUtils.d("errorChapter -  charpter: " + charpter + ", currChapterOrder: " + currChapterOrder
                + ", PageStatus: " + mPageLoader.getPageStatus());
        if (mPageLoader.getPageStatus() == 1 &&
                charpter.getChapterorder() == currChapterOrder) {
            mPageLoader.chapterError();
        }
    }

    /**
     * Ignored while the dialog is already open. The listener is replaced on each call so it refers
     * to this chapter.
     */
    private void showPayDialog2(@NonNull Charpter payChapter) {
        LogUtils.d("showPayDialog2 payChapter: " + payChapter);
        if (bookPayDialog2.isShowing()) {
            return;
        }
        bookPayDialog2.setCharpter(payChapter);
        bookPayDialog2.setOnBookPayListener(new BookPayDialog2.OnBookPayListener() {
            @Override
            public void onBookPaySuccess(BookPayDialog2 bookPayDialog2, Charpter payChapter) {
                // After payment the loader jumps to the paid chapter (order minus one) and the
                // chapter list is checked for updates.
                bookPayDialog2.dismiss();
                showToast("支付成功");
                // 跳转指定章节
                mPageLoader.skipToChapter(payChapter.getChapterorder() - 1);
                // 检查目录更新
                getP().checkChartperUpdate(mPageLoader.getCollBook(), true);
            }

            @Override
            public boolean onBackPressed(BookPayDialog2 bookPayDialog2) {
                // Back goes to the last readable chapter. If the player is playing, the Handler
                // message moves the page to the player's position instead. With no record the
                // screen closes.
                bookPayDialog2.dismiss();
                // 返回键 跳转到最近阅读记录
                if (mLastReadChapter != null) {
                    if(FloatActionController.getInstance().isPlaying()) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        mPageLoader.skipToChapterRecord(mLastReadChapter.getChapterorder() - 1);
                    }
                } else {
                    // 关闭
                    finishActivity();
                }
                return true;
            }

            @Override
            public boolean onClose(BookPayDialog2 bookPayDialog2) {
                // Closing the dialog also closes the reading screen.
                bookPayDialog2.dismiss();
                // 关闭
                finishActivity();
                return false;
            }
        });
        bookPayDialog2.show();
    }

    /**
     * Back first closes the open menus (in full screen the menu is skipped and this falls through
     * to exit), then the settings dialog, then the drawer. Otherwise, after 3 or more chapter
     * changes on a book not on the shelf, it asks to add it. Confirm adds without leaving, and
     * cancel finishes.
     */
    @Override
    public void onBackPressed() {
        if (mReadAblTopMenu.getVisibility() == View.VISIBLE) {
            // 非全屏下才收缩，全屏下直接退出
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mReadDlSlide.isDrawerOpen(GravityCompat.START)) {
            mReadDlSlide.closeDrawer(GravityCompat.START);
            return;
        }
        // 提示加入书架
        if (mBookBean != null && !mBookBean.isBookCollection() && currentReadedChapters >= 3) {
            AlertPopDialog.alert(this, null, getResources().getString(R.string.book_read_add_shelf_desc),
                    null,
                    getResources().getString(R.string.book_read_add_shelf_confirm),
                    getResources().getString(R.string.book_read_add_shelf_cancel),
                    new AlertPopDialog.OnAlertDialogListener() {
                        @Override
                        public void onConfirm(Object object, boolean showFlag) {
                            getP().addShelf(mBookBean);
                        }

                        @Override
                        public void onCancel(Object object) {
                            finishActivity();
                        }
                    });
        } else {
            // 退出
            super.onBackPressed();
        }

    }

    /**
     * Uses the shared-element exit transition on API 21 and later.
     */
    private void finishActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.d(TAG, "onWindowFocusChanged: " + mReadAblTopMenu.getMeasuredHeight());
    }

    /**
     * The brightness observer is registered in onStart and removed in onStop, so it only runs
     * while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerBrightObserver();
    }

    /**
     * The screen stays on only while the activity is resumed. onPause clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //禁止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //开启息屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
    }

    /**
     * Pending Handler messages are dropped first so no listen redraw runs after teardown. Each
     * service unbind sits in its own try, so one failure does not skip the rest. The loader is
     * closed and set to null last.
     */
    @Override
    protected void onDestroy() {
        // 清理消息并解绑服务
        try {
            if(mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (mService != null) {
                mService.removeOnChapterDownloadListener(this);
            }
            // Unbinds when a bind succeeded or a connection arrived.
            if (sc != null && (isServiceBind || mService != null)) {
                unbindService(sc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses the same version check as bindListenerServiceConnection, so unbind matches
            // bind.
            if (openBind()) {
                unbindService(scListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        unregisterReceiver(mReceiver);

        mPageLoader.closeBook();
        mPageLoader = null;
    }

    /**
     * 按键监听
     **/
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    if (mPageLoader.getAdNativeAreaRectF() != null) {
                        mPvPage.callOnClick();
                    } else {
                        mPageLoader.skipToNextPage();
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    if (mPageLoader.getAdNativeAreaRectF() != null) {
                        mPvPage.callOnClick();
                    } else {
                        mPageLoader.skipToPrePage();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemBarUtils.hideStableStatusBar(this);
        if (requestCode == REQUEST_FULLSCREEN_SETTING) {
            boolean isFullSrn = ReadSettingManager.getInstance().isFullScreen();
            if (isFullScreen != isFullSrn) {
                isFullScreen = isFullSrn;
                initBottomMenu();
            }
            if (isFullScreen) {
                SystemBarUtils.hideStableNavBar(this);
            } else {
                SystemBarUtils.showStableNavBar(this);
            }
        } else if (requestCode == ReChargeVipActivity.REQUEST_VIP_RECHARGE_REQUEST_CODE) {
            mPageLoader.adjustPageList();
        }
    }

    // 下载进度变化时改变
    @Override
    public void onChapterProgress(String bookId, int progress, int downloadChapterCount) {
        LogUtils.d("book cache: " + downloadChapterCount);
        if (!TextUtils.equals(bookId, mBookBean.getBookid())) {
            return;
        }
        if (progress == downloadChapterCount) {
            // 下载完整
            LogUtils.d("book cache All Finish!");
            downTips = getString(R.string.book_download_finish);
            downIcon = R.drawable.book_downing;
            downStatus = 3;
            if (popupWindow != null) {
                popupWindow.notifyDataDownloadItem(downTips);
            }
        } else {
            // 下载进度
            downIcon = R.drawable.book_read_download;
            downStatus = 0;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(1);
            String result = numberFormat
                    .format((float) downloadChapterCount
                            / (float) progress * 100);
            downTips = result + "%";
            if (popupWindow != null) {
                popupWindow.notifyDataDownloadItem(downTips);
            }
        }
    }

    // 下载章节变化时改变
    @Override
    public void onChapterStatusChanged(String bookId, String chapterId, int status) {
        if (!TextUtils.equals(bookId, mBookBean.getBookid())) {
            return;
        }
        mChapterListAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenerEvent(ListenerEvent event) {
        switch (event.getEvent()) {
            case PLAYING:
                FloatActionController.getInstance().setShown(true);
                FloatActionController.getInstance().setPlaying(true);
                showFloatView();
                break;
            case PLAY_PAUSE:
                FloatActionController.getInstance().setPlaying(false);
                FloatActionController.getInstance().setShown(true);
                showFloatView();
                break;
            case PLAY_STOP:
                FloatActionController.getInstance().setPlaying(false);
                FloatActionController.getInstance().setShown(true);
                showFloatView();

                mDrawListenPage = true;
                mHandler.removeCallbacksAndMessages(null);
                drawListenPlayPage(null);
                break;
            case PLAY_RELEASE:
                FloatActionController.getInstance().setShown(false);
                FloatActionController.getInstance().setPlaying(false);
                showFloatView();

                mHandler.removeCallbacksAndMessages(null);
                mDrawListenPage = true;
                drawListenPlayPage(null);
                break;
            case PLAYING_POS_LINES:
                LogUtils.d("ListenerTxtPage: " + event.getTxtPage());
                drawListenPlayPage(event.getTxtPage());
                break;
            default:
                break;
        }
    }

    /**
     * Null passes through to clear the highlight, and pages from another book are ignored. While
     * the touch delay is active the page is only stored in the loader, not drawn.
     */
    private void drawListenPlayPage(ListenerTxtPage listenerTxtPage) {
        if (listenerTxtPage != null && !TextUtils.equals(listenerTxtPage.bookId, mBookBean.getBookid())) {
            return;
        }
        if (mPageLoader != null) {
            if (mDrawListenPage) {
                mPageLoader.drawListenPlayPage(listenerTxtPage);
            } else {
                mPageLoader.setListenerTxtPage(listenerTxtPage);
            }
        }
    }

    /**
     * Shows the float control only while the menus are open, the controller is marked shown, and a
     * listen book exists. The control plays or stops to match the player. Otherwise it is hidden.
     */
    private void showFloatView() {
        if (mReadAblTopMenu.getVisibility() == View.VISIBLE
                && FloatActionController.getInstance().isShown()
                && ListenerPageChapter.getInstance().getCollBookBean() != null) {
            if(FloatActionController.getInstance().isPlaying()) {
                mFloatView.playMusic();
                FloatActionController.getInstance().setFloatView(ReadActivity2.this, mFloatView);
            } else {
                FloatActionController.getInstance().setFloatView(ReadActivity2.this, mFloatView);
                mFloatView.stopMusic(View.GONE);
            }
        } else {
            hideFloatView();
        }
    }

    /**
     * Hides the float view through stopMusic with GONE.
     */
    private void hideFloatView() {
        mFloatView.stopMusic(View.GONE);
    }

    @BindView(R.id.float_view)
    DraggableFloatView mFloatView;

    @BindView(R.id.user_vip_logo)
    ImageView mIvUserVipLogo;

    @BindView(R.id.user_vip_guid_bt)
    ImageView mIvUserVipGuidBt;


    @Override
    public BookReadPresent2 newP() {
        return new BookReadPresent2();
    }

    @Override
    public String getPageName() {
        // Page name value taken from PageEnum.BOOK_READ.
        return PageEnum.BOOK_READ.getValue();
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_read_2;
    }

    @Override
    protected boolean isNeedFloatView() {
        // Returns false from the base class hook.
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
