/*
 * Loads the portlet groups of one channel and shows each group as a tab whose page is a
 * PortalListFragment for that group's id. initData links the tab indicator to the ViewPager
 * through the inner adapter, shows the loading view and asks the presenter for the groups.
 * showPortallist or showErrorMsg then switch the state view. The adapter's list alone decides tab
 * count, titles and pages, so setPageChannels must come before notifyDataSetChanged.
 * appBarOnOffChanged passes app-bar offsets down to the current page.
 */
package com.belrivo.book.PageView.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.mvp.bean.PortletGroup;
import com.belrivo.book.mvp.present.RankTilteListPresent;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.galsanex.main.R;

import java.util.List;

public class RankTitleCustomListFragment extends BaseFragment<RankTilteListPresent> {

    /**
     * Bundle key that carries the channel id from newInstance to onCreate.
     */
    private static final String CHANNEL_ID = "CHANNEL_ID";

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.xStateController)
    CustomXStateController mXStateController;

    IndicatorViewPager mIndicatorViewPager;

    TabBarFragmentAdapter mMainTabAdapter;

    /**
     * Stays 0 when no arguments were set.
     */
    int mChannelId;

    public static RankTitleCustomListFragment newInstance(int channelId) {
        RankTitleCustomListFragment fragment = new RankTitleCustomListFragment();
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mChannelId = getArguments().getInt(CHANNEL_ID, 0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarFragmentAdapter(getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        int selectColor = ContextCompat.getColor(context, R.color.tab_text_color_1);
        mIndicatorView.setScrollBar(new TextWidthColorBar(context, mIndicatorView, selectColor, ScreenUtils.dpToPxInt(2)));
        // This bar draws a fixed 28dp-wide, 2dp-high underline. It reads the text from each tab's
        // tv_title and uses the default lookup while that tab view does not exist yet.
        mIndicatorView.setScrollBar(new TextWidthColorBar(context, mIndicatorView, ContextCompat.getColor(context, R.color.tab_text_color_1), ScreenUtils.dpToPxInt(2)) {
            @Override
            public int getWidth(int tabWidth) {
                return ScreenUtils.dpToPxInt(28);
            }

            @Override
            protected TextView getTextView(int tabPosition) {
                View v = mIndicatorView.getItemView(tabPosition);
                if (v != null) {
                    return v.findViewById(R.id.tv_title);
                }
                return super.getTextView(tabPosition);
            }
        });
        // Keeps three pages on each side of the current one, so nearby tabs keep their loaded
        // lists.
        mIndicatorViewPager.setPageOffscreenLimit(3);

        // Retry from the error view repeats the same loading-then-request sequence as the first
        // load below.
        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                getP().getPotalDetail(mChannelId);
            }
        });
        mXStateController.showLoadingView();
        getP().getPotalDetail(mChannelId);
    }

    public void showErrorMsg(String message){
        mXStateController.showErrorView(message,null);
    }

    public void showPortallist(List<PortletGroup> portletGroups){
        // Null and empty both show the empty view. The list still goes to the adapter, whose
        // getCount turns null into zero tabs.
        if(portletGroups == null || portletGroups.isEmpty()){
            mXStateController.showEmptyView();
        }else{
            mXStateController.showContentView();
        }
        mMainTabAdapter.setPageChannels(portletGroups);
        mIndicatorViewPager.notifyDataSetChanged();
    }

    @Override
    public RankTilteListPresent newP() {
        return new RankTilteListPresent();
    }

    /**
     * Forwards only when the current page is a PortalListFragment. The instanceof check also skips
     * a null current fragment.
     */
    public void appBarOnOffChanged(int verticalOffset){
        Fragment fragment = mMainTabAdapter.getCurrentFragment();
        if(fragment instanceof PortalListFragment){
            ((PortalListFragment)fragment).appBarOnOffChanged(verticalOffset);
        }
    }

    /**
     * Inner adapter that builds one tab view and one PortalListFragment per PortletGroup in
     * pageChannels.
     */
    public class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<PortletGroup> pageChannels;

        public TabBarFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The list is null until the first result arrives, so the pager starts with no tabs.
            return pageChannels == null ? 0 : pageChannels.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view is inflated and given 18dp side margins only once. The title is set on
            // every call, so reused views show the right group name.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_master_category, container, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convertView.getLayoutParams();
                layoutParams.leftMargin = layoutParams.rightMargin = ScreenUtils.dpToPxInt(18);
            }
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new fragment keyed by that group's id.
            return PortalListFragment.newInstance(pageChannels.get(position).getId());
        }

        /**
         * Only stores the list; the caller must notify the indicator pager for the tabs to change.
         */
        public void setPageChannels(List<PortletGroup> pageChannels) {
            this.pageChannels = pageChannels;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feature_master;
    }
}
