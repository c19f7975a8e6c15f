/*
 * Draws one divider drawable as a horizontal line under every child. In a GridLayoutManager with
 * more than one span, it also draws a vertical line right of each column except the last.
 * getItemOffsets reserves the space that onDraw later paints into, so the two must agree on the
 * divider size and on which positions count as the last column. Any other layout manager is
 * treated as a single column.
 */
package com.belrivo.framework.widget.recyclerview.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin dividers under every item and between the columns of a grid, drawn with the theme's list
 * divider (a light grey line when the theme has none).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public DividerGridItemDecoration(Context context) {
        // Reads the theme's listDivider attribute; the TypedArray is recycled as soon as the
        // drawable has been taken out.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        mDivider = divider != null ? divider : new ColorDrawable(0xFFE5E5E5);
        // Thickness used for both lines: the larger intrinsic dimension, never below 1 px. A
        // ColorDrawable reports -1 for both, so the grey fallback yields 1.
        mSize = Math.max(1, Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth()));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, counting one span per item. With 3 spans,
        // positions 2, 5 and 8 end a row and get no right inset; a single-span list never gets
        // one.
        boolean lastColumn = spanCount == 1 || (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;

            // The bottom line spans the child plus its margins. In a grid it runs mSize further
            // right to fill the corner where it meets the vertical line.
            mDivider.setBounds(left, bottom, right + (spanCount > 1 ? mSize : 0), bottom + mSize);
            mDivider.draw(c);

            int position = parent.getChildAdapterPosition(child);
            // Same last-column rule as getItemOffsets, so vertical lines land only in the right
            // inset reserved there.
            if (spanCount > 1 && (position + 1) % spanCount != 0) {
                mDivider.setBounds(right, top, right + mSize, bottom);
                mDivider.draw(c);
            }
        }
    }
}
