/*
 * Shows a user's profile space in one of two modes: the owner's own space or a visited user's
 * space. It has a header of profile details and a swipeable tab strip of child pages. newInstance
 * puts the mode and user id into the fragment arguments. initData reads them, adjusts the header
 * controls and builds the tabs, and onStartLazy asks the presenter for profile data, which
 * showUserInterestInfo renders and keeps in userInterest. Header taps go through onClick to other
 * screens or to subscribeInterest, and the profile is requested again after a successful subscribe
 * change or a result for the login request code.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivo.book.Adapter.TabBarIndicatorFragmentAdapter;
import com.belrivo.book.PageView.bookfolder.ShelfFolderBookFragment;
import com.belrivo.book.PageView.bookfolder.ShelfFolderListFragment;
import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.book.mvp.present.UserSpaceDetailPresent;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.book.util.UserUtil.PermissionLoginUtil;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserSpaceDetailFragment extends BaseFragment<UserSpaceDetailPresent> {
    @BindView(R.id.tv_collectNum)
    TextView tv_collectNum;
    @BindView(R.id.back_icon)
    ImageView mBackIcon;

    @BindView(R.id.tv_addinterest)
    TextView tv_addinterest;
    @BindView(R.id.tv_message_notify)
    ImageView tv_message_notify;
    @BindView(R.id.tv_login)
    TextView tv_login;


    @BindView(R.id.tv_usernick)
    TextView tv_usernick;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.user_profile_image)
    CircleImageView user_profile_image;
    @BindView(R.id.lay_top_bg)
    ImageView lay_top_bg;
    @BindView(R.id.tv_interestnum)
    TextView tv_interestnum;
    @BindView(R.id.tv_fanstnum)
    TextView tv_fanstnum;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_level)
    TextView tv_level;


    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Ties the tab strip mIndicatorView to mViewPager so that selecting a tab or swiping a page
     * moves the other. It is created in initData.
     */
    IndicatorViewPager mIndicatorViewPager;
    TabBarIndicatorFragmentAdapter mMainTabAdapter;
    /**
     * Rebuilt on every initTab call; the order of insertion is the order of the tabs.
     */
    List<TabFragment> mFragments;

    /**
     * Values for the displayMode argument. Owner mode adds the account tab and the message icon
     * and shows the login/edit button. Visit mode shows the back and subscribe controls and the
     * share/chat icon.
     */
    public static final int DISPLAY_MODE_OWNER = 0;
    public static final int DISPLAY_MODE_VISIT = 1;
    /**
     * Latest profile passed to showUserInterestInfo, and null until the first one arrives.
     * subscribeInterest and the chat action read it.
     */
    private UserInterest userInterest;

    /**
     * A null userId is stored as 0, so getUserId later returns 0 for such a fragment. Because the
     * values travel in the arguments Bundle, they are available again when the fragment is
     * recreated.
     */
    public static UserSpaceDetailFragment newInstance(int displayMode, Long userId) {
        UserSpaceDetailFragment fragment = new UserSpaceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId == null ? 0 : userId);
        bundle.putInt("displayMode", displayMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays DISPLAY_MODE_OWNER until initData overwrites it from the arguments, so anything that
     * runs before initData sees owner mode.
     */
    private int mDisplayMode = DISPLAY_MODE_OWNER;

    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // From KitKat on, contentPanel gets a top margin equal to the status-bar height so content
        // starts below the bar. The cast requires contentPanel's parent to be a LinearLayout. The
        // params object is changed in place and takes effect at the next layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View contentPanel = rootView.findViewById(R.id.contentPanel);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentPanel.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        }
    }

    @Override
    public void onStartLazy() {
        super.onStartLazy();
        // Each lazy start requests the profile for getUserId again, so coming back to the page
        // refreshes the counts and the subscribe label.
        getP().getUserInterestInfo(getUserId());
    }

    /**
     * Returns 0 when newInstance was given null, and null if called before initData has read the
     * arguments.
     */
    public Long getUserId() {
        return userId;
    }


    /**
     * Every network error shows the same fixed toast; the contents of error are not used.
     */
    public void showErrorMsg(NetError error) {
        ToastUtils.show(context, "网络错误，请稍后再试！");
    }

    /**
     * Set from the arguments in initData. onClick passes it to the fans and interest screens, and
     * the action-log tab also receives it.
     */
    private Long userId;

    public void showUserInterestInfo(UserInterest userInterestBean) {
        // Kept so that a later subscribe toggle or chat tap works on this same profile.
        userInterest = userInterestBean;
        // With an empty head image, neither image view is loaded, so both keep whatever they
        // showed before.
        if (!StringUtils.isEmpty(userInterestBean.getHeadImg())) {
            // For any head image except one fixed URL, the same image is also loaded blurred into
            // the header background. That background is drawn at alpha 50 of 255, about 20%
            // opacity.
            if (!userInterestBean.getHeadImg().equals("http://images.example/Uploads/usericon/user_default.jpg")) {
                Glide.with(this).load(userInterestBean.getHeadImg()).apply(GlideRequestOptionsUtil.optionsBgBlur).into(lay_top_bg);
                lay_top_bg.setImageAlpha(50);
            }
            Glide.with(this).load(userInterestBean.getHeadImg()).apply(GlideRequestOptionsUtil.optionsUser).into(user_profile_image);
        }
        // Only a sex code of 2 gives the second label; 0, 1 or any other value shows the first.
        String sex = "男";
        if (userInterestBean.getSex() == 2)
            sex = "女";
        tv_sex.setText(sex);
        if (userInterestBean.getVipLevel() > 0) {
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("VIP");
        } else
            tv_vip.setVisibility(View.GONE);
        // A level of 3 shows "LV3"; zero or a negative level hides the badge.
        if (userInterestBean.getLevel() > 0) {
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setText("LV" + userInterestBean.getLevel());
        } else
            tv_level.setVisibility(View.GONE);

        // Appending "" turns each count into text. A bare int passed to setText would be read as a
        // string resource id.
        tv_fanstnum.setText(userInterestBean.getFansNum() + "");
        tv_interestnum.setText(userInterestBean.getInterestNum() + "");
        tv_collectNum.setText(userInterestBean.getCollectNum() + "");

        tv_usernick.setText(userInterestBean.getNick());
        // An empty intro leaves the signature view's previous text in place.
        if (!StringUtils.isEmpty(userInterestBean.getIntro())) {
            tv_signature.setText(userInterestBean.getIntro());
        }
        // A subscribe value of 1 shows the unsubscribe label. subscribeInterest uses the same
        // value to choose which action to send.
        if (userInterestBean.getSubscribe() == 1) {
            tv_addinterest.setText(getResources().getString(R.string.user_unsubscribe));
        } else {
            tv_addinterest.setText(getResources().getString(R.string.user_subscribe));
        }

        // initData leaves tv_login invisible; it becomes visible only here, in owner mode, once
        // profile data has arrived. The utype -1 test matches the one in onClick, so the label and
        // the tap action agree.
        if (mDisplayMode == DISPLAY_MODE_OWNER) {
            tv_login.setVisibility(View.VISIBLE);
            if (LoginUtil.getInstance().getUserInfo().getUtype().intValue() == -1) {
                tv_login.setText(getResources().getString(R.string.user_login));
            } else {
                tv_login.setText(getResources().getString(R.string.user_edit_profile));
            }
            tv_message_notify.setImageResource(R.mipmap.icon_message_notify);

        } else {
            // In visit mode the same icon view shows the share image, and tapping it opens a chat
            // instead of the message list.
            tv_message_notify.setImageResource(R.mipmap.share_winx);
        }
    }

    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // getLong yields 0 if the key is absent. These reads must come before initTab below, which
        // uses both userId and mDisplayMode.
        userId = bundle.getLong("userId");
        mDisplayMode = bundle.getInt("displayMode");

        // Both modes keep tv_login invisible at this point; only owner mode hides the back and
        // subscribe controls.
        if (mDisplayMode == DISPLAY_MODE_OWNER) {
            mBackIcon.setVisibility(View.GONE);
            tv_addinterest.setVisibility(View.GONE);
            tv_login.setVisibility(View.INVISIBLE);
        } else {
            mBackIcon.setVisibility(View.VISIBLE);
            tv_addinterest.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.INVISIBLE);
        }


        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);

        // Built from initTab's list. The anonymous subclass supplies the user-space tab item
        // layout.
        mMainTabAdapter = new TabBarIndicatorFragmentAdapter(getChildFragmentManager(), initTab()) {
            public int getItemLayoutId() {
                return R.layout.view_tab_user_space;
            }
        };
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        // Whenever the listener asks for a tab's text view, the current tab's title is set bold
        // and the others normal. setSize gives 18 to the selected tab and 16 to the rest, and
        // setColorId pairs the two colors the same way.
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View view, int i) {
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                if (i == mIndicatorView.getCurrentItem())
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                else
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return title;
            }
        }.setSize(18, 16).setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));

        // Keeps up to four pages on each side of the current one. With at most four tabs, every
        // child page stays alive while switching.
        mIndicatorViewPager.setPageOffscreenLimit(4);
        // The listener is empty, so a page change triggers nothing here.
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });
    }

    /**
     * Owner mode yields four tabs with the account tab first (ids 2000 to 2003); visit mode yields
     * three, starting with the folder list. The method depends on mDisplayMode and userId already
     * being read in initData.
     */
    public List<TabFragment> initTab() {
        mFragments = new ArrayList<>();
        if (mDisplayMode == DISPLAY_MODE_OWNER) {
            TabFragment tabFragment = new TabFragment();
            tabFragment.setName("账号");
            tabFragment.setId(2000l);
            tabFragment.setFragment(UserMainFragment.newInstance());
            mFragments.add(tabFragment);
        }

        TabFragment tabFragment = new TabFragment();
        tabFragment.setName("收藏夹");
        tabFragment.setId(2001l);
        tabFragment.setFragment(ShelfFolderListFragment.newInstance(getUserId()));
        mFragments.add(tabFragment);

        tabFragment = new TabFragment();
        tabFragment.setName("书籍");
        tabFragment.setId(2002l);
        ShelfFolder shelfFolder = new ShelfFolder();
        shelfFolder.setUserId(getUserId());
        shelfFolder.setUserdirid(-1L);
        tabFragment.setFragment(ShelfFolderBookFragment.newInstance(shelfFolder));
        mFragments.add(tabFragment);

        tabFragment = new TabFragment();
        tabFragment.setName("动态");
        tabFragment.setId(2003l);
        tabFragment.setFragment(UserActionLogFragment.newInstance(0, userId));
        mFragments.add(tabFragment);

        return mFragments;
    }

    public int getLayoutId() {
        return R.layout.fragment_userspace_detail;
    }

    @OnClick({R.id.lay_fans, R.id.lay_interest, R.id.back_icon, R.id.tv_message_notify, R.id.tv_addinterest,
            R.id.tv_login})
    public void onClick(View view) {
        // Each id handled here has a click listener attached in
        // UserSpaceDetailFragment_ViewBinding; an id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.lay_fans:
                UiKitUtil.startUserFansListActivity(context, userId);
                break;
            case R.id.lay_interest:
                UiKitUtil.startUserInterestActivity(context, userId);
                break;
            case R.id.tv_login:
                // A utype of -1 starts login for a result with UserRegisterViewActivity's request
                // code. Any other utype opens profile editing with UserEditProfileActivity's code.
                if (LoginUtil.getInstance().getUserInfo().getUtype().intValue() == -1) {
                    UiKitUtil.startLoginActivityResult(context, UserRegisterViewActivity.REQUEST_LOGIN_REQUEST_CODE);
                } else {
                    UiKitUtil.startUserProfileEditActivity(context, UserEditProfileActivity.REQUEST_LOGIN_REQUEST_CODE);
                }
                break;
            case R.id.tv_message_notify:
                // The owner opens the message list; a visitor opens a chat built from the loaded
                // userInterest.
                if (mDisplayMode == DISPLAY_MODE_OWNER) {
                    UiKitUtil.startUserMessageListActivity(context);
                } else {
                    UiKitUtil.startUserChatActivity(context, userInterest);
                }

                break;
            case R.id.tv_addinterest:
                subscribeInterest();
                break;
            case R.id.back_icon:
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;

        }
    }

    /**
     * 关注
     */
    private void subscribeInterest() {
        // A tap before the first profile has loaded does nothing.
        if (userInterest == null)
            return;

        // The subscribe request is sent only after PermissionLoginUtil grants "LOGIN"; a denial is
        // ignored.
        PermissionLoginUtil.requestPermission(getActivity(), "LOGIN", new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permission) {

                int subscribe;
                // Toggles the state: a current value of 1 sends 0, and any other value sends 1.
                if (userInterest.getSubscribe() == 1) //取消关注
                    subscribe = 0;
                else
                    subscribe = 1;//关注
                // The target is the loaded profile's user id, not the fragment's userId argument.
                // On success the profile is fetched again, so the label and counts come from the
                // server rather than being flipped locally.
                getP().subscribeInterest(userInterest.getUserId(), subscribe, new UserSpaceDetailPresent.SubscribeUserCallback() {
                    public void onSuccess() {
                        getP().getUserInterestInfo(getUserId());
                    }


                    @Override
                    public void onError(NetError error) {
                        ToastUtils.show(context, "网络错误，请稍后再试！");
                    }
                });
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {

            }

        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only UserRegisterViewActivity's request code triggers a reload; any other result is just
        // passed to super.
        if (requestCode == UserRegisterViewActivity.REQUEST_LOGIN_REQUEST_CODE) {
            getP().getUserInterestInfo(getUserId());
        }
    }


    public UserSpaceDetailPresent newP() {
        return new UserSpaceDetailPresent();
    }

    @Override
    public String getPageName() {
        return PageName.USER_SPACE_DETAIL.getValue();
    }
}
