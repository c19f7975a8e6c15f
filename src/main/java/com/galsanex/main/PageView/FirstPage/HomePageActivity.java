/*
 * Hosts the main screen. A five-tab bottom bar swaps fragments into one container, and a side
 * drawer shows the signed-in user's avatar, nickname, coin balance and coupon count. onCreate
 * binds the views, builds the tab bar starting on tab 2, installs the bookshelf fragment, fills
 * the drawer from the stored login and starts an update check. Tab changes, back presses, EventBus
 * drawer events and drawer clicks all act on the shared drawerLayout and on the current fragment
 * held in myfragment. Account figures arrive through showUserCount after the presenter is asked
 * for them.
 */
package com.galsanex.main.PageView.FirstPage;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.utils.Log;
import com.galsanex.main.PageView.BookView.BookListActivity;
import com.galsanex.main.PageView.ReChargeActivity;
import com.galsanex.main.PageView.User.UserCountPayActivity;
import com.galsanex.main.PageView.User.UserFeelBackActivity;
import com.galsanex.main.PageView.User.UserMessageActivity;
import com.galsanex.main.PageView.User.UserOrderActivity;
import com.galsanex.main.PageView.User.UserSettingActivity;
import com.galsanex.main.PageView.UserRegisterViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.Permission.PermissionUtils;
import com.galsanex.main.ThirdView.bottomnavigation.BottomNavigationBar;
import com.galsanex.main.ThirdView.bottomnavigation.BottomNavigationItem;
import com.galsanex.main.appupdate.CheckAppUpdate;
import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.bean.SubEvent;
import com.galsanex.main.mvp.bean.TicketSummaryInf;
import com.galsanex.main.mvp.presenter.Impl.MainPagePresenterImpl;
import com.galsanex.main.mvp.presenter.MainPagePresenter;
import com.galsanex.main.mvp.view.MainPageView;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;
import com.galsanex.main.util.LoginUtil.LoginUtil;
import com.galsanex.main.util.SharedPreferencesUtil;
import com.galsanex.main.util.UtilsStyle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面 fagment 切换显示
 */
public class HomePageActivity extends FragmentActivity implements BottomNavigationBar.OnTabSelectedListener ,MainPageView{

    /**
     * Drawer labels filled by showUserCount: this one shows the coin balance, and bookCoupon shows
     * the coupon count.
     */
    @Bind(R.id.coin_number)
    TextView CoinNumber;
    @Bind(R.id.book_coupon)
    TextView bookCoupon;
    @Bind(R.id.user_name)
    TextView usernName;
    @Bind(R.id.user_desc)
    TextView usernDesc;

    /**
     * Recharge entry in the drawer; its clicks go to onPay.
     */
    @Bind(R.id.user_rechage)
    TextView tongban;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * The drawer panel itself. It is passed to every open, close and visibility check on
     * drawerLayout, and a click on it closes the drawer.
     */
    @Bind(R.id.drawer_layout_user)
    LinearLayout drawerLayouUser;

    private UserInfo userInfo;

    @Bind(R.id.user_profile_image)
    CircleImageView userIcon;

    /**
     * Created in onCreate before initDrawer runs, because initDrawer already calls
     * getUserCountInfo on it.
     */
    MainPagePresenter myPresenter;

    @Bind(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Tab fragments are created on their first selection and kept, so returning to a tab reuses
     * the same instance. bookRackFragment is created up front by setDefaultFragment.
     */
    private BoutiqueFragment boutiqueFragmen;
    private FeatureFragment featureFragment;
    private BookRackFragment bookRackFragment;
    private WellCableFragment wellCableFragment;
    private GameFragment gameFragment;

    private AlertDialog.Builder mDialog;

    /**
     * Index of the tab last shown, from 0 to 4. It starts at 2 to match the bookshelf fragment
     * that setDefaultFragment installs, and onActivityResult selects it again.
     */
    int lastSelectedPosition = 2;

    private String TAG = HomePageActivity.class.getSimpleName();

    //权限验证
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only request code 3, the one callPhone uses, shows a toast when granted. Grants for
            // the other codes used by the request methods below do nothing here.
            switch (requestCode) {
                case 3:
                    Toast.makeText(HomePageActivity.this, "Result Permission Grant CODE_CALL_PHONE", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the annotated ids up in
        // the inflated layout; every later step in onCreate uses those bound fields.
        setContentView(R.layout.activity_home_page_view);
        ButterKnife.bind(this);

        UtilsStyle.setTranslateStatusBar(this);

        bottomNavigationBar.setMode(1);
        // Items are added in index order, so position 0 is boutique, 1 feature, 2 bookrack, 3
        // cable well and 4 game, matching the cases in onTabSelected. The first selection comes
        // from lastSelectedPosition, which is 2.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.a_boutique_bg, getResources().getString(R.string.boutique)))
                .addItem(new BottomNavigationItem(R.drawable.a_feature_bg, getResources().getString(R.string.feature)))
                .addItem(new BottomNavigationItem(R.drawable.a_bookshelf_bg, getResources().getString(R.string.bookrack)))
                .addItem(new BottomNavigationItem(R.drawable.a_cable_well_bg, getResources().getString(R.string.cable_well)))
                .addItem(new BottomNavigationItem(R.drawable.a_game_bg, getResources().getString(R.string.game)))
                .setFirstSelectedPosition(lastSelectedPosition)
                .initialise();

        // The listener is attached after initialise. The initial bookshelf fragment is installed
        // directly by setDefaultFragment below.
        bottomNavigationBar.setTabSelectedListener(this);
        myPresenter = new MainPagePresenterImpl(this);

        // Also sets myfragment, which onBackPressed reads, so it has to run before any back press
        // can arrive.
        setDefaultFragment();

        //设置滑动侧边栏内容
        initDrawer();

        // When the stored log_statue flag is true, the registration screen opens with request code
        // 10002. onActivityResult reads the same flag when that screen returns.
        boolean logStatue = SharedPreferencesUtil.getInstance().getBoolean("log_statue", false);

        if (logStatue) {
            startActivityForResult(new Intent(this, UserRegisterViewActivity.class), 10002);
        }

        CheckVersion();

        UtilsStyle.setStatusBarMode(this, true);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Creates the dialog builder that CheckAppUpdate is given and starts its status check. What
     * the check shows and when is handled inside CheckAppUpdate.
     */
    private void CheckVersion() {
        mDialog=new AlertDialog.Builder(HomePageActivity.this);
        CheckAppUpdate myCheckUp = new CheckAppUpdate(HomePageActivity.this,mDialog);
        myCheckUp.checkAPPStatus();
    }

    @TargetApi(19)
    private void highApiEffects() {
        // Lets the decor view fit the system windows and makes the status bar translucent; the
        // translucent flag needs API 19, hence the annotation.
        getWindow().getDecorView().setFitsSystemWindows(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 初始化向侧侧滑菜单
     */
    private void initDrawer() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // Both overrides only call the base class, so this listener adds no behaviour of its own.
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        });

        // With no stored user, the drawer keeps its layout defaults, and neither an account
        // request nor a push alias is sent.
        userInfo = LoginUtil.getInstance().getUserInfo(getApplication());
        if (userInfo != null) {
            //更新用户信息
            //logo图
            Glide.with(this)
                    //加载地址
                    .load(userInfo.getHeadImg())
                    .apply(GlideRequestOptionsUtil.optionsUser)
                    //填充对象
                    .into(userIcon);
            //用户昵称
            usernName.setText(userInfo.getNick());
            //获取用户虚拟币
            myPresenter.getUserCountInfo();

            //极光消息推送
            boolean jgLogin = SharedPreferencesUtil.getInstance().getBoolean("jg_statue", false);
            // The alias is the user id, posted through mJGHandler. mJGHandler is a field
            // initialised when the activity is constructed, so it exists by the time onCreate
            // reaches this point. mAliasCallback sets jg_statue after a success, so later launches
            // skip this step.
            if (!jgLogin) {
                mJGHandler.sendMessage(mJGHandler.obtainMessage(MSG_SET_ALIAS, userInfo.userId));
            }
        }
    }

    /**
     * Puts the bookshelf fragment into container tb without adding it to the back stack, so the
     * back key never pops it. It matches tab 2, the first selection set in onCreate.
     */
    private void setDefaultFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        bookRackFragment = BookRackFragment.newInstance(getResources().getString(R.string.bookrack));
        myfragment = bookRackFragment;
        transaction.replace(R.id.tb, bookRackFragment);
        transaction.commit();

    }

    /**
     * Each case creates its fragment on first use, replaces whatever is in container tb, and
     * records it in myfragment and lastSelectedPosition. Positions outside 0 to 4 commit nothing
     * and leave both fields unchanged. For example, selecting 3 for the first time builds a
     * WellCableFragment, shows it and sets lastSelectedPosition to 3.
     */
    @Override
    public void onTabSelected(int position) {
        android.util.Log.d(TAG, "onTabSelected() called with: position = [" + position + "]");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        switch (position) {
            case 0: //精品
                if (boutiqueFragmen == null ) {
                    boutiqueFragmen = BoutiqueFragment.newInstance(getResources().getString(R.string.boutique));
                }
                myfragment = boutiqueFragmen;
                transaction.replace(R.id.tb, boutiqueFragmen);
                transaction.commit();

                lastSelectedPosition = 0;

                break;

            case 1: //分类
                if (featureFragment == null ) {
                    featureFragment = FeatureFragment.newInstance(getResources().getString(R.string.feature));
                }

                myfragment = featureFragment;
                transaction.replace(R.id.tb, featureFragment);
                transaction.commit();
                lastSelectedPosition = 1;
                break;

            case 2: //书架

                if (bookRackFragment == null )
                     bookRackFragment = BookRackFragment.newInstance(getResources().getString(R.string.bookrack));

                myfragment = bookRackFragment;
                transaction.replace(R.id.tb, bookRackFragment);
                transaction.commit();
                lastSelectedPosition = 2;

                break;

            case 3: //线井

                if (wellCableFragment == null)
                    wellCableFragment = WellCableFragment.newInstance(getResources().getString(R.string.cable_well));

                myfragment = wellCableFragment;

                transaction.replace(R.id.tb, wellCableFragment);
                transaction.commit();


                lastSelectedPosition = 3;
                break;
            case 4: //游戏
                if (gameFragment == null )
                    gameFragment = gameFragment.newInstance(getResources().getString(R.string.game));

                myfragment = gameFragment;

                transaction.replace(R.id.tb, gameFragment);
                transaction.commit();
                lastSelectedPosition = 4;

                break;
            default:

                break;
        }

    }

    @Override
    public void onTabUnselected(int position) {
        android.util.Log.d(TAG, "onTabUnselected() called with: position = [" + position + "]");
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    @Override
    public void onTabReselected(int position) {
    }

    @Override
    protected void onResume() {

        // Refreshes the avatar and nickname and requests the account figures on every resume, so
        // changes made in other screens appear when the user comes back.
        userInfo = LoginUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            //更新用户信息
            //logo图
            Glide.with(this)
                    //加载地址
                    .load(userInfo.getHeadImg())
                    .apply(GlideRequestOptionsUtil.optionsUser)
                    //填充对象
                    .into(userIcon);
            //用户昵称
            usernName.setText(userInfo.getNick());
            //获取用户虚拟币
            myPresenter.getUserCountInfo();
        }
        super.onResume();
    }

    /**
     * The fragment currently in container tb; onBackPressed compares it with bookRackFragment and
     * gameFragment.
     */
    private Fragment myfragment;

    @Override
    public void onBackPressed() {

        // Back is consumed in this order. An open drawer is closed first. On the bookshelf, an
        // active delete view and then an item delete view are switched off. On the game tab, the
        // fragment gets the first chance through goBack. The activity's default back handling runs
        // only when none of these applies.
        if (drawerLayout.isDrawerVisible(drawerLayouUser)) {
            drawerLayout.closeDrawer(drawerLayouUser);
        } else {
            if (myfragment.equals(bookRackFragment)) {
                if (bookRackFragment.getdeleteView()) {
                    bookRackFragment.setDeleteView(false);
                } else if (bookRackFragment.getdeleteitemView()) {
                    bookRackFragment.setDeleteItemView(false);
                } else {
                    super.onBackPressed();
                }

            } else if (myfragment.equals(gameFragment)) {
                // A false result from goBack hands the key to the activity, which runs its default
                // back handling.
                if (!gameFragment.goBack()) {//游戏返回
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 申请权限示例
     */
    private void initPermition() {
        // Requests phone state, then storage read, then storage write, using codes 2, 7 and 8.
        readPhoneState();
        readExternalStorage();
        writeExternalStorage();
    }

    /**
     * 打开摄像头需要相机权限
     *
     * @param view
     */
    public void showCamera(View view) {
        // Each request method passes its own code, 0 to 8, together with the shared
        // mPermissionGrant. The code is the only thing that tells the requests apart when the
        // grant callback fires.
        android.util.Log.i(TAG, "Show camera button pressed. Checking permission.");
        //申请权限----打开摄像头；
        PermissionUtils.requestPermission(this, 4, mPermissionGrant);
    }

    /**
     * 获取手机账号需要权限
     *
     * @param view
     */
    public void getAccounts(View view) {
        PermissionUtils.requestPermission(this, 1, mPermissionGrant);
    }

    /**
     * 拨打电话
     */
    public void callPhone() {
        PermissionUtils.requestPermission(this, 3, mPermissionGrant);
    }

    /**
     * 读取电话状态
     */
    public void readPhoneState() {
        PermissionUtils.requestPermission(this, 2, mPermissionGrant);
    }

    /**
     * 访问精确定位
     */
    public void accessFineLocation() {
        PermissionUtils.requestPermission(this, 5, mPermissionGrant);
    }

    /**
     * 访问粗略定位
     */
    public void accessCoarseLocation() {
        PermissionUtils.requestPermission(this, 6, mPermissionGrant);
    }

    /**
     * 读取外部存储权限
     */
    public void readExternalStorage() {
        PermissionUtils.requestPermission(this, 7, mPermissionGrant);
    }

    /**
     * 写入外部存储权限
     */
    public void writeExternalStorage() {
        PermissionUtils.requestPermission(this, 8, mPermissionGrant);
    }

    /**
     * 录音权限
     */
    public void recordAudio() {
        PermissionUtils.requestPermission(this, 0, mPermissionGrant);
    }

    @Override
    protected void onDestroy() {
        // Removes the EventBus registration made in initDrawer, so events posted after destruction
        // no longer reach this activity.
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(SubEvent userEvent) {
        // Type strings other than open_drawer and close_drawer are ignored. MAIN thread mode makes
        // EventBus deliver this on the UI thread, where the drawer calls belong.
        if (userEvent.type.equals("open_drawer")) {
            drawerLayout.openDrawer(drawerLayouUser);
        } else if (userEvent.type.equals("close_drawer")) {
            drawerLayout.closeDrawer(drawerLayouUser);
        }
    }

    /**
     * Tag Alias 回调 Handler
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 调用 JPush 接口来设置别名。
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            // Code 0 means success and sets jg_statue, which initDrawer checks before sending the
            // alias again. Code 6002 is ignored without logging. Any other code is only logged,
            // leaving the flag unset so the next launch tries again.
            switch (code) {
                case 0:
                    // 成功设置一次后，以后不必再次设置了。
                    SharedPreferencesUtil.getInstance().putBoolean("jg_statue", true);
                    break;

                case 6002:
                    break;

                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };

    private final Handler mJGHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // The message's obj carries the user id used as the alias; no tags are passed.
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @OnClick(R.id.user_rechage)
    public void onPay(View view) {
        // Opens the recharge screen without asking for a result.
        Intent startIntent = new Intent(HomePageActivity.this, ReChargeActivity.class);
        startActivity(startIntent);
    }

    @OnClick({R.id.close_drawer, R.id.order_info, R.id.user_change, R.id.user_message, R.id.count_info, R.id.problem_post, R.id.history_view, R.id.user_setting, R.id.drawer_layout_user})
    public void onClick(View view) {
        // One handler serves every drawer entry bound with onClick, and the clicked view's id
        // picks the action. The account panel and the close button both just close the drawer.
        switch (view.getId()) {
            case R.id.drawer_layout_user: //账号管理
                drawerLayout.closeDrawer(drawerLayouUser);

                break;
            case R.id.close_drawer: //侧滑菜单关闭动作
                drawerLayout.closeDrawer(drawerLayouUser);
                break;
            case R.id.user_change: //更换账号
                // Changing account and opening settings both use request code 10002, so returning
                // from either runs onActivityResult. The other entries start their screens without
                // asking for a result.
                startActivityForResult(new Intent(HomePageActivity.this, UserRegisterViewActivity.class), 10002);
                break;
            case R.id.count_info://账户信息
                startActivity(new Intent(HomePageActivity.this, UserCountPayActivity.class));
                break;
            case R.id.history_view: //阅读历史
                startActivity(new Intent(HomePageActivity.this, BookListActivity.class));
                break;
            case R.id.order_info: //我的订单
                startActivity(new Intent(HomePageActivity.this, UserOrderActivity.class));
                break;
            case R.id.user_message://我的信息
                startActivity(new Intent(HomePageActivity.this, UserMessageActivity.class));
                break;
            case R.id.problem_post://问题反馈
                startActivity(new Intent(HomePageActivity.this, UserFeelBackActivity.class));
                break;
            case R.id.user_setting: //更多设置
                startActivityForResult(new Intent(HomePageActivity.this, UserSettingActivity.class), 10002);
                break;
            default:
                break;

        }
    }

    @Override
    public void showUserCount(AccountInfo accountInfo) {
        //登录成功后，更新虚拟币信息；
        CoinNumber.setText(Html.fromHtml("<font color=\"#F57C00\">" + accountInfo.getBalance() + "</font>" + "铜板"));
        // Uses the total of the first ticket whose category id is "0" and stops there; with no
        // such ticket, the count stays 0. For tickets [{"1", 5}, {"0", 3}, {"0", 9}], the label
        // shows 3.
        int bookQ = 0;
        //书劵信息
        for (TicketSummaryInf item : accountInfo.getTickets()) {
            //书劵信息
            if (item.getCategoryId().equals("0")) {
                bookQ = item.getTotal().intValue();
                break;
            }
        }

        bookCoupon.setText(bookQ + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every returning request, whatever its requestCode or resultCode. The last
        // recorded tab is selected again, and then the activity finishes if log_statue is now
        // true.
        bottomNavigationBar.selectTab(lastSelectedPosition);

        boolean logStatue = SharedPreferencesUtil.getInstance().getBoolean("log_statue", false);

        if (logStatue) {
            finish();
        }
    }

    /**
     * Selects tab 0, the boutique tab, on the bottom bar.
     */
    public void setSelectedPosition() {
        bottomNavigationBar.selectTab(0);
    }
}
