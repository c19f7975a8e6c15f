/*
 * Loads master categories from the network and shows one tab per category; each page is a
 * MasterListFragment given that category's id and banner list. bindUI connects the indicator to
 * the pager with an adapter that holds no categories yet. initData shows a loading state and
 * starts the request, and the reply fills the adapter and refreshes the indicator.
 * mXStateController switches between loading, error, empty and content views, and tapping the
 * error view retries. App bar offsets from the host are passed on to the current category page.
 */
package com.belrivo.book.PageView.feature;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belrivo.book.base.BaseFragment;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryMasterCategoryListResponse;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.galsanex.main.R;

import java.util.List;

public class FeatureMasterFragment extends BaseFragment {

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    IndicatorViewPager mIndicatorViewPager;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.xStateController)
    CustomXStateController mXStateController;

    TabBarFragmentAdapter mMainTabAdapter;

    public static FeatureMasterFragment newInstance() {
        Bundle bundle = new Bundle();
        FeatureMasterFragment fragment = new FeatureMasterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // The adapter starts with no channels, so getCount is 0 until showMasterCategoryList
        // supplies them.
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarFragmentAdapter(getChildFragmentManager());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        int color = ContextCompat.getColor(context, R.color.tab_text_color_1);
        // Draws a 2 dp bar under the tabs in the tab_text_color_1 colour.
        mIndicatorView.setScrollBar(new TextWidthColorBar(context, mIndicatorView, color, ScreenUtils.dpToPxInt(2)));

        // Keeps up to three pages on each side of the current one alive.
        mIndicatorViewPager.setPageOffscreenLimit(3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Retry path: tapping the error view shows the loading view again and repeats the same
        // request.
        mXStateController.setErrorViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXStateController.showLoadingView();
                getMasterCategoryList();
            }
        });
        mXStateController.showLoadingView();
        getMasterCategoryList();
    }

    public void getMasterCategoryList() {
        // The request goes through the shared API transformer and scheduler. bindToLifecycle ties
        // the subscription to this fragment's lifecycle.
        ApiMangerClient.QueryMasterCategoryList()
                .compose(XApi.<DataResponse<QueryMasterCategoryListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryMasterCategoryListResponse.Body>>getScheduler())
                .compose(this.<DataResponse<QueryMasterCategoryListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryMasterCategoryListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryMasterCategoryListResponse.Body> response) {
                        // A reply without a body is turned into a NoDataError and sent down the
                        // same failure path as a network error.
                        if (response.body != null) {
                            showMasterCategoryList(response.body.categoryList);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }


    public void showErrorMsg(NetError error) {
        // The error details are not shown; the fixed data_error message is.
        mXStateController.showErrorView(getString(R.string.data_error), null);
    }


    public void showMasterCategoryList(List<Category> list) {
        // A null or empty list shows the empty view, but the adapter is still updated below, so
        // old tabs are replaced. For example, null gives getCount 0 and no tabs.
        if (list == null || list.isEmpty()) {
            mXStateController.showEmptyView();
        }else{
            mXStateController.showContentView();
        }
        mMainTabAdapter.setPageChannels(list);
        // Makes the indicator and pager read getCount again and rebuild their tabs and pages.
        mIndicatorViewPager.notifyDataSetChanged();
    }

    /**
     * Holds no list until setPageChannels is called. getViewForTab and getFragmentForPage index
     * into the list and rely on position being below getCount.
     */
    public class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<Category> pageChannels;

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
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_master_category, container, false);
            }

            TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_title.setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Category category = pageChannels.get(position);
            // Each page is built from its category's id and banner list.
            return MasterListFragment.newInstance(category.getId(),category.getBannerList());
        }

        public void setPageChannels(List<Category> pageChannels) {
            // Stores the list reference as given. The indicator must be notified afterwards, as
            // showMasterCategoryList does, before the tabs change.
            this.pageChannels = pageChannels;
        }
    }

    public void appBarOnOffChanged(int offset){
        // Forwarded only when the current page is a MasterListFragment; otherwise the offset is
        // ignored.
        Fragment fragment = mMainTabAdapter.getCurrentFragment();
        if (fragment instanceof MasterListFragment){
            ((MasterListFragment) fragment).appBarOnOffChanged(offset);
        }
    }

    @Override
    public String getPageName() {
        return PageName.MASTER.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feature_master;
    }

    @Override
    public Object newP() {
        // This screen has no presenter; it loads through ApiMangerClient directly.
        return null;
    }
}
