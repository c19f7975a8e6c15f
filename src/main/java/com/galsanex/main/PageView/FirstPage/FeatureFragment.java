/*
 * Shows book-list topics as two fixed tabs, each backed by a list page in a ViewPager.
 * onCreateView binds the views and builds the tabs and pages locally through initTab, then creates
 * the presenter. onStart requests special book recommendations with start code 0 when the fragment
 * is visible; the callbacks that receive results do nothing with them. Listeners set in
 * initFragmentViewpager keep the tab strip and the pager in step. The profile image opens search.
 */
package com.galsanex.main.PageView.FirstPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanex.main.Adapter.FragmentAdapter.ChannelFragmentPagerAdapter;
import com.galsanex.main.PageView.SearchActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomizeTabLayout;
import com.galsanex.main.ThirdView.CustomTabLayout.FeatureItemFragment;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.SpecialBookList;
import com.galsanex.main.mvp.bean.SpecialBookRecommend;
import com.galsanex.main.mvp.bean.TabBean;
import com.galsanex.main.mvp.presenter.BookFeaturePresenter;
import com.galsanex.main.mvp.presenter.Impl.BookFeaturePresenterImpl;
import com.galsanex.main.mvp.view.BookFeatureView;

import java.util.ArrayList;
import java.util.List;

/**
 * 书单专题
 */

public class FeatureFragment extends Fragment implements BookFeatureView {
    private List<SpecialBookRecommend> portalList=new ArrayList<>();
    BookFeaturePresenter bookFeaturePresenter;
    @Bind(R.id.tabLayout_title)
    CustomizeTabLayout titleToolbar;
    @Bind(R.id.rank_container)
    ViewPager titleView;
    private ChannelFragmentPagerAdapter fragmentPagerAdapter;
    private  ArrayList<TabBean> mTabbeans=new ArrayList<>();
    /**
     * Never cleared, so across view rebuilds it keeps the two pages made the first time.
     */
    private  ArrayList<Fragment> mFragments=new ArrayList<>();
    private int indexFragment = 2;
    /**
     * Holds the two locally defined channels that initTab turns into tabs.
     */
    private List<PageChannel> pageChannel=new ArrayList<>();
    public static FeatureFragment newInstance(String param1) {
        FeatureFragment fragment = new FeatureFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_feature, container, false);
        ButterKnife.bind(this, view);
        initView();
        // initTab needs the bound views, so it runs after ButterKnife.bind.
        initTab();
        bookFeaturePresenter=new BookFeaturePresenterImpl(this);
        return view;
    }
    private void initView(){
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests data only when the fragment is marked visible to the user.
        if(getUserVisibleHint()){
            bookFeaturePresenter.getFeatureSpecialBookRecommend(0);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.profile_image})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.profile_image:
                   Intent intent1=new Intent(getActivity(), SearchActivity.class);
                   startActivity(intent1);
                break;

        }
    }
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
    public void showSpecialBookRecommend(List<SpecialBookRecommend> pageChannel) {

    }

    @Override
    public void showSpecialBookList(List<SpecialBookList> portletChannel) {

    }

    /**
     * Raises any start code below 1 to 1, e.g. 0 or -3 become 1 while 5 stays 5, then asks the
     * presenter for that page.
     */
    private void startSearchAction(int startCode) {
        if (startCode <= 1) {
            startCode = 1;
        }
        if(portalList!=null){
            bookFeaturePresenter.getFeatureSpecialBookRecommend(startCode);
        }
    }
    public void initTab(){
        // The two channels are fixed: 1000 for the recommendation tab and 2000 for the book-list
        // tab.
        PageChannel pageChaneel1=new PageChannel();
        pageChaneel1.setName("推荐");
        pageChaneel1.setId(1000);
        PageChannel pageChaneel2=new PageChannel();
        pageChaneel2.setName("书单");
        pageChaneel2.setId(2000);
        // Clearing both lists first keeps a second call from doubling the tabs.
        pageChannel.clear();
        pageChannel.add(pageChaneel1);
        pageChannel.add(pageChaneel2);
        mTabbeans.clear();
        for(PageChannel item :pageChannel){
            // Text-only tabs with null icons, built with the seven-argument TabBean constructor.
            mTabbeans.add(new TabBean(item.getName(),null,null,getResources().getColor(R.color.chapter_content_night),getResources().getColor(R.color.text_de),0,0));
            // Adds a page only while there are fewer pages than channels, so on a later call the
            // existing pages are reused.
            if(mFragments.size()<pageChannel.size()){
                 FeatureItemFragment myPagefragment =new FeatureItemFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("choiceness", item);
                myPagefragment.setArguments(bundle);
                mFragments.add(myPagefragment);
            }
        }
        titleToolbar.setTabDate(mTabbeans);
        initFragmentViewpager();
    }
    private void initFragmentViewpager() {
        // A new adapter over mFragments is created each time the tabs are built.
        fragmentPagerAdapter = new ChannelFragmentPagerAdapter(
                getChildFragmentManager(), mFragments);
        titleView.setAdapter(fragmentPagerAdapter);
        titleToolbar.setmListener(new CustomizeTabLayout.OnTabSelectListener(){
            @Override
            public void onTabSelect(int position) {
                titleView.setCurrentItem(position , false);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // The pager drives the tab strip here, while the tab listener above drives the pager.
        titleView.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                titleToolbar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selects the tab matching the pager's current page.
        int index=titleView.getCurrentItem();
        titleToolbar.setCurrentTab(index);
    }
}
