/*
 * Feeds a ViewPager from a fixed list of reusable page views by mapping an effectively unbounded
 * position range onto the list with wrap-around modulo arithmetic. Items are never destroyed;
 * instead, instantiateItem moves a page's view out of any former parent and into the container.
 */
package com.belrivo.book.PageView.read;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

/**
 * 阅读ViewPager适配器
 */

public class UUBookReaderPagerAdapter extends PagerAdapter {
    private static final String TAG = UUBookReaderPagerAdapter.class.getName();

    private List<UUBookReaderPageView> viewList;

    public UUBookReaderPagerAdapter(List<UUBookReaderPageView> _viewList){
        viewList = _viewList;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager keep scrolling; positions only matter modulo the list
        // size.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Left empty, so views stay alive for reuse; instantiateItem detaches them when they are
     * needed again.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = getPageView(position).getItemView();
        // The view may still sit in a container from an earlier position, so it is removed from
        // that parent before addView.
        ViewParent parent = itemView.getParent();
        if (parent != null){
            ((ViewGroup)parent).removeView(itemView);
        }

        container.addView(itemView);
        return itemView;
    }

    /**
     * The list must not be empty, or the modulo throws. With three views, position 7 gives 1, and
     * position -1 gives -1 + 3 = 2.
     */
    public UUBookReaderPageView getPageView(int position) {
        position = position % viewList.size();

        if (position < 0)
            position = position + viewList.size();

        return viewList.get(position);
    }

    /**
     * With three views, position 2 gives (2 + 1) % 3 = 0.
     */
    public UUBookReaderPageView getNextPageView(int position) {
        position = (position + 1) % viewList.size();

        if (position < 0)
            position = position + viewList.size();

        return viewList.get(position);
    }

    /**
     * With three views, position 0 gives -1, then 2.
     */
    public UUBookReaderPageView getPreviousPageView(int position) {
        position = (position - 1) % viewList.size();

        if (position < 0)
            position = position + viewList.size();

        return viewList.get(position);
    }
}
