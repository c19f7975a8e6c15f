/*
 * Top-level ranking screen that asks the presenter for the channel list under the fixed key
 * "topRank". Each channel becomes a tab whose page is a RankTitleCustomListFragment, which holds
 * its own tabs of PortalListFragment lists. bindUI sets the status-bar padding, tab styling and
 * app-bar listener. initData then shows loading and sends the request. App-bar offsets travel
 * through appBarOnOffChanged to the current channel page and on to its current list. Tapping the
 * profile image opens search.
 */
package com.belrivo.book.PageView.rank;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.PageChannel;
import com.belrivo.book.mvp.present.WellCablePresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.List;

public class WellCableFragment extends BaseFragment<WellCablePresent> {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.xStateController)
    CustomXStateController mXStateController;
    @BindView(R.id.line)
    View mLine;

    IndicatorViewPager mIndicatorViewPager;

    TabBarFragmentAdapter mMainTabAdapter;

    public static WellCableFragment newInstance() {
        WellCableFragment fragment = new WellCableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // Tops contentPanel with padding equal to the status-bar height, only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // leave room for the status bar above the content
            View v = rootView.findViewById(R.id.contentPanel);
            v.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        }
        mLine.setVisibility(View.GONE);
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarFragmentAdapter(getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        // Each time the indicator fetches a tab's text view, the current tab is set bold and the
        // others normal. setSize and setColorId then give selected and unselected tabs 18 and 16
        // text size and tab_text_color_1 and tab_text_color_2.
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                TextView textView = tabItemView.findViewById(R.id.tv_title);
                if (position == mIndicatorView.getCurrentItem()) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                return textView;
            }
        }.setSize(18f, 16f).setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));
        // Keeps two channel pages on each side of the current one.
        mIndicatorViewPager.setPageOffscreenLimit(2);

        // Called last, after mMainTabAdapter exists, because the listener reads it through
        // appBarOnOffChanged.
        setCollapsingToolbar();
    }

    @OnClick({R.id.profile_image})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.profile_image:{
                // Opens search from the hosting activity.
                UiKitUtil.startSearchActivity(getActivity());
                break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                // Retry uses the same "topRank" key as the first request below.
                getP().getBoutiqueDetail("topRank");
            }
        });
        mXStateController.showLoadingView();
        getP().getBoutiqueDetail("topRank");
    }

    public void showErrorMsg(String message){
        mXStateController.showErrorView(message,null);
    }

    public void showChannellist(List<PageChannel> pageChannels){
        // Null and empty both show the empty view; the adapter turns null into zero tabs.
        if(pageChannels == null || pageChannels.isEmpty()){
            mXStateController.showEmptyView();
        }else{
            mXStateController.showContentView();
        }
        mMainTabAdapter.setPageChannels(pageChannels);
        mIndicatorViewPager.notifyDataSetChanged();
    }

    @Override
    public WellCablePresent newP() {
        return new WellCablePresent();
    }

    private void setCollapsingToolbar(){
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOnOffChanged(verticalOffset);
            }
        });
    }

    /**
     * Passes the offset only to a RankTitleCustomListFragment page. That page forwards it to its
     * own current list, so only the visible list's refresh setting changes.
     */
    public void appBarOnOffChanged(int verticalOffset){
        Fragment fragment = mMainTabAdapter.getCurrentFragment();
        if(fragment instanceof RankTitleCustomListFragment){
            ((RankTitleCustomListFragment)fragment).appBarOnOffChanged(verticalOffset);
        }
    }

    /**
     * Static nested adapter, so it keeps no reference to the fragment. Its tabs use
     * view_tab_feature with 24dp side margins.
     */
    private static class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<PageChannel> pageChannels;

        public TabBarFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pageChannels == null ? 0 : pageChannels.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_feature, container, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convertView.getLayoutParams();
                layoutParams.leftMargin = layoutParams.rightMargin = ScreenUtils.dpToPxInt(24);
            }
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new RankTitleCustomListFragment for that channel's id.
            return RankTitleCustomListFragment.newInstance(pageChannels.get(position).getId());
        }

        /**
         * The caller must notify mIndicatorViewPager after this for the tabs to update.
         */
        public void setPageChannels(List<PageChannel> pageChannels) {
            this.pageChannels = pageChannels;
        }
    }

    @Override
    public String getPageName() {
        // Returns the RANK entry's value as this screen's page name.
        return PageName.RANK.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feature;
    }
}
