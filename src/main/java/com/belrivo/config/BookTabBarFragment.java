/*
 * Pager adapter for the home screen's bottom tab bar. Index i of TAB_TITLES, TAB_ICONS and
 * mFragments describes the same tab, so the three must change together. getCount follows
 * mFragments, while getViewForTab indexes both arrays with the same position. The last selected
 * position is only stored here for the activity to read back.
 */
package com.belrivo.config;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivo.book.PageView.User.UserSpaceDetailFragment;
import com.belrivo.book.PageView.bookrack.BookRackFragment;
import com.belrivo.book.PageView.boutique.BoutiqueFragment;
import com.belrivo.book.PageView.discovery.DiscoveryFragment;
import com.belrivo.book.PageView.feature.FeatureFragment;
import com.belrivo.book.PageView.feature.FeatureMasterFragment;
import com.belrivo.book.PageView.game.GameFragment;
import com.belrivo.book.PageView.rank.WellCableFragment;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部导航：书架(0)、精选(1)、发现(2)、排行、书单、小编、游戏、我的。
 * The tab fragments are made once per adapter; HomePageActivity builds a new adapter to rebuild them.
 */
public class BookTabBarFragment extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Eight titles, matching the eight fragments added in the constructor.
     */
    private static final int[] TAB_TITLES = {R.string.home_tab_shelf, R.string.home_tab_boutique,
            R.string.home_tab_discovery, R.string.home_tab_rank, R.string.home_tab_feature,
            R.string.home_tab_master, R.string.home_tab_game, R.string.home_tab_mine};
    private static final int[] TAB_ICONS = {R.drawable.home_tab_shelf, R.drawable.home_tab_boutique,
            R.drawable.home_tab_discovery, R.drawable.home_tab_rank, R.drawable.home_tab_feature,
            R.drawable.home_tab_master, R.drawable.home_tab_game, R.drawable.home_tab_mine};

    private final Activity mActivity;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Changed only by setLastSelectedPosition; starts at 0, the shelf tab.
     */
    private int mLastPosition = 0;

    public BookTabBarFragment(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        mActivity = activity;
        // The order of these adds is the tab order.
        mFragments.add(BookRackFragment.newInstance(BookRackFragment.PAGE_MODE_NORMAL));
        mFragments.add(BoutiqueFragment.newInstance());
        mFragments.add(DiscoveryFragment.newInstance());
        mFragments.add(WellCableFragment.newInstance());
        mFragments.add(FeatureFragment.newInstance());
        mFragments.add(FeatureMasterFragment.newInstance());
        mFragments.add(GameFragment.newInstance());
        // "我的" is the user's own space (owner mode).
        mFragments.add(UserSpaceDetailFragment.newInstance(UserSpaceDetailFragment.DISPLAY_MODE_OWNER, LoginUtil.getInstance().getUserLongId()));
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    /**
     * The value is unboxed on assignment, so a null position throws NullPointerException.
     */
    public void setLastSelectedPosition(Integer position) {
        mLastPosition = position;
    }

    public int getLastPosition() {
        return mLastPosition;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused when given, and only its title and icon are rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.view_tab_home_bar, container, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_title);
        ImageView iconView = convertView.findViewById(R.id.icon_view);
        // position must be below 8, the length of both arrays.
        textView.setText(TAB_TITLES[position]);
        iconView.setImageResource(TAB_ICONS[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the instance created in the constructor on every call.
        return mFragments.get(position);
    }

    /**
     * The pages never change, so a data change only redraws the tabs.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_UNCHANGED;
    }
}
