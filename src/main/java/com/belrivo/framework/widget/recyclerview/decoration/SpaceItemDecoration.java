/*
 * Gives every item the same four insets, given in dp and converted to pixels with the density of
 * the item's resources each time offsets are asked for.
 */
package com.belrivo.framework.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given space, in dp, around each item: left, top, right, bottom.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // Each value is multiplied by density and truncated: 8 dp at density 2 is 16 px, and 3 dp
        // at 1.5 is 4.5, kept as 4.
        outRect.set((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
}
