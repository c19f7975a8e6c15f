/*
 * Hosts a tabbed search screen: an editable query box above a scrolling tab strip whose pages are
 * one in-app result list followed by three web search pages. The book passed in the intent under
 * SEARCH_KEY_BOOK fills the query box and is handed to every page fragment. The search button
 * copies the edited text into the activity's book and hands it to whichever fragment is current.
 * App bar offset changes and back presses are also sent to the current fragment, so the adapter
 * built in initData must exist before either arrives. When the incoming book carries a book id,
 * the screen opens on the first web tab instead of the list.
 */
package com.belrivo.book.PageView.search;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.PageChannel;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.utils.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {

    /**
     * Intent extra key for the CollBookBean to search for; the list fragment reuses the same key
     * for its argument Bundle.
     */
    public static final String SEARCH_KEY_BOOK = "SEARCH_KEY_BOOK";

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.line)
    View mLine;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.search_tag)
    EditText search_tag;

    @BindView(R.id.searchBtn)
    ImageView searchBtn;

    IndicatorViewPager mIndicatorViewPager;

    TabBarFragmentAdapter mMainTabAdapter;

    /**
     * Null until the search button is pressed if the intent had no book. When an intent book
     * exists, the adapter holds this same instance, so later title edits also reach pages it
     * creates afterwards.
     */
    CollBookBean searchBook;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // On KitKat and later the content panel is pushed down by the status bar height so its
        // content starts below that area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View tab_box = rootView.findViewById(R.id.contentPanel);
            int top = StatusBarUtil.getStatusBarHeight(context);
            // The cast requires contentPanel's parent to be a FrameLayout; the margin is set in
            // place on the view's existing params object.
            FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) tab_box.getLayoutParams();
            linearLayoutParams.topMargin = top;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchBook = getIntent().getParcelableExtra(SEARCH_KEY_BOOK);
        // With no book in the intent the query box starts empty.
        String bookName = searchBook == null ? "" : searchBook.getTitle();
        search_tag.setText(bookName);
        mLine.setVisibility(View.VISIBLE);
        mAppbar.setExpanded(true);

        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        // Pages call back through this listener to switch tabs with animation; the list page uses
        // it to jump to tab 1.
        mMainTabAdapter = new TabBarFragmentAdapter(getSupportFragmentManager(), initTab(), searchBook, new OnSetFragmentListener() {
            @Override
            public void setFragment(int index) {
                mIndicatorViewPager.setCurrentItem(index, true);
            }
        });
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        // The tab at the indicator's current item gets a bold title and every other tab a normal
        // one; setSize and setColorId give the selected and unselected text sizes 18 and 16 and
        // their colours.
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
        }.setSize(18, 16).setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));
        // A limit of 5 exceeds the four tabs, so once created every page fragment stays alive
        // instead of being destroyed when scrolled away.
        mIndicatorViewPager.setPageOffscreenLimit(5);

        mIndicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {

            }
        });

        setCollapsingToolbar();

        // A book with an id opens on position 1, the first web engine, instead of the in-app list
        // at position 0.
        if(searchBook != null && searchBook.getBookid() != null) {
            mIndicatorViewPager.setCurrentItem(1, true);
        }
    }

    @OnClick({R.id.searchBtn, R.id.back_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.searchBtn:
                // With no intent book a fresh one is made to hold the typed title; this new
                // instance is not the one the adapter stored.
                if (searchBook == null) {
                    searchBook = new CollBookBean();
                }
                searchBook.setTitle(search_tag.getText().toString());
                // Only the visible page re-runs the search; other pages already created are not
                // told of the new query.
                Fragment fragment = mMainTabAdapter.getCurrentFragment();
                if (fragment instanceof SearchResultUUFragment) {
                    ((SearchResultUUFragment) fragment).search(searchBook);
                } else if (fragment instanceof SearchResultWebFragment) {
                    ((SearchResultWebFragment) fragment).search(searchBook);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tab order here is page order. Position 0 has no params; positions 1 to 3 each carry a URL
     * prefix the query is appended to and a regex whose first group captures the query value from
     * a result URL. Ids run 2000, 2001, 2004, 2003; the adapter picks pages by position, never by
     * id.
     */
    public List<PageChannel> initTab() {
        List<PageChannel> channelList = new ArrayList<>();
        PageChannel channel;
        channel = new PageChannel();
        channel.setName("悠悠追书");
        channel.setId(2000);
        channelList.add(channel);
        channel = new PageChannel();
        channel.setName("神马");
        channel.addParam("SEARCH_ENGINE_URL", "https://m.sm.cn/s?from=smor&safe=1&by=submit&snum=20&q=");
        channel.addParam("SEARCH_ENGINE_URL_PATTERN", "^https://m.sm.cn/s\\?.*&*q=([^&]*)&?");
        channel.setId(2001);
        channelList.add(channel);
        channel = new PageChannel();
        channel.setName("百度");
        channel.addParam("SEARCH_ENGINE_URL", "http://m.baidu.com/s?pd=novel&atn=index&tn=vsearch&sa=tb&word=");
        channel.addParam("SEARCH_ENGINE_URL_PATTERN", "^http://m.baidu.com/s\\?.*&*word=([^&]*)&?");
        channel.setId(2004);
        channelList.add(channel);
        channel = new PageChannel();
        channel.setName("搜狗");
        channel.addParam("SEARCH_ENGINE_URL", "https://m.sogou.com/web/searchList.jsp?keyword=");
        channel.addParam("SEARCH_ENGINE_URL_PATTERN", "^https://m.sogou.com/web/searchList.jsp\\?.*&*keyword=([^&]*)&?");
        channel.setId(2003);
        channelList.add(channel);

        return channelList;
    }

    /**
     * Position 0 always yields the in-app list fragment and every other position a web fragment
     * built from that channel's two params.
     */
    private static class TabBarFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        OnSetFragmentListener onSetFragmentListener;
        List<PageChannel> pageChannels;
        CollBookBean searchBook;

        public TabBarFragmentAdapter(FragmentManager fragmentManager, List<PageChannel> pageChannels, CollBookBean searchBook, OnSetFragmentListener onSetFragmentListener) {
            super(fragmentManager);
            this.pageChannels = pageChannels;
            this.searchBook = searchBook;
            this.onSetFragmentListener = onSetFragmentListener;
        }

        @Override
        public int getCount() {
            // A null channel list gives zero tabs.
            return pageChannels == null ? 0 : pageChannels.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; only a new one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_tab_feature, container, false);
            }

            TextView title = (TextView) convertView.findViewById(R.id.tv_title);
            title.getLayoutParams();

            title.setText(pageChannels.get(position).getName());
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            if (position == 0) {
                SearchResultUUFragment uuFragment = SearchResultUUFragment.newInstance(searchBook);
                uuFragment.setOnSetFragmentListener(onSetFragmentListener);
                return uuFragment;
            } else {
                // For position 2 the params come from the third channel, supplying that engine's
                // URL prefix and pattern.
                Map<String, String> params = null;
                if(pageChannels != null && pageChannels.size() > position) {
                    params = pageChannels.get(position).getParams();
                }
                return SearchResultWebFragment.newInstance(searchBook, params.get("SEARCH_ENGINE_URL"), params.get("SEARCH_ENGINE_URL_PATTERN"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The list page leaves the screen at once; a web page first gets the back press and the
        // screen finishes only when that page returns false.
        Fragment fragment = mMainTabAdapter.getCurrentFragment();
        if (fragment instanceof SearchResultUUFragment) {
            finish();
        } else if (fragment instanceof SearchResultWebFragment) {
            if (!((SearchResultWebFragment) fragment).onBackPressed()) {
                finish();
            }
        } else {
            finish();
        }
    }

    private void setCollapsingToolbar() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOnOffChanged(verticalOffset);
            }
        });
    }

    /**
     * Forwards the app bar's vertical offset to the visible page; each page type decides how to
     * react.
     */
    public void appBarOnOffChanged(int verticalOffset) {
        Fragment fragment = mMainTabAdapter.getCurrentFragment();
        if (fragment instanceof SearchResultUUFragment) {
            ((SearchResultUUFragment) fragment).appBarOnOffChanged(verticalOffset);
        } else if (fragment instanceof SearchResultWebFragment) {
            ((SearchResultWebFragment) fragment).appBarOnOffChanged(verticalOffset);
        }
    }

    @Override
    public String getPageName() {
        return PageName.SEARCH_RESULT.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public Object newP() {
        // This activity uses no presenter.
        return null;
    }

    /**
     * Lets a page fragment ask the activity to show the tab at the given position.
     */
    public interface OnSetFragmentListener {
        public void setFragment(int index);
    }
}
