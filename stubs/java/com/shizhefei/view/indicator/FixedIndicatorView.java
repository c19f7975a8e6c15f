// A small replacement of the ViewPagerIndicator library's FixedIndicatorView, written from the app's calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/** Tabs side by side sharing the width; the selected one is marked selected and underlined by the slide bar. */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnTransitionListener mOnTransitionListener;
    private ScrollBar mScrollBar;
    private int mSelectedTabIndex = -1;
    private int mScrollPosition;
    private float mScrollOffset;
    private boolean mSplit = true;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateTabs();
        }
    };

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** true: the tabs share the width evenly; false: each tab keeps its own width. */
    void setSplit(boolean split) {
        if (mSplit == split) return;
        mSplit = split;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.width = split ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = split ? 1 : 0;
        }
        requestLayout();
    }

    private LayoutParams tabParams() {
        LayoutParams lp = mSplit ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = android.view.Gravity.CENTER_VERTICAL;
        return lp;
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        updateTabs();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return mAdapter;
    }

    /** Builds the tabs from the adapter again, reusing the views it built before. */
    private void updateTabs() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < old.size() ? old.get(i) : null;
            View tab = mAdapter.getView(i, convertView, this);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            addView(tab, tabParams());
        }
        if (count == 0) {
            mSelectedTabIndex = -1;
        } else if (mSelectedTabIndex < 0 || mSelectedTabIndex >= count) {
            mSelectedTabIndex = 0;
        }
        mScrollPosition = Math.max(mSelectedTabIndex, 0);
        mScrollOffset = 0;
        updateSelection();
    }

    private void onTabClick(View v, int position) {
        int pre = mSelectedTabIndex;
        setCurrentItem(position, true);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(v, position, pre);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        mOnTransitionListener = listener;
        updateSelection();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    /**
     * The anim flag is ignored and the slide bar jumps to the new tab at once, unlike the
     * library's FixedIndicatorView, which slides it across when anim is true.
     */
    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = getChildCount();
        if (count == 0) return;
        if (item < 0) item = 0;
        if (item >= count) item = count - 1;
        if (item != mSelectedTabIndex) {
            mSelectedTabIndex = item;
        }
        mScrollPosition = item;
        mScrollOffset = 0;
        updateSelection();
    }

    @Override
    public int getCurrentItem() {
        return mSelectedTabIndex;
    }

    @Override
    public View getItemView(int item) {
        if (item < 0 || item >= getChildCount()) return null;
        return getChildAt(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        if (mOnTransitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                float percent = 0;
                if (i == position) percent = 1 - positionOffset;
                else if (i == position + 1) percent = positionOffset;
                mOnTransitionListener.onTransition(getChildAt(i), i, percent);
            }
        }
        if (mScrollBar != null) {
            mScrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == mSelectedTabIndex);
            if (mOnTransitionListener != null) {
                mOnTransitionListener.onTransition(child, i, i == mSelectedTabIndex ? 1 : 0);
            }
        }
        if (mScrollBar != null) {
            mScrollBar.onPageScrolled(mScrollPosition, mScrollOffset, 0);
        }
        invalidate();
    }

    /** The horizontal centre of the slide bar, in this view's coordinates. */
    int getIndicatorCenterX() {
        View tab = getItemView(mScrollPosition);
        if (tab == null) return 0;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = getItemView(mScrollPosition + 1);
        if (next != null && mScrollOffset > 0) {
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            center += (nextCenter - center) * mScrollOffset;
        }
        return (int) center;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getItemView(mScrollPosition);
        if (mScrollBar == null || tab == null) return;
        int tabWidth = tab.getWidth();
        View next = getItemView(mScrollPosition + 1);
        if (next != null && mScrollOffset > 0) {
            tabWidth += (int) ((next.getWidth() - tabWidth) * mScrollOffset);
        }
        int width = mScrollBar.getWidth(tabWidth);
        int height = mScrollBar.getHeight(getHeight());
        View slide = mScrollBar.getSlideView();
        if (width <= 0 || height <= 0 || slide == null) return;
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        int save = canvas.save();
        int top = mScrollBar.getGravity() == ScrollBar.Gravity.TOP ? 0
                : mScrollBar.getGravity() == ScrollBar.Gravity.CENTENT ? (getHeight() - height) / 2 : getHeight() - height;
        canvas.translate(getIndicatorCenterX() - width / 2f, top);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }
}
