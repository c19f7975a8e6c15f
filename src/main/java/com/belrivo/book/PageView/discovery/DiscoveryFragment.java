/*
 * Hosts the discovery tabs in a ViewPager joined to a scrolling indicator. getP().getMyPorlets()
 * asks for the tab list, and initFragments fills myPorlets, gives each tab a child fragment by
 * type and builds the tab-management popup once. bindUI registers the fragment on the event bus.
 * onPorletEvent rebuilds the tab order from an IBusDiscoveryPorletEvent, stores it through
 * DiscoveryRepository and redraws it with initFragments. myPorlets is the same list object the tab
 * adapter holds, so it is cleared and refilled, never replaced.
 */
package com.belrivo.book.PageView.discovery;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.Adapter.TabBarIndicatorFragmentAdapter;
import com.belrivo.book.PageView.User.UserActionLogFragment;
import com.belrivo.book.base.BaseFragmentX;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.DiscoveryPorletPopup;
import com.belrivo.book.event.IBusDiscoveryPorletEvent;
import com.belrivo.book.greendaot.local.DiscoveryRepository;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.mvp.present.DiscoveryPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryFragment extends BaseFragmentX<DiscoveryPresent> {


    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.layout_porlet_manager)
    LinearLayout layout_porlet_manager;
    IndicatorViewPager mIndicatorViewPager;
    TabBarIndicatorFragmentAdapter mMainTabAdapter;
    /**
     * Passed to the tab adapter in initData; initFragments refills this instance so the adapter
     * keeps seeing it.
     */
    List<TabFragment> myPorlets = new ArrayList<>();

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // On KitKat and later the root view is moved down by the status bar height; the cast
        // expects a FrameLayout parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4
            View root = rootView.findViewById(R.id.root);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
            params.topMargin = statusBarHeight;
        }

        // Registration lets onPorletEvent receive tab changes on the main thread.
        BusProvider.getEventBus3().register(this);
    }

    @Override
    public void initData(Bundle b) {
        super.initData(b);
        getArguments();

        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);

        // The adapter reads myPorlets directly and uses a discovery-specific layout for each tab
        // item.
        mMainTabAdapter = new TabBarIndicatorFragmentAdapter(getChildFragmentManager(), myPorlets) {
            @Override
            public int getItemLayoutId() {
                return R.layout.view_tab_discovery_type;
            }
        };

        mIndicatorViewPager.setAdapter(mMainTabAdapter);

        // The selected tab's title is bold and the rest are normal; size and color ids are set for
        // the selected and unselected states.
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
        }.setSize(21, 15).setColorId(context, R.color.tab_text_color_2, R.color.tab_text_color_3));
        // Keeps up to ten pages on each side of the current one alive, so child list fragments
        // survive tab switches.
        mIndicatorViewPager.setPageOffscreenLimit(10);
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                mMainTabAdapter.getCurrentFragment();
            }
        });
        // Starts the tab list load.
        getP().getMyPorlets();
    }


    @OnClick({R.id.search_user_top, R.id.layout_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_manager:
                // Acts as a toggle: shows the popup while the manager layout is hidden and
                // dismisses it otherwise; the popup stays null until initFragments gets a
                // non-empty list.
                if (layout_porlet_manager.getVisibility() == View.GONE) {
                    if (mManagerDialog != null)
                        mManagerDialog.show();
                } else if (mManagerDialog != null) {
                    mManagerDialog.dismiss();
                }
                break;
            case R.id.search_user_top:
                UiKitUtil.startSearchActivity(context);
                break;
            default:
                break;
        }
    }


    @Override
    public void onStartLazy() {
        super.onStartLazy();
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
    }

    DiscoveryPorletPopup mManagerDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPorletEvent(IBusDiscoveryPorletEvent event) {
        // Keeps the current tabs with status 1 in their order, renumbering sort from 0, then
        // appends each event tab. An event tab equal to one already kept is moved to the end
        // instead of being listed twice. Example: kept A and C with sorts 0 and 1; event [C, D]
        // gives A 0, C 2, D 3.
        List<TabFragment> bestPorlets = new ArrayList<>();
        List<TabFragment> result = event.getPorlets();
        int currentPos = 0;
        for (TabFragment fragmentInfo : myPorlets) {
            if (fragmentInfo.getStatus() == 1) {
                fragmentInfo.setSort(currentPos);
                bestPorlets.add(fragmentInfo);
                currentPos += 1;
            }
        }

        if (result != null && result.size() > 0) {
            for (TabFragment folderInfo : result) {
                bestPorlets.remove(folderInfo);
                folderInfo.setSort(currentPos);
                bestPorlets.add(folderInfo);
                currentPos = currentPos + 1;
            }
        }
        // The new order is stored before the UI is rebuilt with tab 1 selected.
        DiscoveryRepository.getInstance().updateTabFragments(bestPorlets);
        //更新至ui
        initFragments(bestPorlets, 1);
    }

    @Override
    public DiscoveryPresent newP() {
        return new DiscoveryPresent();
    }

    @Override
    public String getPageName() {
        return PageName.DESCOVERY_MAIN.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void onErrorViewClick() {
        // Retries the tab list load.
        getP().getMyPorlets();
    }

    @Override
    protected void onEmptyViewClick() {
        getP().getMyPorlets();
    }

    /**
     * Replaces the tab list, creates missing child fragments, then selects defaultPosition,
     * clamped to the last tab.
     */
    public void initFragments(List<TabFragment> portlets, int defaultPosition) {
        showContentView();
        myPorlets.clear();
        if (portlets != null && portlets.size() > 0) {
            myPorlets.addAll(portlets);
        }

        if (myPorlets != null && myPorlets.size() > 0) {
            //初始化所有的fragment
            for (TabFragment info : portlets) {
                // Type 0 gets an action-log page, type 1 a user list and type 2 a folder list
                // keyed by the tab id. A tab that already has a fragment keeps it, and other types
                // stay without one.
                if (info.getType() == 0 && info.getFragment() == null) {
                    info.setFragment(UserActionLogFragment.newInstance(1, null));
                } else if (info.getType() == 1 && info.getFragment() == null) {
                    info.setFragment(DiscoveryUserListFragment.newInstance(info.getId()));
                } else if (info.getType() == 2 && info.getFragment() == null) {
                    info.setFragment(DiscoveryFolderListFragment.newInstance(info.getId()));
                }
            }

            // The popup is built only on the first non-empty list, so later calls do not change
            // the folder tabs it was given.
            if (mManagerDialog == null) {
                List<TabFragment> showInList = getDisplayedFolderFragments(myPorlets);
                mManagerDialog = new DiscoveryPorletPopup(context, layout_porlet_manager, getP(), showInList);
            }
        }
        mMainTabAdapter.setNewData(myPorlets);
        mMainTabAdapter.notifyDataSetChanged();
        // Example: defaultPosition 1 with one tab becomes 0; an empty list gives -1, and no tab is
        // selected.
        if (defaultPosition >= myPorlets.size()) {
            defaultPosition = myPorlets.size() - 1;
        }
        if (defaultPosition >= 0) {
            mIndicatorViewPager.setCurrentItem(defaultPosition, true);
        }
    }


    public void showFragmentError(int code, String msg) {
        // code and msg are not used; any failure shows the network error view.
        showNetErrorView();
    }

    /**
     * 从全部的tab列表中，过滤出用来做列表pic的展示
     *
     * @param porlets
     * @return
     */
    private List<TabFragment> getDisplayedFolderFragments(List<TabFragment> porlets) {
        // Keeps only tabs with status 1 and type 2, in their list order.
        List<TabFragment> result = new ArrayList<>();
        for (TabFragment fragmentInfo : porlets) {
            if (fragmentInfo.getStatus() == 1 && fragmentInfo.getType() == 2) {
                result.add(fragmentInfo);
            }
        }
        return result;

    }
}
