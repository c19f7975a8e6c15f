/*
 * Hosts a tab strip over a ViewPager, which currently holds the coin-history fragment. initData
 * reads the "pos" extra, which defaults to 0, and passes it to initView. initView builds matching
 * lists of tab titles and fragments, hands both to the pager adapter, links the tabs to the pager,
 * and selects the page at pos. The activity uses no presenter.
 */
package com.belrivo.book.PageView.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.belrivo.book.Adapter.viewPageFragmentPagerAdapter;
import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.mvp.bean.PortletGroup;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐户详情
 */
public class UserAccountDetailActivity extends ToolbarActivity {

    @Override
    public Object newP() {
        return null;
    }

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager viewPager;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = this.getIntent();
        initView(intent.getIntExtra("pos", 0));
    }


    private void initView(int pos) {
        // Hides the line view that comes from the ToolbarActivity base.
        mLineView.setVisibility(View.GONE);

        //初始化标签
        List<PortletGroup> titles = new ArrayList<>();
        // Titles and fragments are paired by index, so each fragment added needs a title at the
        // same position.
        PortletGroup group = new PortletGroup();
        group.setName("铜板");
        titles.add(group);

        //初始化页面
        List<Fragment> wrapData = new ArrayList<>();
        wrapData.add(new CoinListFragment());

        //设置适配器
        viewPageFragmentPagerAdapter adapter = new viewPageFragmentPagerAdapter(getSupportFragmentManager(), wrapData, titles);
        viewPager.setAdapter(adapter);
        //连接页面显示
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager clamps the index to the pages it has, so with a single page any pos shows the
        // coin list.
        viewPager.setCurrentItem(pos);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    public boolean isFragmentPage() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
