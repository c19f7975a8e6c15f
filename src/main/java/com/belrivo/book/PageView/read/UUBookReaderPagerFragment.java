/*
 * Runs a full-screen paged book reader. The presenter loads the chapter list and chapter text, a
 * page builder cuts chapters into pages, and three recycled page views in a pager show the
 * current, next and previous page. The builder's callbacks refresh those views, save the reading
 * record and keep the seek bar and the chapter list in step. Menus, a drawer with the table of
 * contents and bookmarks, and a settings dialog sit over the pages. A bound download service
 * reports cache progress to the "more" menu. Listening events from EventBus highlight or follow
 * the page being read aloud.
 */
package com.belrivo.book.PageView.read;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.belrivo.book.Adapter.BookAdapter.ChapterListAdapter;
import com.belrivo.book.Adapter.BookAdapter.MarkBeanListAdapter;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.read.dialog.BookPayDialog2;
import com.belrivo.book.PageView.read.dialog.ReadSettingDialog;
import com.belrivo.book.banner.UUSDKNativeAlertDialog;
import com.belrivo.book.banner.UUSDKNativeBannerView;
import com.belrivo.book.base.FloatActionController;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.SharePopBottomDialog;
import com.belrivo.book.greendaot.bean.BookMarkBean;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.present.BookReadPresent;
import com.belrivo.book.readveiw.listener.event.ListenerEvent;
import com.belrivo.book.readveiw.listener.listener.ListenerBookService;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.book.readveiw.page.ListenerTxtPage;
import com.belrivo.book.readveiw.page.PageEnum;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.BrightnessUtils;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.SystemBarUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.belrivo.framework.utils.permission.PermissionManager;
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

/**
 * Implements the download listener so that, once bound, ChapterDownloadService can push chapter
 * status and progress back into this fragment.
 */
public class UUBookReaderPagerFragment extends UUBookReaderBaseFragment implements ChapterDownloadService.OnChapterDownloadListener {
    /**
     * Holds the native banner ad that toggleMenu fills each time the menus open and hides again
     * when they close.
     */
    @BindView(R.id.item_banner)
    FrameLayout mAdBannerContainer;
    private static final String TAG = UUBookReaderPagerFragment.class.getCanonicalName();
    /**
     * These action codes travel inside MenuPopWindow items and are compared in the item listener.
     * They do not depend on list position, because some items are added only for some books.
     */
    public static final int ACTION_DOWNLOAD = 0;
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_REMARK = 2;
    public static final int ACTION_REPORT = 3;
    public static final int ACTION_CORRECTION = 4;

    /**
     * Bundle keys written by newInstance. The book is read in onCreate and the chapter order in
     * startReading, where it defaults to 0.
     */
    public static final String EXTRA_BOOK = "extra_book";
    public static final String EXTRA_CHAPTER_ORDER = "extra_chapter";

    /**
     * Read from the settings once, when the fragment is constructed. It is later flipped by the
     * mode button and re-read when the settings dialog is dismissed.
     */
    private boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
    @BindView(R.id.et_web_title)
    TextView et_web_title;
    @BindView(R.id.tv_web_filter_btn)
    TextView tv_web_filter_btn;
    @BindView(R.id.web_view_menu)
    RelativeLayout web_view_menu;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.chapter_order)
    ImageView mChapterOrder;
    @BindView(R.id.read_abl_top_menu)
    RelativeLayout mReadAblTopMenu;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.user_vip_guid_bt)
    ImageView mIvUserVipGuidBt;
    @BindView(R.id.tvBookReadToc)
    TextView mTvBookReadToc;
    @BindView(R.id.tvBookReadToc_v)
    ImageView mTvBookReadTocV;
    @BindView(R.id.tvBookadd_v)
    ImageView mTvBookaddV;
    @BindView(R.id.tvBookadd)
    TextView mTvBookadd;
    @BindView(R.id.tvBookReadMode)
    TextView mTvBookReadMode;
    @BindView(R.id.tvBookReadMode_v)
    ImageView mTvBookReadModeV;
    @BindView(R.id.tvBookReadSettings)
    TextView mTvBookReadSettings;
    @BindView(R.id.tvBookReadSettings_v)
    ImageView mTvBookReadSettingsV;
    @BindView(R.id.tvBookReadReading)
    ImageView mTvBookReadReading;
    @BindView(R.id.tvBookReadMore)
    ImageView mTvBookReadMore;
    @BindView(R.id.read_ll_bottom_menu)
    LinearLayout mReadLlBottomMenu;
    @BindView(R.id.tvBookReadIntroduce)
    ImageView mTvBookReadIntroduce;
    @BindView(R.id.tvBookReadTocTitle)
    TextView mTvBookReadTocTitle;
    @BindView(R.id.chapterlistRecyclerView)
    RecyclerView mChapterlistRecyclerView;
    @BindView(R.id.marklistRecyclerView)
    RecyclerView mMarklistRecyclerView;
    @BindView(R.id.chapter_top)
    TextView mChapterTop;
    @BindView(R.id.mark_top)
    TextView mMarkTop;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar mReadSbChapterProgress;
    @BindView(R.id.read_tv_page_tip)
    TextView mReadTvPageTip;
    /**
     * Optional callback that toggleWebView uses to hand a chapter's web address to the host. When
     * it is null, the web button does nothing.
     */
    FragmentChangeListener fragmentChangeListener;
    @BindView(R.id.read_tv_pre_chapter)
    TextView mReadTvPreChapter;
    @BindView(R.id.read_tv_next_chapter)
    TextView mReadTvNextChapter;
    @BindView(R.id.tvBookPreChapter)
    TextView tvBookPreChapter;
    @BindView(R.id.tvBookNextChapter)
    TextView tvBookNextChapter;
    @BindView(R.id.tvBookPreChapter_v)
    ImageView tvBookPreChapter_v;
    @BindView(R.id.tvBookNextChapter_v)
    ImageView tvBookNextChapter_v;
    @BindView(R.id.chapter_num)
    TextView mChapterNum;
    @BindView(R.id.ad_view_group)
    NativeAdContainer mAdViewGroup;

    @BindView(R.id.read_theme_bg_ll)
    RelativeLayout mReadBgLl;
    @BindView(R.id.read_dl_slide)
    DrawerLayout mReadDlSlide;
    @BindView(R.id.chapterlistRecyclerView_p)
    LinearLayout mChapterlistRecyclerViewP;
    @BindView(R.id.list_p_child)
    LinearLayout mListPChild;


    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Never null after onCreate, which substitutes an empty CollBookBean when the arguments carry
     * none.
     */
    private CollBookBean mBookBean;
    private ChapterListAdapter mChapterListAdapter;
    private MarkBeanListAdapter mMarkListAdapter;
    /**
     * Set only by the ServiceConnection callbacks. It stops startChapterDownloadService from
     * binding a second time and tells onDestroy whether an unbind is due.
     */
    private boolean isServiceBind;
    private ReadSettingDialog mSettingDialog;

    private BookPayDialog2 bookPayDialog2;
    /**
     * Title of the download item in the "more" menu. When it is empty, showPopMenu falls back to
     * the plain download string; otherwise it holds a status text or a percentage.
     */
    String downTips;

    /**
     * Holds "asc" or "desc", or null before showChapterList runs. The order button treats null
     * like "desc" and switches to "asc".
     */
    private String mOrder;

    /**
     * Called by the download service for every book it caches, so events for other book ids are
     * ignored. When all chapters are done it moves to the finished state 3; otherwise it stays in
     * state 0 and shows a percentage. An open popup updates its download row in place.
     */
    @Override
    public void onChapterProgress(String bookId, int allChapter, int progressChapter) {
        LogUtils.d("book cache: " + progressChapter);
        if (TextUtils.equals(bookId, mBookBean.getBookid())) {
            if (allChapter == progressChapter) {
                LogUtils.d("book cache All Finish!");
                downTips = getString(R.string.book_download_finish);
                downIcon = R.drawable.book_downing;
                downStatus = 3;
                if (popupWindow != null)
                    popupWindow.notifyDataDownloadItem(downTips);
            } else {
                downIcon = R.drawable.book_read_download;
                downStatus = 0;
                NumberFormat numberFormat = NumberFormat.getInstance();
                // 保留小数点后1位
                numberFormat.setMaximumFractionDigits(1);
                // The float cast prevents integer division, which would give 0 until the last
                // chapter. For example, 37 of 120 gives 0.30833; times 100 and formatted with one
                // fraction digit, that is "30.8%".
                float percent = progressChapter / (float) allChapter;
                String result = numberFormat.format(percent * 100) + "%";
                downTips = result;
                if (popupWindow != null)
                    popupWindow.notifyDataDownloadItem(downTips);
            }
        }
    }

    /**
     * Any status change for this book redraws the whole chapter list, so per-chapter cached
     * markers refresh without tracking which row changed.
     */
    @Override
    public void onChapterStatusChanged(String bookId, String chapterId, int status) {
        if (TextUtils.equals(bookId, mBookBean.getBookid())) {
            mChapterListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * startService keeps the download service running independently of this fragment. The bind
     * gives the listener interface through sc. Because of the isServiceBind guard, retries through
     * startReading do not bind again once connected.
     */
    public void startChapterDownloadService() {
        // 开启服务
        Intent intent = new Intent(getActivity(), ChapterDownloadService.class);
        getActivity().startService(intent);
        // 如果service没有被绑定，那么绑定此服务
        if (!isServiceBind) {
            getActivity().bindService(intent, sc, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * mService stays null until onServiceConnected runs. On connect, the binder is cast to the
     * service's listener manager and this fragment is registered for progress callbacks.
     */
    private ServiceConnection sc = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("onServiceDisconnected");
            isServiceBind = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("onServiceConnected");
            // The cast works only if the service returns a binder implementing
            // ChapterDownloadService.IListenerManager.
            mService = (ChapterDownloadService.IListenerManager) service;
            mService.addOnChapterDownloadListener(UUBookReaderPagerFragment.this);
            isServiceBind = true;
        }
    };

    private ChapterDownloadService.IListenerManager mService;

    /**
     * Starts and binds the listening service only when openBind allows it. The bound instance is
     * kept in mListenerService through scListener.
     */
    private void bindListenerServiceConnection() {
        if (openBind()) {
            LogUtils.d(TAG, "bindListenerServiceConnection");
            getActivity().startService(new Intent(getActivity(), ListenerBookService.class));
            getActivity().bindService(new Intent(getActivity(), ListenerBookService.class), scListener, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * The same API-level check decides both binding here and unbinding in onDestroy, which keeps
     * the bind and unbind paired.
     */
    private boolean openBind() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Stores the service instance taken from ListenerBookService.MyBinder. Disconnection only
     * logs, so mListenerService keeps the last instance.
     */
    private ServiceConnection scListener = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "ListenerBookService onServiceDisconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, "ListenerBookService onServiceConnected");
            ListenerBookService.MyBinder myBinder = (ListenerBookService.MyBinder) service;
            mListenerService = myBinder.getService();
        }
    };


    private ListenerBookService mListenerService;

    private MenuPopWindow popupWindow;

    /**
     * downIcon, vipIcon and downStatus drive the download menu row. downStatus is -1 with no task,
     * 0 while waiting or downloading, 1 when an update is needed, 2 when chapters are still
     * missing and 3 when finished. It is set by showDownStatus, onChapterProgress and the menu
     * click handler.
     */
    int downIcon = R.drawable.book_read_download;
    int vipIcon = R.drawable.user_vip_logo;
    int downStatus = -1;
    /**
     * Writes the battery level into the static UUBookReaderPaint.mBatteryLevel for page drawing,
     * with 0 when the extra is missing. Time ticks are received but not acted on here.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果是电量改变
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                // 获取电量
                UUBookReaderPaint.mBatteryLevel = level;
            }
            else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            }
        }
    };
    /**
     * The three settings URIs are compared against the URI passed to the brightness observer. The
     * last one is looked up by a raw settings key string.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Observer on a Handler tied to the looper of the thread that creates the fragment. Its
     * one-argument onChange forwards a null URI, which lands in the final "other" branch.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Ignores self-made changes, and changes made while the settings dialog says
            // brightness does not follow the system. When the dialog is null, the change is
            // handled.
            if (selfChange || (mSettingDialog != null && !mSettingDialog.isBrightFollowSystem())) {
                return;
            }
            // A manual value change copies the system brightness to the window. An auto-adjust
            // change in auto mode resets the window to default brightness. A mode change alone
            // only logs.
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                LogUtils.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(context)) {
                LogUtils.d(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(UUBookReaderPagerFragment.this.context,
                        BrightnessUtils.getScreenBrightness(UUBookReaderPagerFragment.this.context));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(context)) {
                LogUtils.d(TAG, "亮度模式为自动模式 值改变");
                BrightnessUtils.setDefaultBrightness(UUBookReaderPagerFragment.this.context);
            } else {
                LogUtils.d(TAG, "亮度调整 其他");
            }

        }
    };

    /**
     * Makes onStartLazy hide the system bars only on the first start. Later starts leave them as
     * the menus last left them.
     */
    private boolean isFirstCreate = true;


    /**
     * Packs the book and the starting chapter order into arguments, so the fragment can be rebuilt
     * from them.
     */
    public static UUBookReaderPagerFragment newInstance(CollBookBean book, int chapterOrder) {
        UUBookReaderPagerFragment fragment = new UUBookReaderPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BOOK, book);
        bundle.putInt(EXTRA_CHAPTER_ORDER, chapterOrder);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setFragmentChangeListener(FragmentChangeListener fragmentChangeListener) {
        this.fragmentChangeListener = fragmentChangeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uubook_reader_view_pager1;
    }

    /**
     * The pager adapter, the page builder, the three recycled page views and the reward listener
     * are all created together in setupPageView.
     */
    UUBookReaderPagerAdapter mPageViewAdapter;
    UUBookReaderPageBuilder mPageViewBuilder;
    List<UUBookReaderPageView> mPageViews;
    AdSDKRewardListener mAdAwardListener;

    /**
     * The book is read before super.onCreate runs, and an empty bean replaces a missing one, so
     * later getters need no null checks.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mBookBean = getArguments().getParcelable(EXTRA_BOOK);
        if (mBookBean == null)
            mBookBean = new CollBookBean();
        super.onCreate(savedInstanceState);
    }

    /**
     * Opts into EventBus registration, which is what delivers ListenerEvent to onListenerEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Hiding the bars here on first start gives an immersive page before the user first taps.
     */
    @Override
    public void onStartLazy() {
        super.onStartLazy();
        if (isFirstCreate) {
            hideSystemBar();
            isFirstCreate = false;
        }
    }


    /**
     * Order matters here. setupPageView creates mPageViewBuilder, which the settings listeners and
     * presenter callbacks use. The list adapters must exist before initListener attaches to them
     * and before toggleNightMode themes them. startReading comes last because its results flow
     * back into all of these.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // 获取电池信息
        // 设置电池变化的广播
        IntentFilter intentFilter = new IntentFilter();

        // 设置监听电池、时间的广播
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Because ACTION_BATTERY_CHANGED is a sticky broadcast, the current level arrives right at
        // registration. The receiver is unregistered in onDestroy.
        getActivity().registerReceiver(mReceiver, intentFilter);
        // In auto mode the window uses default brightness. Otherwise the current system brightness
        // is stored as the reader setting and then applied to the window.
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(getActivity());
        } else {
            int brightness = BrightnessUtils.getScreenBrightness(getActivity());
            ReadSettingManager.getInstance().setBrightness(brightness);
            BrightnessUtils.setBrightness(getActivity(), ReadSettingManager.getInstance().getBrightness());
        }
        // 初始化设置
        mSettingDialog = new ReadSettingDialog(getActivity(), new ReadSettingDialog.ReadSettingChangerListener() {
            @Override
            public void onChangeTextSize(int textSize) {
                ReadSettingManager.getInstance().setTextSize(textSize);
                //通知字号大小变化
                mPageViewBuilder.onPaintDisplayChanged();
            }

            @Override
            public void onChangePageMode(PageEnum.PageMode pageMode) {
                ReadSettingManager.getInstance().setPageMode(pageMode);
                //通知页面模式变化
                mPageViewBuilder.onPaintDisplayChanged();
            }

            @Override
            public void onChangePageStyle(PageEnum.PageStyle pageStyle) {
                ReadSettingManager.getInstance().setPageStyle(pageStyle);
                //通知主题模式变化
                mPageViewBuilder.onPaintDisplayChanged();
            }

        });

        bookPayDialog2 = new BookPayDialog2(getActivity());
        // The drawer starts locked closed, so edge swipes go to page turning and only openDrawer
        // from the contents button shows it. It unlocks while open so it can be swiped shut, then
        // locks again on close.
        mReadDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mReadDlSlide.setFocusableInTouchMode(false);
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
            public void onDrawerStateChanged(int newState) {

            }
        });
        setupPageView();
        initTopMenu();
        initBottomMenu();
        initChapterListView();
        initMarkListView();
        initListener();
        toggleNightMode();
        startReading();
        bindListenerServiceConnection();
    }

    /**
     * Builds the paging machinery. The reward listener, three page views and the builder with its
     * callbacks are all created before the adapter and touch listener are attached.
     */
    private void setupPageView() {
        mAdAwardListener = new AdSDKRewardListener() {
            @Override
            public void onADPresent() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

            }

            @Override
            public void onAdVideoComplete() {
                // Only a completed reward video matters here: the builder rebuilds its page list,
                // so pages are laid out again once the video ends.
                mPageViewBuilder.reloadPageList();
            }
        };

        // Exactly three views are made: the adapter serves current, next and previous pages from
        // them, and updatePageView fills all three.
        mPageViews = new ArrayList<>();
        mPageViews.add(new UUBookReaderPageView(getActivity(), null, mAdAwardListener));
        mPageViews.add(new UUBookReaderPageView(getActivity(), null, mAdAwardListener));
        mPageViews.add(new UUBookReaderPageView(getActivity(), null, mAdAwardListener));
        mPageViewBuilder = new UUBookReaderPageBuilder(getActivity(), mBookBean, new UUBookReaderPageBuilder.PagerBuilderListener() {
            @Override
            public void requestLoadChapter(Charpter charpter, int chapterPos) {
                //下载文件
                getP().loadChapter(mBookBean, new ArrayList<Charpter>() {{
                    add(charpter);
                }}, chapterPos + 1);
            }

            @Override
            public void onChapterLoaded() {
                LogUtils.d(TAG, "onChapterLoaded ");
                updatePageView();
            }

            @Override
            public void onPageIndexChange(int lastPos, int pos) {
                LogUtils.d(TAG, "onPageChange last=" + lastPos + ",pos: " + pos);
                updatePageView();
                Charpter charpter = mPageViewBuilder.getCurrentChapter();
                getP().saveReadRecord(mBookBean, charpter, pos);
                mReadSbChapterProgress.post(() -> mReadSbChapterProgress.setProgress(pos));
            }

            @Override
            public void onPageCountChange(int total) {
                LogUtils.d(TAG, "onPageCountChange count: " + total);
                // Progress is a zero-based page index, so the maximum is total minus 1. With 12
                // pages the range is 0 to 11, and a total of 0 is clamped to a maximum of 0.
                mReadSbChapterProgress.setMax(Math.max(0, total - 1));
                mReadSbChapterProgress.setProgress(0);
                mReadSbChapterProgress.setEnabled(true);
            }

            @Override
            public void onCharpterChange(int lastPos, int pos) {
                // Turns the zero-based chapter position into a one-based order, then highlights
                // it, saves it as the read chapter and scrolls the list to it. For web chapters it
                // also shows the chapter address in the web title bar.
                LogUtils.d(TAG, "onChapterChange last=" + lastPos + ",pos: " + pos);
                int index = pos + 1;
                mChapterListAdapter.setCurrentChapter(index);
                Charpter charpter = mPageViewBuilder.getCurrentChapter();
                getP().saveReadChapter(mBookBean, charpter);
                if (charpter != null && !StringUtils.isEmpty(charpter.getUrl())) {
                    et_web_title.setText(charpter.getUrl());
                }
                mChapterListAdapter.scrollToPositionByOrder(index);
            }
        });

        // The pager starts at 1073741823, half of Integer.MAX_VALUE. That leaves about a billion
        // steps in each direction before hitting either end of the pager's range.
        mPageViewAdapter = new UUBookReaderPagerAdapter(mPageViews);
        view_pager.setAdapter(mPageViewAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d(TAG, "onPageSelected position=" + position);
                int index = view_pager.getCurrentItem();
                UUBookReaderPageView pageView = mPageViewAdapter.getPageView(index);
                TxtPage txtPage = pageView.getTxtPage();
                if (txtPage != null) {
                    mPageViewBuilder.setPageIndex(txtPage.chapterOrder, txtPage.position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 从中间位置开始，前后都可翻页
        view_pager.setCurrentItem(1073741823);
        // A center tap toggles the menus. Any touch records the time in seconds for the 30-second
        // listening rule. onTouch returns false when it closed a menu or dialog, so that tap does
        // not also turn the page.
        view_pager.setPageTouchListener(new UUBookReaderPagerControllor.PageTouchListener() {
            @Override
            public void onCenter() {
                toggleMenu(true);
            }

            @Override
            public boolean onTouch() {//阻断翻页
                lastTouchTime = System.currentTimeMillis() / 1000;
                return !hideReadMenu();
            }

            // These checks let the pager controller refuse swipes past the first page of the book
            // or beyond its last page.
            @Override
            public boolean hasPrePage() {
                return !mPageViewBuilder.isStartPage();
            }

            @Override
            public void onPrePage() {
                // Tap-to-turn moves the pager by one step without animation. At either end it
                // shows a toast instead of moving.
                if (mPageViewBuilder.isStartPage()) {
                    ToastUtils.show(getContext(), "已经是第一章！");
                } else {
                    view_pager.setCurrentItem(view_pager.getCurrentItem() - 1, false);
                }
            }

            @Override
            public boolean hasNextPage() {
                return !mPageViewBuilder.isfinishPage();
            }

            @Override
            public void onNextPage() {
                if (mPageViewBuilder.isfinishPage()) {
                    ToastUtils.show(getContext(), "已经是最后一页！");
                } else {
                    view_pager.setCurrentItem(view_pager.getCurrentItem() + 1, false);
                }
            }
        });
    }

    /**
     * Always hides the system bars. It then closes the top and bottom menus if visible, or else
     * the settings dialog, and returns true only if it closed one of them.
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (mReadAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Applies the current isNightMode to the menus, list adapters and icons without saving it. It
     * runs on every menu toggle, so a theme chosen in the settings dialog shows the next time the
     * menus open. The list adapters must already exist.
     */
    private void toggleNightMode() {
        LogUtils.d("changeViewMode, isNightMode: " + isNightMode);
        StatusBarUtil.setStatusBarMode(getActivity(), !isNightMode);
        mListPChild.setBackgroundResource(isNightMode ? R.drawable.theme_night_bg : R.drawable.theme_white_bg);
        mChapterListAdapter.setCurrentTheme(isNightMode);
        mMarkListAdapter.setCurrentTheme(isNightMode);

        mIvBack.setImageResource(isNightMode ? R.mipmap.ab_back_n : R.mipmap.back_read);
        mTvBookReadIntroduce.setImageResource(isNightMode ? R.drawable.book_read_detail_night : R.drawable.book_read_detail_day);
        mTvBookReadReading.setImageResource(isNightMode ? R.drawable.book_read_listener_night : R.drawable.book_read_listener_day);
        if (isNightMode) {
            mReadAblTopMenu.setBackgroundResource(R.drawable.theme_night_bg);
            mTvBookReadTocTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.chapter_content_text_2));
        } else {
            mReadAblTopMenu.setBackgroundResource(R.drawable.theme_white_bg);
            mTvBookReadTocTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.chapter_content_text_4));
        }
        // ColorText1 is used for night text and ColorText2 for day text. The mode button's label
        // and icon show the mode a tap switches to, not the current one.
        int ColorText1 = ContextCompat.getColor(getActivity(), R.color.chapter_content_text_3);
        int ColorText2 = ContextCompat.getColor(getActivity(), R.color.chapter_content_text_2);
        if (isNightMode) {
            mReadLlBottomMenu.setBackgroundResource(R.drawable.theme_night_bg);
            mBottomLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.read_theme_night));
            mTvBookReadToc.setTextColor(ColorText1);
            mTvBookadd.setTextColor(ColorText1);
            mTvBookReadMode.setTextColor(ColorText1);
            mTvBookReadSettings.setTextColor(ColorText1);
            mTvBookReadMode.setText(getString(R.string.book_read_mode_day_manual_setting));
            mTvBookReadModeV.setImageResource(R.mipmap.ic_menu_mode_day_manual);
            tvBookPreChapter.setTextColor(ColorText1);
            tvBookNextChapter.setTextColor(ColorText1);
        } else {
            mReadLlBottomMenu.setBackgroundResource(R.drawable.theme_white_bg);
            mBottomLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_divider_channel));
            mTvBookReadToc.setTextColor(ColorText2);
            mTvBookadd.setTextColor(ColorText2);
            mTvBookReadMode.setTextColor(ColorText2);
            mTvBookReadSettings.setTextColor(ColorText2);
            mTvBookReadMode.setText(R.string.book_read_mode_night_manual_setting);
            mTvBookReadModeV.setImageResource(R.mipmap.ic_menu_mode_night_normal);
            tvBookPreChapter.setTextColor(ColorText2);
            tvBookNextChapter.setTextColor(ColorText2);
        }
    }

    /**
     * Loads the four animations lazily, once. Checking mTopInAnim alone is enough because all four
     * are assigned together.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) {
            return;
        }
        mTopInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_out);

        mBottomInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_bottom_out);
        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }


    /**
     * 中间弹出面板
     *
     * @param hidingSystem 关闭面板时是否同时隐藏系统栏
     */
    private void toggleMenu(boolean hidingSystem) {
        //重新生成效果
        toggleNightMode();
        // Called on every toggle, so the menu theme always matches isNightMode before it is shown.
        initMenuAnim();
        // A visible top menu means the panel is open, so this branch closes it. It hides both
        // menus, the page tip and the banner, and hides the system bars only when the caller asks.
        if (mReadAblTopMenu.getVisibility() == View.VISIBLE) {
            //关闭
            mReadAblTopMenu.startAnimation(mTopOutAnim);
            mReadLlBottomMenu.startAnimation(mBottomOutAnim);
            mReadAblTopMenu.setVisibility(View.GONE);
            mReadLlBottomMenu.setVisibility(View.GONE);
            //隐藏提示
            mReadTvPageTip.setVisibility(View.GONE);
            mAdBannerContainer.setVisibility(View.GONE);

            if (hidingSystem) {
                hideSystemBar();
            }
        } else {
            mReadAblTopMenu.setVisibility(View.VISIBLE);
            mReadLlBottomMenu.setVisibility(View.VISIBLE);

            mReadAblTopMenu.startAnimation(mTopInAnim);
            mReadLlBottomMenu.startAnimation(mBottomInAnim);

            // The VIP guide button appears only for load mode 0 books and only to users who are
            // not VIP.
            if (mBookBean.getLoadMode() == 0) {
                if (LoginUtil.getInstance().isVip()) {
                    mIvUserVipGuidBt.setVisibility(View.GONE);
                } else {
                    mIvUserVipGuidBt.setVisibility(View.VISIBLE);
                }
            } else {
                mIvUserVipGuidBt.setVisibility(View.GONE);
            }
            // Each time the menu opens and the ad rule allows it, a new banner view is created in
            // the container and asked to load.
            if (AdverseUtil.getInstance().isShowNativeList("AdShowNativeTopMenu", mBookBean)) {
                mAdBannerContainer.setVisibility(View.VISIBLE);
                UUSDKNativeBannerView nativeView = new UUSDKNativeBannerView(getActivity(), mAdBannerContainer, 0, null);
                nativeView.setBackground(getResources().getColor(R.color.white));
                nativeView.loadAd();

            }
            // The bars return while the menus are open. Closing hides them again unless the caller
            // passed false.
            showSystemBar();
        }
    }


    /**
     * Seconds since the epoch, set on every page touch. drawListenPlayPage uses it to decide
     * whether to follow the voice.
     */
    private long lastTouchTime = 0;

    /**
     * Wires the chapter list, bookmark list, seek bar and settings dialog. It needs both list
     * adapters and the settings dialog created first.
     */
    public void initListener() {
        mChapterlistRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A chapter tap closes the drawer and jumps to page 0 of that chapter. The
                // one-based chapter order is passed straight to setPageIndex.
                mReadDlSlide.closeDrawer(Gravity.START);
                Charpter charpter = mChapterListAdapter.getItem(position);
                mChapterListAdapter.setCurrentChapter(charpter.getChapterorder());
                mPageViewBuilder.setPageIndex(charpter.getChapterorder(), 0);
                updatePageView();
            }
        });
        mMarkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mReadDlSlide.closeDrawer(Gravity.START);
                // A bookmark keeps its chapter order and page index, so a tap restores that exact
                // page. A missing item shows a toast saying the bookmark is invalid.
                BookMarkBean bookMarkBean = mMarkListAdapter.getItem(position);
                if (bookMarkBean != null) {
                    mPageViewBuilder.setPageIndex(bookMarkBean.getChapterOrder(), bookMarkBean.getPos());
                    updatePageView();
                } else {
                    showToast("书签已无效");
                }

            }
        });

        mMarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's delete view removes a mark. The mark is deleted from storage by
                // id first, then from the adapter at the same position.
                if (view.getId() == R.id.delete_view) {
                    BookMarkBean bookMarkBean = mMarkListAdapter.getItem(position);
                    BookRepository.getInstance().deleteBookMark(bookMarkBean.get_id());
                    mMarkListAdapter.remove(position);
                }
            }
        });
        mReadSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tip shows one-based page numbers: progress 4 with max 11 reads "5/12". It
                // shows only while the bottom menu is visible, so progress set by page turns with
                // the menus closed shows no tip.
                if (mReadLlBottomMenu.getVisibility() == View.VISIBLE) {
                    mReadTvPageTip.setText((progress + 1) + "/" + (mReadSbChapterProgress.getMax() + 1));
                    mReadTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The jump happens when the drag ends, not while dragging. It stays in the current
                // chapter, whose order is the builder's position plus 1, and is skipped when the
                // page is unchanged.
                int progress = mReadSbChapterProgress.getProgress();
                if (progress != mPageViewBuilder.getPageIndex()) {
                    mPageViewBuilder.setPageIndex(mPageViewBuilder.getChapterPos() + 1, progress);
                    updatePageView();
                }
                mReadTvPageTip.setVisibility(View.GONE);
            }
        });

        mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The settings dialog may have changed night mode, so the flag is re-read here.
                // The bars, shown while the dialog was open, are hidden again.
                isNightMode = ReadSettingManager.getInstance().isNightMode();
                hideSystemBar();
            }
        });


    }


    public void initMarkListView() {
        mMarklistRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loads every bookmark for this book id. updateMarkListView reloads the same query after a
        // new mark is saved.
        mMarkListAdapter = new MarkBeanListAdapter(BookRepository.getInstance().getAllBookMark(mBookBean.getBookid()));
        mMarklistRecyclerView.setAdapter(mMarkListAdapter);
        mMarkListAdapter.bindToRecyclerView(mMarklistRecyclerView);
    }

    private void updateMarkListView() {
        mMarkListAdapter.setNewData(BookRepository.getInstance().getAllBookMark(mBookBean.getBookid()));
    }


    /**
     * 初始化目录内容
     */
    private void initChapterListView() {
        // The count shows 0 until showChapterList supplies the real total.
        mChapterNum.setText(getResources().getString(R.string.book_detail_post_count, 0));
        mChapterListAdapter = new ChapterListAdapter();
        mChapterlistRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mChapterlistRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mChapterListAdapter.bindToRecyclerView(mChapterlistRecyclerView);
        mChapterlistRecyclerView.setAdapter(mChapterListAdapter);
    }


    private void initBottomMenu() {//全屏时底部菜单留出导航栏高度
        // In full screen the bottom menu gets a bottom margin of the navigation bar height so it
        // is not hidden behind that bar; otherwise the margin is 0.
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) mReadLlBottomMenu.getLayoutParams();
            param.bottomMargin = StatusBarUtil.getNavigationBarHeight(context);
            mReadLlBottomMenu.setLayoutParams(param);
        } else {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) mReadLlBottomMenu.getLayoutParams();
            param.bottomMargin = 0;
            mReadLlBottomMenu.setLayoutParams(param);
        }

    }

    private void initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Top padding equal to the status bar height keeps the top menu's content below the
            // transparent status bar.
            mReadAblTopMenu.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        }
        // Load mode 0 shows the book detail button and mode 1 hides it. Mode 3 also shows the web
        // bar with the book path. Any other mode leaves the web bar at its layout default.
        if (mBookBean.getLoadMode() == 0) {
            mTvBookReadMore.setVisibility(View.VISIBLE);
            mTvBookReadIntroduce.setVisibility(View.VISIBLE);
            web_view_menu.setVisibility(View.GONE);
        } else if (mBookBean.getLoadMode() == 1) {
            mTvBookReadMore.setVisibility(View.VISIBLE);
            mTvBookReadIntroduce.setVisibility(View.GONE);
            web_view_menu.setVisibility(View.GONE);
        } else {
            mTvBookReadMore.setVisibility(View.VISIBLE);
            mTvBookReadIntroduce.setVisibility(View.GONE);
            if (mBookBean.getLoadMode() == 3) {
                web_view_menu.setVisibility(View.VISIBLE);
                et_web_title.setText(mBookBean.getPath());
            }
        }
    }

    /**
     * Hands the current chapter's web address to the host listener, with the book title and id.
     * Nothing happens without a chapter, an address or a listener.
     */
    private void toggleWebView() {
        Charpter charpter = mPageViewBuilder.getCurrentChapter();
        if (charpter == null || StringUtils.isEmpty(charpter.getUrl())) {
            return;
        }
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onChange(mBookBean.getTitle(), charpter.getUrl(), mBookBean.getBookid());
        }
    }


    /**
     * Handles the top bar buttons. Back goes through the shelf prompt in closeActivity rather than
     * finishing at once.
     */
    @OnClick({R.id.ivBack, R.id.tvBookReadIntroduce, R.id.tvBookReadMore, R.id.tvBookReadReading, R.id.user_vip_guid_bt, R.id.tv_web_filter_btn})
    public void onTopBarClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                closeActivity();
                break;
            case R.id.tvBookReadIntroduce:
                toggleMenu(true);
                UiKitUtil.startBookDetailActivity(context, mBookBean.getBookid());
                break;
            case R.id.user_vip_guid_bt:
                UiKitUtil.startReChargeVipActivity(getActivity());
                break;
            case R.id.tv_web_filter_btn:
                toggleWebView();
                break;
            case R.id.tvBookReadMore://更多按钮的点击事件
                showPopMenu(view);
                break;
            case R.id.tvBookReadReading://听书按钮，听书Action
                // Closes the menus, then requests audio-settings and storage permissions. The
                // listening screen opens only when both are granted.
                toggleMenu(true);
                String[] permissionArray = {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionManager.requestPermission(context, permissionArray, getString(R.string.permission_message), new PermissionListener() {
                    @Override
                    public void permissionGranted(@android.support.annotation.NonNull String[] permissions) {
                        //开启听书功能
                        showListenerDialog();
                    }

                    @Override
                    public void permissionDenied(@android.support.annotation.NonNull String[] permissions) {
                        showToast(R.string.permission_denied);
                    }
                });
                break;
            default:
                break;
        }
    }

    @BindView(R.id.view_pager)
    UUBookReaderPagerControllor view_pager;

    /**
     * Handles the bottom bar, the drawer tabs and the chapter buttons in the page header and
     * footer. Text and icon variants of a button share one case.
     */
    @OnClick({R.id.tvBookPreChapter, R.id.tvBookNextChapter, R.id.tvBookReadMode,
            R.id.tvBookReadSettings, R.id.tvBookReadToc, R.id.chapter_top, R.id.chapter_order, R.id.mark_top
            , R.id.tvBookadd, R.id.tvBookPreChapter_v, R.id.tvBookNextChapter_v, R.id.tvBookReadMode_v
            , R.id.tvBookReadSettings_v, R.id.tvBookReadToc_v, R.id.tvBookadd_v
            ,
            R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter})
    public void onBottomBarClick(View view) {
        switch (view.getId()) {
            case R.id.chapter_order:
                // Flips the order, with null counting as "desc", and reverses a copy of the
                // adapter data. The scroll to the current chapter is posted so it runs after the
                // list takes the new data.
                showChapterOrder("asc".equals(mOrder) ? "desc" : "asc");
                ArrayList<Charpter> list = new ArrayList<>(mChapterListAdapter.getData());
                Collections.reverse(list);
                mChapterListAdapter.setNewData(list);
                view_pager.post(new Runnable() {
                    @Override
                    public void run() {
                        mChapterListAdapter.scrollToPositionByOrder(mPageViewBuilder.getChapterPos() + 1);
                    }
                });
                break;
            case R.id.tvBookPreChapter://上一章
            case R.id.tvBookPreChapter_v:
            case R.id.read_tv_pre_chapter:
                // A negative position means there is no earlier chapter, and nothing happens.
                // Otherwise the builder moves to page 0 of that chapter and the list highlight
                // follows its new position as a one-based order.
                int prePos = mPageViewBuilder.getLastChapterPos();
                if (prePos >= 0) {
                    mPageViewBuilder.setPageIndex(prePos + 1, 0);
                    mChapterListAdapter.setCurrentChapter(mPageViewBuilder.getChapterPos() + 1);
                }
                break;
            case R.id.tvBookNextChapter://下一章
            case R.id.tvBookNextChapter_v:
            case R.id.read_tv_next_chapter:
                int nextPos = mPageViewBuilder.getNextChapterPos();
                if (nextPos >= 0) {
                    mPageViewBuilder.setPageIndex(nextPos + 1, 0);
                    mChapterListAdapter.setCurrentChapter(mPageViewBuilder.getChapterPos() + 1);
                }
                break;
            case R.id.tvBookReadMode://日夜间模式的切换
            case R.id.tvBookReadMode_v:
                // The flag is saved before onPaintDisplayChanged, so the builder repaints pages in
                // the new mode. toggleNightMode then restyles the menus.
                if (isNightMode) {
                    isNightMode = false;
                } else {
                    isNightMode = true;
                }

                ReadSettingManager.getInstance().setNightMode(isNightMode);
                //通知日夜间模式的改变
                mPageViewBuilder.onPaintDisplayChanged();

                toggleNightMode();
                break;
            case R.id.tvBookReadSettings://页面属性配置类
            case R.id.tvBookReadSettings_v:
                // Passing false keeps the system bars visible while the dialog is up. Its dismiss
                // listener hides them again.
                toggleMenu(false);
                mSettingDialog.show();
                break;
            case R.id.tvBookReadToc://小说目录
            case R.id.tvBookReadToc_v:
                // Scrolls the list to the current chapter, then closes the menus, then opens the
                // drawer.
                mChapterListAdapter.scrollToPositionByOrder(mPageViewBuilder.getChapterPos() + 1);
                toggleMenu(true);
                mReadDlSlide.openDrawer(Gravity.START);
                break;

            case R.id.chapter_top://目录
                // The two tabs swap which list is visible and which title is highlighted.
                mChapterTop.setTextColor(getResources().getColor(R.color.colorPrimary));
                mMarkTop.setTextColor(getResources().getColor(R.color.chapter_content_text_1));
                mChapterlistRecyclerViewP.setVisibility(View.VISIBLE);
                mMarklistRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.mark_top://书签
                mChapterTop.setTextColor(getResources().getColor(R.color.chapter_content_text_1));
                mMarkTop.setTextColor(getResources().getColor(R.color.colorPrimary));
                mChapterlistRecyclerViewP.setVisibility(View.GONE);
                mMarklistRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.tvBookadd_v:
            case R.id.tvBookadd:
                // needFinish is false here, so addShelfResult only updates the label and shows a
                // toast.
                getP().addShelf(mBookBean, false);
                break;
            default:
        }
    }

    /**
     * The icon shows the opposite of the stored order, the order a tap will switch to.
     */
    private void showChapterOrder(String order) {
        mOrder = order;
        if ("asc".equals(mOrder)) {
            mChapterOrder.setImageResource(R.drawable.order_desc);
        } else {
            mChapterOrder.setImageResource(R.drawable.order_asc);
        }
    }

    private void showListenerDialog() {
        // Opens the listening screen at the builder's current book, chapter position and page
        // index.
        if (mPageViewBuilder != null) {
            UiKitUtil.startListenerActivity(context, mPageViewBuilder.getCollBook(), mPageViewBuilder.getChapterPos(), mPageViewBuilder.getPageIndex());
        } else {
            showToast("书籍初始化失败");
        }
    }

    /**
     * The menu is rebuilt on every opening, so the download row shows the latest downTips,
     * downIcon and VIP flag. A flag of 0 means no VIP badge. The download row appears only for
     * content type "A", and correction and report are left out for load mode 1.
     */
    private void showPopMenu(View view) {
        if (popupWindow == null) {
            popupWindow = new MenuPopWindow(getActivity());
        }
        int showVip = LoginUtil.getInstance().isVip() ? 0 : vipIcon;
        List<MenuPopWindow.BuilderItem> buildList = new ArrayList<>();
        if ("A".equals(mBookBean.getContenttype())) {
            buildList.add(new MenuPopWindow.BuilderItem().setIcon(downIcon).setFlag(showVip).setAction(ACTION_DOWNLOAD).setTitle(TextUtils.isEmpty(downTips) ? getString(R.string.book_download) : downTips));
        }
        buildList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_SHARE).setIcon(R.drawable.book_read_share).setTitle("分享"));
        buildList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_REMARK).setIcon(R.drawable.book_read_mark).setTitle("书签"));
        if (mBookBean.getLoadMode() != 1) {
            buildList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_CORRECTION).setIcon(R.drawable.book_read_error).setTitle("报错"));
            buildList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_REPORT).setIcon(R.drawable.book_read_report).setTitle("举报"));
        }

        popupWindow.setList(buildList);
        popupWindow.updateThemeLightOrNight(isNightMode);
        popupWindow.showAtDropDownRight(view);
        popupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MenuPopWindow.BuilderItem selectItem) {
                // Every action first closes the reading menus.
                toggleMenu(true);
                if (selectItem.action == ACTION_DOWNLOAD) {
                    // Download is gated by the VIP check, which returns false when the user may
                    // not download.
                    if (!LoginUtil.getInstance().vipAuthorized(getActivity(), "download")) {
                        return;
                    }
                    // -1 starts a new task when online, and the presenter then calls
                    // doDownloadSuccess to queue it in the service. 0 resumes in the service. 1
                    // starts a fresh task for an update. 2 resumes missing chapters. 3 does
                    // nothing.
                    switch (downStatus) {
                        case -1:
                            if (!NetworkUtils.isConnected(context)) {
                                showToast(R.string.net_no_connect);
                            } else {
                                showToastLong(R.string.book_chapter_start_download);
                                downTips = getString(R.string.book_download_wait);
                                downIcon = R.drawable.book_read_download;
                                downStatus = 0;
                                getP().goDownloadTask(UUBookReaderPagerFragment.this.mBookBean);
                            }
                            break;
                        case 0:
                            mService.continueDownloadBookTask(mBookBean.getBookid());
                            break;
                        case 1:
                            showToastLong(R.string.book_chapter_start_download);
                            downTips = getString(R.string.book_download_wait);
                            downIcon = R.drawable.book_read_download;
                            downStatus = 0;
                            getP().goDownloadTask(UUBookReaderPagerFragment.this.mBookBean);
                            break;
                        case 2:
                            showToastLong(R.string.book_chapter_start_download);
                            downTips = getString(R.string.book_download_wait);
                            downIcon = R.drawable.book_read_download;
                            downStatus = 0;
                            mService.continueDownloadBookTask(mBookBean.getBookid());
                            break;
                        default:
                            break;
                    }
                } else if (selectItem.action == ACTION_SHARE) {
                    // Share info already held by the presenter opens the dialog at once.
                    // Otherwise, when online, it is fetched with the flag set to true;
                    // startReading passes false for its silent prefetch.
                    if (!openShareDialog()) {
                        if (!NetworkUtils.isConnected(context)) {
                            showToast(R.string.net_no_connect);
                        } else {
                            getP().getBookShareInfo(UUBookReaderPagerFragment.this.mBookBean, true);
                        }
                    }
                } else if (selectItem.action == ACTION_REMARK) {
                    // The mark records chapter ids, order, title, the page headline and the page
                    // index. saveBookMark returning true leads to the "already exists" toast. The
                    // list reloads in both cases.
                    Charpter charpter = mPageViewBuilder.getCurrentChapter();
                    if (charpter != null) {
                        BookMarkBean bookMarkBean = new BookMarkBean();
                        bookMarkBean.setBookId(charpter.getBookid());
                        bookMarkBean.setChapterId(charpter.getChapterid());
                        bookMarkBean.setChapterOrder(charpter.getChapterorder());
                        bookMarkBean.setChapterTitle(charpter.getChaptername());
                        bookMarkBean.setDesc(mPageViewBuilder.getFormatHeadLine());
                        bookMarkBean.setPos(mPageViewBuilder.getPageIndex());
                        bookMarkBean.setTime(new Date());
                        if (BookRepository.getInstance().saveBookMark(bookMarkBean)) {
                            showToast("书签已存在");
                        } else {
                            showToast("添加书签成功");
                        }
                        updateMarkListView();
                    }
                } else if (selectItem.action == ACTION_CORRECTION) {
                    Charpter charpter = mPageViewBuilder.getCurrentChapter();
                    if (charpter != null) {
                        // The correction page address carries the book id, chapter id and the
                        // application's channel code as query parameters.
                        String url = "http://book.example/bookweb/feedback/feedback.html?bookId=" + charpter.getBookid() + "&chapterId=" + charpter.getChapterid() + "&pid=" + BookApplication.getChannelCode();
                        UiKitUtil.startWebActivity(context, "报错", url);
                    }
                } else if (selectItem.action == ACTION_REPORT) {
                    Charpter charpter = mPageViewBuilder.getCurrentChapter();
                    if (charpter != null) {
                        String url = "http://book.example/bookweb/report/report.html?bookId=" + charpter.getBookid() + "&chapterId=" + charpter.getChapterid() + "&pid=" + BookApplication.getChannelCode();
                        UiKitUtil.startWebActivity(context, "举报", url);
                    }
                }
            }
        });
    }

    private void closeActivity() {
        if (mBookBean != null) {
            // Re-reads the collection flag from storage, so a shelf change made on another screen
            // decides which prompt appears.
            CollBookBean book = BookRepository.getInstance().getCollBook(mBookBean.getBookid());
            if (book != null) {
                mBookBean.setIsCollection(book.getIsCollection());
            }
        }
        // A book not on the shelf asks to add it: confirming adds it with needFinish true, so
        // addShelfResult finishes, and cancelling finishes directly. A shelved book gets a plain
        // quit confirmation.
        if (mBookBean != null && !mBookBean.isBookCollection()) {
            UUSDKNativeAlertDialog.alert(getActivity(), null, getResources().getString(R.string.book_read_add_shelf_desc), mBookBean,
                    getResources().getString(R.string.book_read_add_shelf_confirm), getResources().getString(R.string.book_read_add_shelf_cancel),
                    new UUSDKNativeAlertDialog.OnAlertDialogListener() {
                        @Override
                        public void onConfirm(Object o) {
                            getP().addShelf(UUBookReaderPagerFragment.this.mBookBean, true);
                        }

                        @Override
                        public void onCancel(Object o) {
                            finishActivity();
                        }
                    });
        } else {
            UUSDKNativeAlertDialog.alert(getActivity(), null, getResources().getString(R.string.book_read_quit_desc), mBookBean,
                    getResources().getString(R.string.book_read_quit_confirm_btn), getResources().getString(R.string.book_read_quit_cancel_btn),
                    new UUSDKNativeAlertDialog.OnAlertDialogListener() {
                        @Override
                        public void onConfirm(Object o) {
                            finishActivity();
                        }

                        @Override
                        public void onCancel(Object o) {
                        }
                    });
        }
    }

    /**
     * finish activity
     */
    private void finishActivity() {
        // From Lollipop on, finishing plays any shared-element return transition.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAfterTransition();
        } else {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//事件响应方法
    public void onListenerEvent(ListenerEvent event) {
        switch (event.getEvent()) {
            case PLAYING://播放中
                FloatActionController.getInstance().setShown(true);
                FloatActionController.getInstance().setPlaying(true);
                break;
            case PLAY_PAUSE://暂停
                FloatActionController.getInstance().setPlaying(false);
                FloatActionController.getInstance().setShown(true);
                break;
            case PLAY_STOP://停止播放
                FloatActionController.getInstance().setPlaying(false);
                FloatActionController.getInstance().setShown(true);
                drawListenPlayPage(null);
                break;
            case PLAY_RELEASE://释放
                FloatActionController.getInstance().setShown(false);
                FloatActionController.getInstance().setPlaying(false);
                drawListenPlayPage(null);
                break;
            case PLAYING_POS_LINES://刷新显示
                LogUtils.d("ListenerTxtPage: " + event.getTxtPage());
                drawListenPlayPage(event.getTxtPage());
                break;
            default:
                break;
        }
    }

    private void drawListenPlayPage(ListenerTxtPage page) {
        // A page from another book, or a null page, clears the highlight. The voice uses
        // zero-based chapter positions while TxtPage holds one-based orders, hence the -1 in the
        // match. A playing, matching page is highlighted.
        UUBookReaderPageView pageView = mPageViewAdapter.getPageView(view_pager.getCurrentItem());
        if (page != null && !TextUtils.equals(page.bookId, mBookBean.getBookid())) {
            pageView.drawListenPage(null);
            return;
        }
        TxtPage txtPage = pageView.getTxtPage();
        if (txtPage != null && page != null) {
            long currentTime = System.currentTimeMillis() / 1000;
            // 超过30秒未触摸屏幕
            boolean screenLock = currentTime - lastTouchTime > 30;

            if (page.bookId.equals(mBookBean.getBookid())
                    && FloatActionController.getInstance().isPlaying()
                    && page.curChapterPos == txtPage.chapterOrder - 1
                    && page.pagePosition == txtPage.position) {//绘制播放页码
                pageView.drawListenPage(page);
            } else if (page.bookId.equals(mBookBean.getBookid())
                    && FloatActionController.getInstance().isPlaying()//播放而不是暂停
                    && !(page.curChapterPos == txtPage.chapterOrder - 1
                    && page.pagePosition == txtPage.position)
                    && screenLock) {//已经滑动超页码,或者有新的页码，这个页码需要显示播放
                // Moves the builder to the spoken page. The builder's page change callback then
                // refreshes the views and saves the record.
                mPageViewBuilder.setPageIndex(page.curChapterPos + 1, page.pagePosition);
            }
        } else {
            pageView.drawListenPage(null);
        }
    }

    /**
     * Fills the pager's current view and both neighbours from the builder, marks the current page
     * as exposed, and logs the time taken in milliseconds.
     */
    private void updatePageView() {
        long time = System.currentTimeMillis();
        int pagePosition = view_pager.getCurrentItem();

        UUBookReaderPageView pageView = mPageViewAdapter.getPageView(pagePosition);
        Log.i("UUBookReaderView", "updatePageView=" + pagePosition + ",index=" + (pageView.getTxtPage() == null ? "null" : pageView.getTxtPage().position));
        pageView.setTxtPage(mPageViewBuilder.getCurrentPage());
        pageView.exposured();
        mPageViewAdapter.getNextPageView(pagePosition).setTxtPage(mPageViewBuilder.getNextPage());
        mPageViewAdapter.getPreviousPageView(pagePosition).setTxtPage(mPageViewBuilder.getPreviousPage());

        Log.i("UUBookReaderView", "updatePageView,timestamp=" + (System.currentTimeMillis() - time));
    }


    private void startReading() {
        //设置书名
        mTvBookReadTocTitle.setText(mBookBean.getTitle());
        // Also serves as the retry action of the empty and error views. A retry therefore
        // re-requests the chapter list and share info, while the download service bind is skipped
        // once connected.
        updateShelfView(mBookBean.isBookCollection());
        int chapterOrder = getArguments().getInt(EXTRA_CHAPTER_ORDER, 0);
        getP().startBookReading(mBookBean, chapterOrder);
        if (NetworkUtils.isConnected(context)) {
            getP().getBookShareInfo(mBookBean, false);
        }
        startChapterDownloadService();
    }

    @Override
    public void showChapterList(List<Charpter> charpters, int total, String order, int lastChapterOrder, boolean fromLocal) {
        showChapterOrder(order);
        mChapterNum.setText(getResources().getString(R.string.book_detail_post_count, total));
        mPageViewBuilder.getCollBook().setBookChapters(charpters);
        BookRecordBean readRecord = getP().getReadRecord(mBookBean);
        mPageViewBuilder.setCharpterList(charpters, lastChapterOrder, readRecord.getPagePos());
        mChapterListAdapter.setNewData(charpters);
        mChapterListAdapter.notifyDataSetChanged();
        if (charpters == null || charpters.size() <= 0) {
            mPageViewAdapter.getPageView(view_pager.getCurrentItem())
                    .showEmptyView("章节目录为空，请重试！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startReading();
                        }
                    });
        }

        LogUtils.d(TAG, "showChapterList.size=" + total + ",lastChapterOrder: " + lastChapterOrder);
        getP().checkChartperUpdate(mPageViewBuilder.getCollBook(), charpters == null || !fromLocal);

    }

    @Override
    public void errorChapter(@NonNull Charpter charpter, int chapterPos) {
    }

    @Override
    public void showChapterListError(NetError error) {
        mPageViewAdapter.getPageView(view_pager.getCurrentItem())
                .showNetErrorView("章节目录加载失败，请重试！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startReading();
                    }
                });
    }

    @Override
    public void finishChapter(@NonNull Charpter charpter, int chapterPos) {
        LogUtils.d("finishChapter -  charpter: " + charpter + ", currChapterOrder: " + chapterPos);
        mPageViewBuilder.setChapterContent(charpter);
        mChapterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishPayChapter(@NonNull Charpter charpter, int chapterPos) {
        // A paid chapter next to this one shows as a loading page, so a page turn reaches it. Only the
        // chapter being read opens the pay dialog; a prefetched one opens it once it is reached.
        updatePageView();
        // Chapter order must equal the builder's position plus 1: at position 4 only order 5 opens
        // the dialog, and a prefetched order 6 returns. An already open dialog is left as it is.
        if (charpter.getChapterorder() != mPageViewBuilder.getChapterPos() + 1 || bookPayDialog2.isShowing()) {
            return;
        }
        bookPayDialog2.setCharpter(charpter);
        bookPayDialog2.setOnBookPayListener(new BookPayDialog2.OnBookPayListener() {
            @Override
            public void onBookPaySuccess(BookPayDialog2 dialog, Charpter payChapter) {
                dialog.dismiss();
                showToast("支付成功");
                // After payment the builder rebuilds its pages, so the paid chapter's text
                // replaces the loading page.
                mPageViewBuilder.reloadPageList();
            }

            @Override
            public boolean onBackPressed(BookPayDialog2 dialog) {
                dialog.dismiss();
                // Back to the last page of the chapter before, or out of the book when there is none.
                int prePos = mPageViewBuilder.getLastChapterPos();
                if (prePos < 0) {
                    finishActivity();
                } else {
                    mPageViewBuilder.setPageIndex(prePos + 1, -1);
                    updatePageView();
                }
                return true;
            }

            @Override
            public boolean onClose(BookPayDialog2 dialog) {
                dialog.dismiss();
                finishActivity();
                return false;
            }
        });
        bookPayDialog2.show();
    }


    /**
     * 更新书架显示状态信息
     *
     * @param isShelf
     */
    public void updateShelfView(boolean isShelf) {
        if (isShelf) {
            mTvBookadd.setText(R.string.book_read_join_yes);
        } else {
            mTvBookadd.setText(R.string.book_read_join_the_book_shelf);
        }
    }

    /**
     * 是否是要加入书架
     *
     * @param isInShelf
     * @param needFinish 是否是要关闭页面
     */
    @Override
    public void addShelfResult(boolean isInShelf, boolean needFinish) {
        updateShelfView(isInShelf);
        showToast(R.string.book_add_succesed);
        if (needFinish) {
            finishActivity();
        }
    }

    @Override
    public boolean openShareDialog() {
        if (getP().getWeb() != null) {
            //开始分享
            SharePopBottomDialog shareDialog = new SharePopBottomDialog(context, mBookBean, getP().getWeb(), null);
            shareDialog.setClickDimss(true);
            shareDialog.show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void shareBookError(String action, String pageView) {
        ToastUtils.show(getActivity(), "本书籍暂无法分享！");
    }

    /**
     * 加入下载任务
     */
    @Override
    public void doDownloadSuccess(@android.support.annotation.NonNull CollBookBean collBookBean) {
        mService.addDownloadBookTask(collBookBean.getBookid());
    }

    /**
     * 显示下载状态
     */
    @Override
    public void showDownStatus() {
        CollBookBean mBook = BookRepository.getInstance().getCollBook(mBookBean.getBookid());
        if (mBook != null && BookRepository.getInstance().isExistTask(mBookBean.getBookid())) {
            if (BookRepository.getInstance().isExistWaitTask(mBookBean.getBookid())) {
                //书籍正在下载中
                LogUtils.d("book downloading!");
                downTips = getString(R.string.book_download_wait);
                downIcon = R.drawable.book_read_download;
                downStatus = 0;
            } else {
                if (mBook.getIsUpdate()) {
                    //书籍需要更新
                    LogUtils.d("book update: ");
                    downTips = getString(R.string.book_download_update);
                    downIcon = R.drawable.book_read_download;
                    downStatus = 1;
                } else if (!BookRepository.getInstance().isNeedDownChapterFinish(mBookBean.getBookid())) {
                    LogUtils.d("book update: ");
                    downTips = getString(R.string.book_download_update);
                    downIcon = R.drawable.book_read_download;
                    downStatus = 2;
                } else {
                    LogUtils.d("book cache All Finish!");
                    downStatus = 3;
                    downTips = getString(R.string.book_download_finish);
                    downIcon = R.drawable.book_downing;
                }
            }
        } else {
            //加入下载队列
            downStatus = -1;
            downTips = getString(R.string.book_download);
            downIcon = R.drawable.book_read_download;
        }
    }

    @Override
    public void dokDownloadError() {
        showDownStatus();
    }

    /**
     * The empty id list binds no view, so this handler is never called by ButterKnife.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setStatusBarMode(getActivity(), true);
        SystemBarUtils.transparentStatusBar(getActivity());
    }

    /**
     * The bars are shown when the menus open, and hideSystemBar hides them whenever reading
     * resumes.
     */
    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(getActivity());
        SystemBarUtils.showUnStableNavBar(getActivity());
    }

    private void hideSystemBar() {
        SystemBarUtils.hideStableStatusBar(getActivity());
        SystemBarUtils.hideStableNavBar(getActivity());
    }


    @Override
    public void onDestroy() {

        try {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (mService != null) {
                mService.removeOnChapterDownloadListener(this);
            }
            if (sc != null && isServiceBind) {
                getActivity().unbindService(sc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (openBind()) {
                getActivity().unbindService(scListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * Not an override, so it runs only when the host forwards key-up events. With volume turning
     * on, up goes back and down goes forward, with animation, unless the book's start or end is
     * reached.
     */
    public boolean onKeyUp(KeyEvent event) {
        boolean mVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mVolumeTurnPage && !mPageViewBuilder.isStartPage()) {
                    view_pager.setCurrentItem(view_pager.getCurrentItem() - 1, true);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mVolumeTurnPage && !mPageViewBuilder.isfinishPage()) {
                    view_pager.setCurrentItem(view_pager.getCurrentItem() + 1, true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Swallows volume presses while volume turning is on, so the system volume does not change;
     * the page turns on key up. At the book's ends the press is still swallowed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mVolumeTurnPage) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mVolumeTurnPage) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 处理返回键的逻辑
     */
    public void onBackPressed() {
        if (mReadAblTopMenu.getVisibility() == View.VISIBLE) {
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mReadDlSlide.isDrawerOpen(Gravity.START)) {
            mReadDlSlide.closeDrawer(Gravity.START);
            return;
        }
        closeActivity();
    }

    @Override
    public BookReadPresent newP() {
        return BookReadPresent.newBookPresent(mBookBean);
    }

    @Override
    public String getPageName() {
        return PageName.USER_SPACE_DETAIL.getValue();
    }

    /**
     * Receives the book title, the current chapter's web address and the book id from
     * toggleWebView.
     */
    public interface FragmentChangeListener {
        void onChange(String name, String url, String id);
    }


}
