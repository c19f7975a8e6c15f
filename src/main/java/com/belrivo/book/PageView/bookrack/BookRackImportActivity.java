/*
 * Hosts a single-tab import screen: an indicator strip and view pager show one
 * BookRackScanFragment, a search box pushes its text into that fragment as the keyword and starts
 * a scan, and app bar offsets are passed on so the fragment can switch pull-to-refresh. initData
 * must run after the views are bound, because it builds the adapter from initTab before installing
 * the listeners that read mMainTabAdapter. A global layout listener scrolls the content panel up
 * when the window's visible area shrinks, keeping the search field above the soft keyboard.
 */
package com.belrivo.book.PageView.bookrack;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.mvp.bean.PageChannel;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class BookRackImportActivity extends BaseActivity {

    @BindView(R.id.contentPanel)
    LinearLayout contentPanel;

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    IndicatorViewPager mIndicatorViewPager;
    TabBarFragmentAdapter mMainTabAdapter;

    /**
     * Makes one tab per PageChannel, titled with the channel name; the page for each tab is always
     * a fresh BookRackScanFragment.
     */
    private static class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        List<PageChannel> pageChannels;

        public TabBarFragmentAdapter(FragmentManager fragmentManager, List<PageChannel> pageChannels) {
            super(fragmentManager);
            this.pageChannels = pageChannels;

        }

        @Override
        public int getCount() {
            // A null channel list yields zero tabs rather than a NullPointerException.
            return pageChannels == null ? 0 : pageChannels.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates the tab layout only when the indicator has no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_feature, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
            textView.getLayoutParams();
            textView.setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // The position and channel id are not consulted, so every tab would get the same kind
            // of scan fragment.
            fragment=BookRackScanFragment.newInstance();
            return fragment;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below KitKat the top margin stays 0; from KitKat on, the content is pushed below the
        // status bar, matching the transparent bar set in initSystemBarTint.
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height = StatusBarUtil.getStatusBarHeight(context);
        }
        // The cast requires contentPanel's parent to be a FrameLayout, and contentPanel must
        // already be bound when super.onCreate returns, or this line throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentPanel.getLayoutParams();
        layoutParams.topMargin = height;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookrack_import;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Links the indicator strip and the pager so that tab taps and page swipes stay in step.
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarFragmentAdapter(getSupportFragmentManager(), initTab());
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        // The selected tab's title is bold and the others normal; setSize gives 18 to the selected
        // title and 16 to the rest, and the two colour resources are used in the same selected and
        // unselected order.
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
        }.setSize(18, 16)
                .setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));
        // Keeps up to two pages on each side of the current one alive instead of destroying them.
        mIndicatorViewPager.setPageOffscreenLimit(2);
        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });

        // Both listeners installed here call mMainTabAdapter.getCurrentFragment, so they must come
        // after the adapter is set above.
        setCollapsingToolbar();
        setSearchToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    private void setSearchToolbar() {
        RelativeLayout filter_bottom = (RelativeLayout) findViewById(R.id.filter_bottom);
        LinearLayout rLayout = (LinearLayout) findViewById(R.id.contentPanel);
        // A 5dp baseline scroll applied even when no keyboard is shown.
        int maxBootm = (int) ScreenUtils.dpToPx(5);
        rLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r测量整个活动窗口的可见部分
                rLayout.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = rLayout.getRootView().getHeight();
                //计算差值
                int heightDifference = screenHeight - r.bottom;
                // A gap of more than 100 pixels between the root view height and the visible
                // bottom is taken as the keyboard being open; for example a 1920 root with
                // r.bottom 1200 gives 720, so the panel scrolls up by 720 plus the 5dp margin,
                // while smaller gaps such as a navigation bar only get the margin.
                if (heightDifference > 100) {
                    rLayout.scrollTo(0, heightDifference + maxBootm);
                } else {
                    rLayout.scrollTo(0, maxBootm);
                }
            }
        });
        ImageView search_buttom = (ImageView) findViewById(R.id.search_buttom);
        EditText search_text = (EditText) findViewById(R.id.search_text);
        search_buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole field text becomes a single keyword, so an empty field sends {""}, the
                // same as the fragment's default.
                String keyWord = search_text.getText().toString();
                Fragment fragment = mMainTabAdapter.getCurrentFragment();
                if (fragment instanceof BookRackScanFragment) {
                    ((BookRackScanFragment) fragment).setKeyWords(new String[]{keyWord});
                    ((BookRackScanFragment) fragment).scanDocs() ;
                }
            }
        });
    }

    /**
     * 初始化可折叠式Toolbar
     */
    private void setCollapsingToolbar() {
        // The offset is 0 when the app bar is fully expanded and turns negative as it collapses.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                appBarOnOffChanged(offset);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only forwards when the current page is a BookRackScanFragment, so a null or other fragment
     * is ignored.
     */
    public void appBarOnOffChanged(int offset) {
        Fragment fragment = mMainTabAdapter.getCurrentFragment();
        if (fragment instanceof BookRackScanFragment) {
            ((BookRackScanFragment) fragment).appBarOnOffChanged(offset);
        }



    }


    /**
     * 初始化tab
     */
    public List<PageChannel>  initTab(){
        // Builds the single channel behind the one tab; its id 2000 is stored but not read by the
        // adapter.
        List<PageChannel> lists = new ArrayList<>();
        PageChannel pageChannel = new PageChannel();

        pageChannel.setName(getResources().getString(R.string.book_shelf_import_scan));
        pageChannel.setId(2000);
        lists.add(pageChannel);
        return lists;
    }

    @Override
    public boolean isFragmentPage() {
        return true;
    }

    @OnClick(R.id.home_back)
    public void onClick(View v) {
        // The check keeps the handler limited to the back button even if more ids are bound to it.
        if (v.getId()==R.id.home_back) {
            finish();
        }
    }

}
