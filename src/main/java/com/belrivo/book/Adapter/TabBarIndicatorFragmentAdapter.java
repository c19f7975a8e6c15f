/*
 * Supplies tabs and pages for an indicator view pager from a list of TabFragment entries, using
 * each entry's name as the tab label and its fragment as the page. A null list reports zero tabs.
 */
package com.belrivo.book.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivo.book.mvp.bean.TabFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.galsanex.main.R;

import java.util.List;

public class TabBarIndicatorFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    List<TabFragment> fragments;
    public TabBarIndicatorFragmentAdapter(FragmentManager fragmentManager, List<TabFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    /**
     * Only swaps the reference; nothing here tells the pager that the data changed.
     */
    public void setNewData(List<TabFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments== null ? 0 : fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused with only its text updated; otherwise one is inflated from
        // getItemLayoutId with attachToRoot false, leaving the parent to add it.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(getItemLayoutId(), container, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
        textView.getLayoutParams();
        textView.setText(fragments.get(position).getName());

        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A position past the end, or a null list, gives null instead of throwing.
        if(fragments != null && fragments.size() > position)
            return fragments.get(position).getFragment();
        else
            return null;
    }

    public int getItemLayoutId() {
        return R.layout.view_tab_feature;
    }
}
