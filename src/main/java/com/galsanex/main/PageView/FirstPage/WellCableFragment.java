/*
 * Shows a row of channel tabs above a swipeable pager, with one list page per channel.
 * onCreateView inflates and binds the layout, then creates the presenter and asks it for the
 * "topRank" detail. The presenter answers through showChannellist, which builds one tab and one
 * RankTitleCustomListFragment per channel in matching order. initFragmentViewpager then installs
 * the pager adapter and keeps the tab strip and the pager in step in both directions. The other
 * PortailPageView callbacks do nothing here.
 */
package com.galsanex.main.PageView.FirstPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.FragmentAdapter.ChannelFragmentPagerAdapter;
import com.galsanex.main.PageView.SearchActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomizeTabLayout;
import com.galsanex.main.ThirdView.CustomTabLayout.RankTitleCustomListFragment;
import com.galsanex.main.ThirdView.CustomTabLayout.ViewPagerSlide;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.bean.TabBean;
import com.galsanex.main.mvp.presenter.Impl.PortailPagePresenterImpl;
import com.galsanex.main.mvp.presenter.PortailPagePresenter;
import com.galsanex.main.mvp.view.PortailPageView;
import com.galsanex.main.util.LoginUtil.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class WellCableFragment extends Fragment implements PortailPageView {
    @Bind(R.id.rank_container) ViewPagerSlide titleView;
    @Bind(R.id.tabLayout_title) CustomizeTabLayout titleToolbar;
    @Bind(R.id.profile_image) ImageView userIcon;
    private Context mContext;
    private ArrayList<TabBean> mTabbeans = new ArrayList<TabBean>();
    private ArrayList<android.support.v4.app.Fragment> mFragments = new ArrayList<>();
    private ChannelFragmentPagerAdapter fragmentPagerAdapter;
    private PortailPagePresenter portailPagePresenter;
    private View rootView;
    /**
     * Puts param1 into the arguments bundle under the key "agrs1", so it survives the fragment
     * being recreated.
     */
    public static WellCableFragment newInstance(String param1) {
        WellCableFragment fragment = new WellCableFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_wellcable, container, false);
        // Binding has to come before the next line, since titleView stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this,rootView);
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt
        // when the user switches back.
        titleView.setOffscreenPageLimit(2);
        portailPagePresenter = new PortailPagePresenterImpl(this);
        // The reply lands in showChannellist, which depends on the fields bound above; that is why
        // binding comes first.
        portailPagePresenter.getBoutiqueDetail("topRank");
        mContext = getActivity();
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches user info again on every resume. On first display this runs after initView has
        // already asked once.
        LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());
    }

    private void initView(){
        LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());

    }
    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. showChannellist tests titleToolbar for null because of this.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.profile_image,R.id.btq_icon})
    public void onClick (View view) {
        switch (view.getId()) {
            case  R.id.profile_image:
                startActivity(new Intent(getActivity(),SearchActivity.class));
                break;
        }
    }

    /**
     * The progress, error, ad and portlet callbacks below are empty, so those presenter results
     * change nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showAdlist(List<PageChannel> pageChannel) {

    }

    /**
     * Clears both lists first, so a repeated delivery does not duplicate tabs. Tab i and page i
     * stay index-aligned. An empty list gives no tabs and an empty pager. A list that comes after
     * the view is gone or the fragment has left is dropped.
     */
    @Override
    public void showChannellist(List<PageChannel> pageChannel) {
        if (titleToolbar == null || !isAdded()) {
            return;
        }
        mTabbeans.clear();
        mFragments.clear();
        for(PageChannel item : pageChannel) {
            // getResources works here only because the isAdded guard above has passed. Each tab
            // carries the channel name and two colours read from resources.
            mTabbeans.add(new TabBean(item.getName(), null, null, getResources().getColor(R.color.chapter_content_night),
                    getResources().getColor(R.color.text_de),0,0));
            RankTitleCustomListFragment myPagefragment = new RankTitleCustomListFragment();
            Bundle bundle = new Bundle();
            // The whole PageChannel is passed to its page under "choiceness". putSerializable
            // compiles only because PageChannel is Serializable.
            bundle.putSerializable("choiceness",item);
            myPagefragment.setArguments(bundle);
            mFragments.add(myPagefragment);
        }
        // Tab data is set before the pager is wired, so the setCurrentTab call at the end of
        // initFragmentViewpager has tabs to mark.
        titleToolbar.setTabDate(mTabbeans);
        initFragmentViewpager();
    }

    @Override
    public void showPortallist(List<Portlet> portletChannel) {

    }

    @Override
    public void showPortalDetail(List<PortletBook> portletChannel) {

    }

    private void initFragmentViewpager() {
        // Uses the child fragment manager because the pages are nested inside this fragment. A new
        // adapter is built on each delivery from the refilled mFragments.
        fragmentPagerAdapter = new ChannelFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        titleView.setAdapter(fragmentPagerAdapter);
        titleToolbar.setmListener(new CustomizeTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the tapped tab's page without a scroll
                // animation.
                titleView.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        titleView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // This pairs with the tab listener above: a swipe moves the tab highlight, and a
                // tap moves the pager.
                titleToolbar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the tab for whatever page the pager shows after the adapter is set, so the tab
        // strip and the pager start in agreement.
        int index = titleView.getCurrentItem();
        titleToolbar.setCurrentTab(index);
    }
}
