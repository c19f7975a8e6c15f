/*
 * Message center with two pages, notifications and chat sessions, in a ViewPager controlled by a
 * ScrollIndicatorView. initData builds the tab list, hands it to TabBarIndicatorFragmentAdapter
 * through an IndicatorViewPager, and styles the tab titles. No presenter is created, and the back
 * icon closes the screen.
 */
package com.belrivo.book.PageView.User;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.Adapter.TabBarIndicatorFragmentAdapter;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.framework.mvp.IPresent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：通知和私信两页。
 */
public class UserMessageListActivity extends BaseActivity<IPresent> {

    @BindView(R.id.indicator)
    ScrollIndicatorView mIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    IndicatorViewPager mIndicatorViewPager;
    TabBarIndicatorFragmentAdapter mMainTabAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order of adding sets the tab order: notifications are position 0 and chats are
        // position 1.
        List<TabFragment> tabs = new ArrayList<>();
        TabFragment notify = new TabFragment();
        notify.setName(getString(R.string.message_tab_notify));
        notify.setFragment(UserMessageNotifyFragment.newInstance());
        tabs.add(notify);
        TabFragment chat = new TabFragment();
        chat.setName(getString(R.string.message_tab_chat));
        chat.setFragment(UserChatSessionFragment.newInstance());
        tabs.add(chat);

        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mMainTabAdapter = new TabBarIndicatorFragmentAdapter(getSupportFragmentManager(), tabs);
        mIndicatorViewPager.setAdapter(mMainTabAdapter);
        mIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                // The transition listener asks for each tab's title view, and the bold face is
                // chosen at that moment, so bold follows the current item.
                TextView textView = tabItemView.findViewById(R.id.tv_title);
                if (position == mIndicatorView.getCurrentItem()) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                return textView;
            }
        }.setSize(17, 15).setColorId(context, R.color.tab_text_color_1, R.color.tab_text_color_2));
        // With only two pages, an offscreen limit of 1 keeps both fragments alive while switching.
        mIndicatorViewPager.setPageOffscreenLimit(1);
    }

    @OnClick(R.id.back_icon)
    public void onClick(View v) {
        if (v.getId() == R.id.back_icon) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_message_list;
    }

    @Override
    public IPresent newP() {
        // With a null presenter, nothing in this activity can call getP().
        return null;
    }

    /**
     * The two pages report their own page names.
     */
    @Override
    public boolean isFragmentPage() {
        return true;
    }
}
