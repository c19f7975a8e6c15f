/*
 * Pages a fixed set of fragments in a view pager and titles each page with the name of the
 * PortletGroup at the same position. Both lists are copied when it is built, so later changes to
 * the caller's lists have no effect. The title list needs at least as many entries as there are
 * fragments.
 */
package com.belrivo.book.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belrivo.book.mvp.bean.PortletGroup;

import java.util.ArrayList;
import java.util.List;

public class viewPageFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<PortletGroup> portalList = new ArrayList<>();

    public viewPageFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<PortletGroup> portalList) {
        super(fm);
        mFragments.addAll(fragments);
        this.portalList.addAll(portalList);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return portalList.get(position).getName();
    }
}
