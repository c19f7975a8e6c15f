/*
 * Hosts the feature screen: an app bar with a search entry above a scrollable tab indicator tied
 * to a ViewPager whose pages come from TabBarFragmentAdapter. initData builds the tab list from
 * initTab and styles the tab text. It hides the divider line on the first page and re-expands the
 * app bar when another page is selected. App bar scroll offsets are relayed to whichever child
 * page is current, which lets that page switch pull-to-refresh on or off.
 */
package com.belrivo.book.PageView.feature;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.PageChannel;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.utils.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class FeatureFragment extends BaseFragment {

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    /**
     * Couples the indicator and the pager. It is created in initData, so it is null before then.
     */
    IndicatorViewPager mIndicatorViewPager;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    /**
     * Created in initData, before the offset listener that reads it is registered.
     */
    TabBarFragmentAdapter mMainTabAdapter;

    public static FeatureFragment newInstance() {
        FeatureFragment fragment = new FeatureFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FeatureFragment() {
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // On KitKat and later the content panel is padded down by the status bar height, so the
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View rl_main = rootView.findViewById(R.id.contentPanel);
            int marginStatusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            rl_main.setPadding(0, marginStatusBarHeight, 0, 0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarFragmentAdapter(getChildFragmentManager(), initTab());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);

        indicatorTransition();

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        mIndicatorViewPager.setPageOffscreenLimit(2);
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // The divider is hidden on the first page. Moving to any other page also expands
                // the app bar so its header is visible again.
                if (currentItem == 0) {
                    mLine.setVisibility(View.GONE);
                } else {
                    mAppbar.setExpanded(true);
                    mLine.setVisibility(View.VISIBLE);
                }
            }
        });

        // Applies the same divider rule to the page shown at start.
        if (mIndicatorViewPager.getCurrentItem() == 0) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        // Registered last, after mMainTabAdapter exists, because the offset listener reads it.
        setCollapsingToolbar();
    }

    // Selected tab title is shown bold, the others normal
    private void indicatorTransition() {
        // The current item is checked each time a tab's text view is requested, so the styling
        // follows the selection. Sizes 18 and 16 and two colour resources are given for the
        // selected and unselected states.
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                TextView mTitle = (TextView) tabItemView.findViewById(R.id.tv_title);
                if (position == mIndicatorView.getCurrentItem()) {
                    mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                return mTitle;
            }
        }.setSize(18, 16).setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));
    }

    @OnClick({R.id.profile_image})
    public void onClick(View v) {
        // Only the profile image is wired to this handler, and it opens search.
        switch (v.getId()) {
            case R.id.profile_image:
                UiKitUtil.startSearchActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a single channel with id 2000 and a literal name. getFragmentForPage returns a book
     * list for every position, so any channel added here would also show a book list page.
     */
    public List<PageChannel> initTab() {
        List<PageChannel> list = new ArrayList<>();
        PageChannel channel = new PageChannel();
        channel.setName("书单");
        channel.setId(2000);
        list.add(channel);
        return list;
    }

    /**
     * Static, so it keeps no reference to the fragment and needs only the channel list.
     */
    private static class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<PageChannel> pageChannels;

        public TabBarFragmentAdapter(FragmentManager fragmentManager, List<PageChannel> pageChannels) {
            super(fragmentManager);
            this.pageChannels = pageChannels;
        }

        @Override
        public int getCount() {
            // A null list yields zero tabs instead of throwing.
            return pageChannels == null ? 0 : pageChannels.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a view that is passed in and inflates the tab layout only when none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_feature, container, false);
            }

            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            ViewGroup.LayoutParams param = tv_title.getLayoutParams();
            tv_title.setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Every position gets a new FeatureBookListFragment, whatever its channel.
            return FeatureBookListFragment.newInstance();
        }
    }

    private void setCollapsingToolbar() {
        // AppBarLayout reports the vertical offset: 0 when fully expanded and negative as the bar
        // collapses.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOnOffChanged(i);
            }
        });
    }

    public void appBarOnOffChanged(int offset) {
        // Dispatches by the type of the current page; a page of any other type, or no page, is
        // ignored.
        Fragment currentFragment = mMainTabAdapter.getCurrentFragment();
        if (currentFragment instanceof FeatureRecommendFragment) {
            FeatureRecommendFragment recommendFragment = (FeatureRecommendFragment) currentFragment;
            recommendFragment.appBarOnOffChanged(offset);
        } else if (currentFragment instanceof FeatureBookListFragment) {
            FeatureBookListFragment bookListFragment = (FeatureBookListFragment) currentFragment;
            bookListFragment.appBarOnOffChanged(offset);
        } else if (currentFragment instanceof FeatureMasterFragment) {
            FeatureMasterFragment masterFragment = (FeatureMasterFragment) currentFragment;
            masterFragment.appBarOnOffChanged(offset);
        }
    }


    @Override
    public String getPageName() {
        return PageName.SPECIALLIST.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feature;
    }

    @Override
    public Object newP() {
        // This screen has no presenter and loads nothing itself.
        return null;
    }
}
