/*
 * Shows a recommendation page with an image banner above a tab strip paired with a ViewPager of
 * channel list pages. onCreateView binds the views, fills the banner from three local drawables,
 * and creates the presenter. onStart asks the presenter for the "choiceness" detail when the
 * fragment is visible. Channels arriving through showChannellist become one tab and one list page
 * each, and the tabs and pager are wired to follow each other. The profile image either posts an
 * event to open the drawer or starts registration, and the search button opens search.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.galsanex.main.Adapter.FragmentAdapter.ChannelFragmentPagerAdapter;
import com.galsanex.main.PageView.SearchActivity;
import com.galsanex.main.PageView.UserRegisterViewActivity;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomListFragment;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomizeTabLayout;
import com.galsanex.main.mvp.bean.Banner;
import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.SubEvent;
import com.galsanex.main.mvp.bean.TabBean;
import com.galsanex.main.mvp.presenter.BoutiquePresenter;
import com.galsanex.main.mvp.presenter.Impl.BoutiquePresenterImpl;
import com.galsanex.main.mvp.view.BoutiqueView;
import com.galsanex.main.util.LoginUtil.LoginUtil;
import com.galsanex.main.view.adapter.AdImageViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 优选推荐
 */

public class BoutiqueFragment extends Fragment implements BoutiqueView, OnItemClickListener {
    @Bind(R.id.banner_ad)
    ConvenientBanner adBanner;
    @Bind(R.id.boutique_container)
    ViewPager mViewPager;
    @Bind(R.id.tabLayout)
    CustomizeTabLayout mTabLayout;
    @Bind(R.id.profile_image)
    ImageView userIcon;
    /**
     * The Bind-annotated view fields are only valid between ButterKnife.bind in onCreateView and
     * unbind in onDestroyView.
     */
    private View rootView;
    private Context mContext;
    private ChannelFragmentPagerAdapter fragmentPagerAdapter;
    BoutiquePresenter boutiquePresenter;
    /**
     * Drawable ids for the banner; the list outlives the view, so initView fills it only while
     * empty.
     */
    private  ArrayList<Integer> localImages = new ArrayList<Integer>();
    /**
     * Rebuilt on every channel delivery.
     */
    private  ArrayList<TabBean> mTabbeans=new ArrayList<>();
    /**
     * Grows only until it holds one page per channel and is never cleared, so pages survive
     * repeated deliveries.
     */
    private  ArrayList<Fragment> mFragments=new ArrayList<>();
    /**
     * Kept so a later initFragmentViewpager can remove the previous pager listener before adding a
     * new one, rather than stacking callbacks.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Creates the fragment with param1 stored in its arguments under the key "agrs1".
     */
    public static BoutiqueFragment newInstance(String param1) {
        BoutiqueFragment fragment = new BoutiqueFragment();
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
        rootView = inflater.inflate(R.layout.fragment_home_boutique, container, false);
        // Binding must come before initView, which uses adBanner and mViewPager.
        ButterKnife.bind(this, rootView);
        mContext=getActivity();
        initView();
        // onStart uses this presenter, so it must exist before the fragment starts.
        boutiquePresenter=new BoutiquePresenterImpl(this);
        return rootView;
    }
    private void initView(){
        LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());
        // Keeps two pages on each side of the current one alive instead of recreating them on
        // swipe.
        mViewPager.setOffscreenPageLimit(2);
        // The guard keeps the list at three ids when the view is rebuilt. Ids come from the names
        // ic_test_0, ic_test_1 and ic_test_2 via getResId, so a missing drawable adds -1.
        if (localImages.size() == 0) {
            for (int position = 0; position < 3; position++)
                localImages.add(getResId("ic_test_" + position, R.drawable.class));
        }
        // Each banner page is an AdImageViewHolder fed one id from localImages; item clicks come
        // back to onItemClick.
        adBanner.setPages(new CBViewHolderCreator<AdImageViewHolder>() {
            @Override
            public AdImageViewHolder createHolder() {
                return new AdImageViewHolder();
            }
        }, localImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        //设置点击监听事件
                .setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches only when the fragment is marked visible to the user, so a page that is created
        // but not shown makes no request.
        if(getUserVisibleHint()){
            boutiquePresenter.getBoutiqueDetail("choiceness");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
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
    public void showAdlist(List<PageChannel> pageChannel) {

    }

    @Override
    public void showChannellist(List<PageChannel> pageChannel) {
        // Clearing first stops a repeat delivery from duplicating tabs.
        mTabbeans.clear();
        for(PageChannel item :pageChannel){
            mTabbeans.add(new TabBean(item.getName(),item.getPic(),item.getPic(),getResources().getColor(R.color.chapter_content_night),getResources().getColor(R.color.text_de),0,0, 11));
            // Adds a page per loop step only while there are fewer pages than channels. With four
            // channels the first call adds four pages; a second call with the same four adds none,
            // so existing pages keep the channel arguments they were created with.
            if(mFragments.size()<pageChannel.size()){
                CustomListFragment myPagefragment =new CustomListFragment();
                Bundle bundle = new Bundle();
                // The list page reads its channel from the arguments under the key "choiceness".
                bundle.putSerializable("choiceness", item);
                myPagefragment.setArguments(bundle);
                mFragments.add(myPagefragment);
            }
        }
        // Tabs are set before the adapter so initFragmentViewpager can select a tab that exists.
        mTabLayout.setTabDate(mTabbeans);
        initFragmentViewpager();
    }

    @Override
    public void showPortallist(List<Portlet> portletChannel) {

    }

    @Override
    public void showADlist(List<Banner> adlist) {
    }

    @Override
    public void onItemClick(int position) {

        // Reports the zero-based banner position in a toast.
        Toast.makeText(getActivity(),"点击了第"+position+"个",Toast.LENGTH_SHORT).show();
    }
    /**
     * Reads a static int field by name through reflection, e.g. the id of drawable ic_test_0 from
     * R.drawable. The Field passed to getInt is ignored for static fields. Any failure, such as a
     * missing name, prints the stack trace and returns -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private void initFragmentViewpager() {
        // A new adapter over the shared mFragments list is built on each call.
        fragmentPagerAdapter = new ChannelFragmentPagerAdapter(
                getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTabLayout.setmListener(new CustomizeTabLayout.OnTabSelectListener(){
            @Override
            public void onTabSelect(int position) {
                // Jumps to the page without a scroll animation.
                mViewPager.setCurrentItem(position , false);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Removes the listener from an earlier call so each page change updates the tab only once.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // Brings the tab strip in line with the pager's current page, which may be nonzero if the
        // pager kept its position.
        int index=mViewPager.getCurrentItem();
        mTabLayout.setCurrentTab(index);
    }
    @OnClick({R.id.profile_image,R.id.search_user_top})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.profile_image:
                // A logged-in user opens the side drawer through an EventBus "open_drawer" event;
                // with no user info the registration screen opens instead.
                if(LoginUtil.getInstance().getUserInfo()!=null){
                    EventBus.getDefault().post(new SubEvent(0, "open_drawer"));}else{
                    Intent intent=new Intent(getActivity(), UserRegisterViewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.search_user_top:
                Intent intent1=new Intent(getActivity(), SearchActivity.class);
                startActivity(intent1);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats on every resume the user-info load that initView does.
        LoginUtil.getInstance().getUserInfo(getActivity().getApplicationContext());

    }
}
