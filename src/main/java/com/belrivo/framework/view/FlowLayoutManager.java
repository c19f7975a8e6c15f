/*
 * Places every adapter item in one pass, row by row, and records the height of the whole block so
 * that scrolling only shifts the attached children without laying them out again. onLayoutChildren
 * sets mTotalHeight and clamps the saved offset. scrollVerticallyBy moves the children and keeps
 * the offset between 0 and the part of the height that overflows the view.
 */
package com.belrivo.framework.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and starts a new row when the next one does not fit, as tags are
 * shown. Scrolls vertically when the rows are taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels scrolled from the top, kept between 0 and mTotalHeight minus the view height.
     */
    private int mVerticalOffset;
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Example: a 300 px wide row with items 120 px wide holds two; the third would end at
            // 360, so it starts a new row. The left > padding test puts an item wider than the row
            // on a row of its own instead of leaving an empty row before it.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mTotalHeight = top + lineHeight + getPaddingBottom();
        // If the data shrank, the old offset may now lie past the end; it is cut back to the new
        // maximum.
        mVerticalOffset = Math.min(mVerticalOffset, Math.max(0, mTotalHeight - getHeight()));
        offsetChildrenVertical(-mVerticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        // Example: 1000 px of rows in a 400 px view give a maximum of 600; at 550 with dy 100 the
        // target is 600 and only 50 is consumed.
        int target = Math.max(0, Math.min(maxOffset, mVerticalOffset + dy));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    /**
     * Puts the given space, in pixels, to the left, above and to the right of each item.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int left;
        private final int top;
        private final int right;

        public SpacesItemDecoration(int left, int top, int right) {
            this.left = left;
            this.top = top;
            this.right = right;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // These offsets are part of the decorated size measured during layout, so the spacing
            // counts when deciding where a row wraps.
            outRect.set(left, top, right, 0);
        }
    }
}
