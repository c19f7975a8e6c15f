/*
 * Each measure pass measures the registered page for the current index with unlimited height, then
 * measures the pager at exactly that height. Without a registered page, or when the page measures
 * 0, the height spec given by the parent is used.
 */
package com.belrivo.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as the page shown. Pages register their root view under their index with
 * setObjectForPosition; resetHeight switches to the page's height.
 */
public class WrapHeightViewPager extends ViewPager {

    /**
     * One view per page index; registering again under the same index replaces it.
     */
    private final Map<Integer, View> mPageViews = new HashMap<>();
    private int mCurrentPosition;

    public WrapHeightViewPager(Context context) {
        super(context);
    }

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mPageViews.put(position, view);
        // Only the page being shown affects the pager's height, so registering other pages does
        // not trigger a layout.
        if (position == mCurrentPosition) {
            requestLayout();
        }
    }

    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = mPageViews.get(mCurrentPosition);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
