/*
 * Builds the featured-books screen: a tab strip bound to a pager whose pages are
 * BoutiqueListFragment instances, a banner ad above them, and search and book-stack shortcuts.
 * initData sets up the tabs with an empty adapter, creates the banner, hooks pager height resets,
 * then asks the BoutiquePresent for the "choiceness" channels. showChannellist later fills the
 * adapter and rebuilds the tabs, and showChannelError shows the network error view. Tapping the
 * error or empty view repeats the same request.
 */
package com.belrivo.book.PageView.boutique;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivo.book.base.BaseFragmentX;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.PageChannel;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.mvp.present.BoutiquePresent;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.AdSDKBannerAdapter;
import com.belrivo.framework.advert.adapter.AdSDKBannerListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.widget.WrapHeightViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.List;

public class BoutiqueFragment extends BaseFragmentX<BoutiquePresent> {
    @BindView(R.id.top_banner_layout)
    LinearLayout mBannerContainer;
    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Keeps tab taps and page swipes in step. It is created in initData and must exist before
     * showChannellist runs.
     */
    IndicatorViewPager mIndicatorViewPager;
    TabBarFragmentAdapter mMainTabAdapter;

    AdSDKBannerAdapter mAdBannerAdapter = null;

    public static BoutiqueFragment newInstance() {
        Bundle args = new Bundle();
        BoutiqueFragment fragment = new BoutiqueFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Pushes the root down by the status bar height so content is not drawn under it; below
        // KitKat the margin stays 0. The cast assumes the root's parent is a FrameLayout.
        View root = rootView.findViewById(R.id.root);
        int statusBraHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBraHeight = StatusBarUtil.getStatusBarHeight(context);
        }
        ((FrameLayout.LayoutParams) root.getLayoutParams()).topMargin = statusBraHeight;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // 创建indicator适配器
        mIndicatorView.setSplitAuto(true);
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);

        // The adapter starts with no channels, so the pager has zero pages until showChannellist
        // supplies them.
        mMainTabAdapter = new TabBarFragmentAdapter(getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby channel lists are
        // not recreated on every swipe.
        mIndicatorViewPager.setPageOffscreenLimit(2);
        mIndicatorViewPager.setClickIndicatorAnim(false);  //限制tab动画

        // Runs for each tab during transitions and sets the current tab's title bold and the rest
        // normal. setSize gives the selected title size 13 and the others 12; both colour ids are
        // the same, so only size and weight change.
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                TextView textView = (TextView) tabItemView.findViewById(R.id.tv_title);
                if (position == mIndicatorView.getCurrentItem()) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                return textView;
            }
        }.setSize(13, 12)
                .setColorId(context, R.color.tab_text_color_2, R.color.tab_text_color_2));

        // The banner is placed into mBannerContainer, and its show and click callbacks report the
        // event with the adapter's app id and place id.
        mAdBannerAdapter = AdSDKManager.createBannerAd(context, mBannerContainer, AdSDKPlacement.SDK_PLACEMENT_TYPE_BANNER_BOUTIQUE, new AdSDKBannerListener() {
            @Override
            public void onADPresent() {
                // If the SDK fires this before createBannerAd has returned, the field is still
                // null and the event is not reported.
                if (mAdBannerAdapter == null) {
                    return;
                }
                AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", mAdBannerAdapter.getAppId(), mAdBannerAdapter.getPlaceId(), null);
            }

            @Override
            public void onADClicked() {
                if (mAdBannerAdapter == null) {
                    return;
                }
                AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdBannerAdapter.getAppId(), mAdBannerAdapter.getPlaceId(), null);
            }

            @Override
            public void onNoAD() {

            }

            @Override
            public void onAdDismissed() {

            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A WrapHeightViewPager sizes itself to one page, so resetting it to the newly
                // selected position lets it match that page's height.
                if (mViewPager instanceof WrapHeightViewPager) {
                    ((WrapHeightViewPager) mViewPager).resetHeight(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });


        // No selection event fires for the page shown first, so the height is reset for position 0
        // here.
        if (mViewPager instanceof WrapHeightViewPager) {
            ((WrapHeightViewPager) mViewPager).resetHeight(0);
        }

        // 获取频道列表
        getP().getBoutiqueDetail("choiceness");

    }


    @Override
    public void onStartLazy() {
        super.onStartLazy();

    }


    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * Both retry paths repeat the initial channel request with the same "choiceness" key.
     */
    @Override
    protected void onErrorViewClick() {
       getP().getBoutiqueDetail("choiceness");
    }

    @Override
    protected void onEmptyViewClick() {
        getP().getBoutiqueDetail("choiceness");
    }

    public void showChannelError(NetError error){
        // Every failure shows the network error view, whatever the error's details, and tapping
        // that view leads back to onErrorViewClick.
        showNetErrorView();
    }

    public void showChannellist( List<PageChannel> mPageChannelList) {
        showContentView();
        // The list is stored first, and notifyDataSetChanged then rebuilds the tabs and pages from
        // it. The adapter keeps the list reference it is given.
        mMainTabAdapter.setPageChannels(mPageChannelList);
        mIndicatorViewPager.notifyDataSetChanged();
    }

    @OnClick({R.id.search_user_top, R.id.lay_book_stack})
    public void onClick(View view) {
        // Both ids reach this method through the @OnClick annotation; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.search_user_top:
                UiKitUtil.startSearchActivity(getActivity());
                break;
            case R.id.lay_book_stack:
                UiKitUtil.startBookStackActivity(getActivity());
                break;
        }
    }

    @Override
    public String getPageName() {
        return PageName.CHOICENESS.getValue();
    }

    @Override
    public BoutiquePresent newP() {
        return new BoutiquePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_boutique1;
    }


    /**
     * IndicatorFragmentPagerAdapter 适配器
     *
     */
    public  class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Null until setPageChannels runs. getCount reports 0 meanwhile, so no tab or page is
         * requested against it.
         */
        List<PageChannel> pageChannels;

        public TabBarFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view is inflated only when none is handed back for reuse; either way the title
            // and icon are set again for the given position.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_boutique_channel, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.icon_view);
            textView.setText(pageChannels.get(position).getName());
            String pic = pageChannels.get(position).getPic();
            // Glide loads the channel's picture URL into the icon using the shared optionsDisk
            // request options.
            Glide.with(container.getContext()).load(pic).apply(GlideRequestOptionsUtil.optionsDisk).into(iconView);
            return convertView;
        }

        @Override
        public int getCount() {
            return (pageChannels == null) ? 0 : pageChannels.size();
        }


        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page gets its channel id through its arguments, plus this pager and its
            // position, which it uses to register its root view for height measuring.
            BoutiqueListFragment boutiqueListFragment = BoutiqueListFragment.newInstance(pageChannels.get(position).getId());
            boutiqueListFragment.setParentViewPager(mViewPager,position);
            return  boutiqueListFragment;

        }

        public void setPageChannels(List<PageChannel> pageChannels) {
            this.pageChannels = pageChannels;
        }
    }
}
