/*
 * Hosts the app's main screen: a bottom indicator bar drives a pager of tab fragments, and
 * initData runs the start-up work. initData and onNewIntent both go through initMyActivity, which
 * rebuilds the tab adapter and selects the tab named by the "defaultPosition" extra. On Android P
 * and later the activity also starts and binds ListenerBookService, and onDestroy undoes both.
 * EventBus subscribers show or hide the bottom bar and upload page-duration events. Each onResume
 * re-sends the push alias until its callback records success under "jg_statue". A back press goes
 * first to the bookshelf fragment, then to a double-press exit.
 */
package com.belrivo.book.PageView.StartActivity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.bookrack.BookRackFragment;
import com.belrivo.book.appupdate.CheckAppUpdate;
import com.belrivo.book.banner.NativeStartWebHelper;
import com.belrivo.book.banner.UUBannerView;
import com.belrivo.book.banner.UUSDKNativePopDialog;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.event.IBusHomeActionEvent;
import com.belrivo.book.event.IBusPageDurationEvent;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.greendaot.local.DaoDbHelper;
import com.belrivo.book.greendaot.local.DiscoveryRepository;
import com.belrivo.book.greendaot.local.HistoryPageRepository;
import com.belrivo.book.greendaot.local.SearchRecordRepository;
import com.belrivo.book.mvp.present.MainPagePresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.readveiw.listener.listener.ListenerBookService;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.config.BookTabBarFragment;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StatusBarUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.galsanex.main.R;

import java.util.Set;

import mutil.OnlineDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页视图
 */

public class HomePageActivity extends BaseActivity<MainPagePresent> {
    @BindView(R.id.bottom_navigation_bar)
    FixedIndicatorView mIndicatorView;

    /**
     * Joins mIndicatorView to mViewPager; a new one is created on every initMyActivity call.
     */
    IndicatorViewPager mIndicatorViewPager;
    @BindView(R.id.tb)
    SViewPager mViewPager;
    /**
     * Null until the first initMyActivity call, which uses that to decide whether old fragments
     * must be removed first.
     */
    BookTabBarFragment mMainTabAdapter;
    UUBannerView myBannerView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDebugDBAddressLogToast(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        
        OnlineDialog.show(HomePageActivity.this,"https://updates.example/online/xz");
        
        
        // Defaults to tab 0 when the launching intent carries no "defaultPosition" extra.
        int backPosition = getIntent().getIntExtra("defaultPosition", 0);
        initMyActivity(backPosition);

        boolean isLogin = LoginUtil.getInstance().loginStatus();
        LogUtils.d("-------------------------isLogin:  " + isLogin);
        if (!isLogin) {//未登录，尝试登录
            // When not logged in, the login screen is opened for a result; that result reaches the
            // current tab's fragment through onActivityResult.
            UiKitUtil.startLoginActivityResult(this, 10002);
        }

        if (AdverseUtil.getInstance().isShowNativeHomePopup(null)) {
            UUSDKNativePopDialog mUUSDKNativePopDialog = new UUSDKNativePopDialog(HomePageActivity.this);
            mUUSDKNativePopDialog.show(null);
        }
        //检查升级
        CheckAppUpdate checkUpdate = new CheckAppUpdate(this);
        checkUpdate.checkAPPStatus(false);
        // The service is only bound on API 28 and later; see openBind.
        bindListenerServiceConnection();
        BookApplication.getInstance().getAppLaucher().startLaucher(HomePageActivity.this);
    }

    /**
     * Called from both initData and onNewIntent, so it must cope with an adapter that already
     * exists. Both callers box an int, so backPosition is never null here.
     */
    private void initMyActivity(Integer backPosition) {

        DaoDbHelper.newInstance();
        BookRepository.newInstance();
        DiscoveryRepository.newInstance();
        HistoryPageRepository.newInstance();
        SearchRecordRepository.newInstance();

        if (mMainTabAdapter != null) {
            for (Fragment fragment : mMainTabAdapter.getFragments()) {
                // Each removal is its own transaction. commit() only schedules it, so the pending
                // removals are run below before the new adapter is built.
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            getSupportFragmentManager().executePendingTransactions();
        }

        mStartWebHelper = new NativeStartWebHelper(HomePageActivity.this);

        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new BookTabBarFragment(HomePageActivity.this, getSupportFragmentManager());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        mIndicatorViewPager.setPageOffscreenLimit(4);
        if (backPosition != null) {
            mMainTabAdapter.setLastSelectedPosition(backPosition);
        }
        // Switches without animation to the position the adapter reports, which the line above has
        // just set.
        mIndicatorViewPager.setCurrentItem(mMainTabAdapter.getLastPosition(), false);
        mMainTabAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see these extras instead of the
        // original launch ones.
        setIntent(intent);
        int backPosition = intent.getIntExtra("defaultPosition", 0);
        int exitFlag = intent.getIntExtra("ExitFlag", 0);//退出（“退出”按钮发出该intent，最后关闭应用界面）
        // An ExitFlag of 1 closes the screen; any other value, including a missing extra, rebuilds
        // the tabs.
        if (exitFlag == 1) {
            finish();
        } else {
            initMyActivity(backPosition);
        }
    }

    @Override
    protected void onResume() {
        // The status bar mode and the login/alias check run on every resume, before the base
        // class's onResume.
        StatusBarUtil.setStatusBarMode(HomePageActivity.this, true);
        showUserInfo();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The bookshelf tab gets the first chance to consume back; when it returns true, no exit
        // toast is shown.
        Fragment mFragment = mMainTabAdapter.getCurrentFragment();
        if (mFragment instanceof BookRackFragment) {
            BookRackFragment mBookRackFragment = (BookRackFragment) mFragment;
            if (mBookRackFragment.bookRackBackPressed()) {
                return;
            }
        }
        onAppExit();
    }

    private ListenerBookService mListenerService;
    /**
     * Holds the bound service. mListenerService is set on connect and is left unchanged on
     * disconnect.
     */
    private ServiceConnection scListener = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d("ListenerBookService onServiceConnected");
            mListenerService = ((ListenerBookService.MyBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d("ListenerBookService onServiceDisconnected");
        }
    };

    private void bindListenerServiceConnection() {
        if (openBind()) {
            LogUtils.d("bindListenerServiceConnection");
            Intent listenServiceIntent = new Intent(this, ListenerBookService.class);
            // The service is started as well as bound, so it keeps running apart from this binding
            // until onDestroy stops it.
            this.startService(listenServiceIntent);
            this.bindService(new Intent(this, ListenerBookService.class), scListener, Context.BIND_AUTO_CREATE);
        }
    }

    private boolean openBind() {
        // Limits binding to API 28 (P) and newer; onDestroy uses the same test, so it only unbinds
        // what was bound.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Override
    protected void onDestroy() {
        //删除服务：解除绑定。
        try {
            if (openBind()) {
                unbindService(scListener);
                stopService(new Intent(this, ListenerBookService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
        BusProvider.getEventBus3().unregister(this);
    }

    //==================订阅模块=================================================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeActionEvent(IBusHomeActionEvent event) {
        // Runs on the main thread because it changes view visibility; ids other than 3 and 4 are
        // ignored.
        switch (event.eventId) {
            case 3://显示底部导航栏
                mIndicatorView.setVisibility(View.VISIBLE);
                break;

            case 4://隐藏底部导航栏
                mIndicatorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on a background thread, so the upload through the presenter does not block the UI;
     * a null event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onPageDurationEvent(IBusPageDurationEvent event) {
        if (null == event) return;

        getP().UploadPageDurationEvent(event.event);
    }

    /**
     * Called from every onResume. With a stored user, the alias is requested only while
     * "jg_statue" is false, so it is retried on each resume until the callback records success.
     * Without a stored user, a login alert is shown on each resume.
     */
    public void showUserInfo() {
        UserInfo userInfo = LoginUtil.getInstance().getUserInfo();
        if (null != userInfo) {
            boolean jgFlag = SharedPreferencesUtil.getInstance().getBoolean("jg_statue", false);
            if (!jgFlag) {
                // The user id travels as the message object and is cast back to String in
                // mJGHandler.
                mJGHandler.sendMessage(mJGHandler.obtainMessage(MSG_SET_ALIAS, userInfo.userId));
            }
        } else {
            AlertPopDialog.alert(this, null, "\u60a8\u8fd8\u672a\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff01"
                    , null, "\u786e\u5b9a", null, null);
        }
    }

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Only code 0 sets "jg_statue". Code 6002 and every other code just log, so the next
     * showUserInfo call tries again.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    SharedPreferencesUtil.getInstance().putBoolean("jg_statue", true);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }

            LogUtils.d("TagAliasCallback: " + logs);
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler mJGHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d("Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    LogUtils.d("Unhandled msg - " + msg.what);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("-------------------------requestCode: " + requestCode + ", resultCode: " + resultCode);

        // Results, including the one from the login request in initData, are forwarded only to the
        // fragment on the current tab.
        Fragment mFragment = mMainTabAdapter.getCurrentFragment();
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void setSelectedPosition() {
        // Jumps to the second tab (index 1) without animation.
        mIndicatorViewPager.setCurrentItem(1, false);
    }

    @Override
    public MainPagePresent newP() {
        return new MainPagePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_view;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isFragmentPage() {
        return true;
    }

    private long mExitTime = 0L;

    /**
     * Double-press exit measured in whole seconds. The first press always shows the toast, because
     * mExitTime starts at 0. With a toast at t=1000 s, a press at 1002 gives 2, which is not above
     * 2, so the activity finishes. A press at 1003 gives 3, so the toast shows again and restarts
     * the window.
     */
    public void onAppExit() {
        if (System.currentTimeMillis() / 1000 - mExitTime > 2) {
            showToast("\u518d\u6309\u4e00\u6b21\u5173\u95ed\u5ba2\u6237\u7aef");
            mExitTime = System.currentTimeMillis() / 1000;
            return;
        }
        finish();
    }
    private NativeStartWebHelper mStartWebHelper;
}
