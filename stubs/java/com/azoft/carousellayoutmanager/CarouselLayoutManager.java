// A small replacement of the CarouselLayoutManager library's CarouselLayoutManager, written from the app's calls.
package com.azoft.carousellayoutmanager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays items out in a row (or column) around the centre of the RecyclerView, overlapping, the
 * centre one on top; scrolling moves them past the centre. After each layout the
 * PostLayoutListener gives each item its scale and shift by its distance from the centre (in items).
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private int mMaxVisibleItems = 2;
    private PostLayoutListener mPostLayoutListener;
    private int mScrollOffset;
    private int mItemWidth;
    private int mItemHeight;
    private int mPendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation should be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** How many items on each side of the centre are laid out. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        // A value below 1 becomes 1 here, whereas the library throws IllegalArgumentException for
        // a negative count.
        mMaxVisibleItems = Math.max(1, maxVisibleItems);
        requestLayout();
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL && getChildCount() > 0;
    }

    /** Distance between the centres of two neighbouring items. */
    private int step() {
        return Math.max(1, (mOrientation == HORIZONTAL ? mItemWidth : mItemHeight) / 2);
    }

    private int maxOffset() {
        return Math.max(0, (getItemCount() - 1) * step());
    }

    /** The adapter position at the centre, as a fraction between items. */
    private float centerPosition() {
        return mScrollOffset / (float) step();
    }

    public int getCenterItemPosition() {
        if (getItemCount() == 0) return RecyclerView.NO_POSITION;
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(centerPosition())));
    }

    /** How far to scroll so that the nearest item sits at the centre. */
    public int getOffsetCenterView() {
        return getCenterItemPosition() * step() - mScrollOffset;
    }

    @Override
    public void scrollToPosition(int position) {
        // A negative position is ignored here, whereas the library's scrollToPosition throws
        // IllegalArgumentException for it.
        if (position < 0) return;
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = position * step() - mScrollOffset;
        if (mOrientation == HORIZONTAL) recyclerView.smoothScrollBy(delta, 0);
        else recyclerView.smoothScrollBy(0, delta);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int diff, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || diff == 0) return 0;
        int target = Math.max(0, Math.min(maxOffset(), mScrollOffset + diff));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getItemCount() > 0 && (View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.EXACTLY
                || View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY)) {
            measureItemSize(recycler, widthSpec, heightSpec);
            int width = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(widthSpec)
                    : chooseSize(widthSpec, mItemWidth + getPaddingLeft() + getPaddingRight(), getMinimumWidth());
            int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightSpec)
                    : chooseSize(heightSpec, mItemHeight + getPaddingTop() + getPaddingBottom(), getMinimumHeight());
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    /** Measures the first item within the given specs (the RecyclerView's own, or its size once laid out). */
    private void measureItemSize(RecyclerView.Recycler recycler, int widthSpec, int heightSpec) {
        View view = recycler.getViewForPosition(0);
        addView(view);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        int childWidthSpec = getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getMode(widthSpec),
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + insets.left + insets.right,
                lp.width, mOrientation == HORIZONTAL);
        int childHeightSpec = getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.getMode(heightSpec),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom,
                lp.height, mOrientation == VERTICAL);
        view.measure(childWidthSpec, childHeightSpec);
        mItemWidth = getDecoratedMeasuredWidth(view);
        mItemHeight = getDecoratedMeasuredHeight(view);
        removeAndRecycleView(view, recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        measureItemSize(recycler, View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mScrollOffset = Math.min(mPendingPosition, state.getItemCount() - 1) * step();
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        mScrollOffset = Math.max(0, Math.min(maxOffset(), mScrollOffset));
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        float center = centerPosition();
        int first = Math.max(0, (int) Math.floor(center) - mMaxVisibleItems);
        int last = Math.min(count - 1, (int) Math.ceil(center) + mMaxVisibleItems);

        // The farthest first, so the nearest is drawn on top.
        List<Integer> order = new ArrayList<>();
        for (int i = first; i <= last; i++) order.add(i);
        final float c = center;
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b - c), Math.abs(a - c));
            }
        });

        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int position : order) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            float diff = position - center;
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = Math.round(centerX + diff * step() - w / 2f);
                top = centerY - h / 2;
            } else {
                left = centerX - w / 2;
                top = Math.round(centerY + diff * step() - h / 2f);
            }
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            if (mPostLayoutListener != null) {
                ItemTransformation t = mPostLayoutListener.transformChild(view, diff, mOrientation);
                if (t != null) {
                    view.setScaleX(t.mScaleX);
                    view.setScaleY(t.mScaleY);
                    view.setTranslationX(t.mTranslationX);
                    view.setTranslationY(t.mTranslationY);
                }
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }
}
