/*
 * Shows the book-stack channels as swipeable tabs, with a CategoryListFragment as the page for
 * each CategoryChannel. initData links a ScrollIndicatorView to the ViewPager through
 * IndicatorViewPager and the nested TabBarFragmentAdapter. It then shows the loading view and asks
 * the presenter for the channel list. The list comes back in showCategoryChannelPage, which sets
 * the state view, hands the list to the adapter and refreshes the indicator. Failures arrive in
 * showErrorMsg, whose error view re-sends the same request.
 */
package com.belrivo.book.PageView.bookstack;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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
import com.belrivo.book.mvp.bean.CategoryChannel;
import com.belrivo.book.mvp.present.BookStackPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.List;

/**
 * 书库分类Fragment视图
 */
public class BookStackFragment extends BaseFragment<BookStackPresent> {
    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.xStateController)
    CustomXStateController mXStateController;
    IndicatorViewPager mIndicatorViewPager;
    TabBarFragmentAdapter mMainTabAdapter;

    public static BookStackFragment newInstance() {
        BookStackFragment newFragment = new BookStackFragment();
        Bundle arguments = new Bundle();
        // The arguments bundle is left empty; the fragment needs no launch parameters.
        newFragment.setArguments(arguments);
        return newFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_stack;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View mIndicatorContainer = rootView.findViewById(R.id.contentPanel);
            // On KitKat and later the tab area is padded down by the status-bar height so the tabs
            // sit below the status bar.
            mIndicatorContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        }
    }

    @OnClick({R.id.back_icon})
    public void onClick(View v) {
        if(v.getId()==R.id.back_icon) {
            getActivity().finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarFragmentAdapter(getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);

        OnTransitionTextListener mTextListener = new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                // Sets the title of the indicator's current tab bold and every other tab title
                // normal, then returns the view for the listener to style.
                TextView textView = (TextView) tabItemView.findViewById(R.id.tv_title);
                if (position == mIndicatorView.getCurrentItem()) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                return textView;
            }
        };
        mIndicatorView.setOnTransitionListener(mTextListener.setSize(18, 16).setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));
        // Up to two pages on each side of the visible one are kept alive.
        mIndicatorViewPager.setPageOffscreenLimit(2);

        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                // The retry repeats the initial request, with the loading view shown first.
                getP().getCategoryListPage();
            }
        });
        mXStateController.showLoadingView();
        getP().getCategoryListPage();
    }

    public void showErrorMsg(String errMsg) {
        mXStateController.showErrorView(getString(R.string.data_error),null);
    }

    /**
     * A null or empty list shows the empty view but is still passed on, so the adapter reports
     * zero tabs.
     */
    public void showCategoryChannelPage(List<CategoryChannel> channelList) {
        if(channelList==null || channelList.isEmpty()) {
            mXStateController.showEmptyView();
        } else {
            mXStateController.showContentView();
        }
        // The adapter keeps this list reference, and notifyDataSetChanged rebuilds the tabs and
        // pages from it.
        mMainTabAdapter.setPageChannels(channelList);
        mIndicatorViewPager.notifyDataSetChanged();
    }

    @Override
    public BookStackPresent newP() {
        return new BookStackPresent();
    }

    @Override
    public String getPageName() {
        return PageName.STACKS.getValue();
    }

    /**
     * Pager adapter whose only state is pageChannels; until setPageChannels runs, getCount returns
     * 0 and no tab or page is built.
     */
    private static class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public TabBarFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        List<CategoryChannel> pageChannels;

        @Override
        public int getCount() {
            return pageChannels == null? 0 : pageChannels.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused, and only a missing one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_feature, container, false);
            }

            TextView mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
            int dp23 = ScreenUtils.dpToPxInt(23);
            // Each tab title gets 23 dp of margin on both sides.
            layoutParams.rightMargin = layoutParams.leftMargin = dp23;

            mTitle.setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            // A new fragment is built per call from the channel at that position; the child
            // fragment manager passed to the constructor manages it.
            return CategoryListFragment.newInstance(pageChannels.get(position));
        }

        public void setPageChannels(List<CategoryChannel> pageChannels) {
            this.pageChannels = pageChannels;
        }
    }
}
