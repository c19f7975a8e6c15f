/*
 * Caps a RecyclerView's measured height at 60% of the display height, so it wraps its items while
 * they are short and scrolls once they would be taller.
 */
package com.belrivo.framework.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that grows with its items up to 60% of the screen height and scrolls beyond it.
 */
public class MaxHeightRecycleView extends RecyclerView {

    public MaxHeightRecycleView(Context context) {
        super(context);
    }

    public MaxHeightRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Recomputed on each measure from the display height; for example, 1280 px gives (int)
        // 768.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        int size = MeasureSpec.getSize(heightSpec);
        // When the parent leaves the height open or offers more than the cap, the spec becomes
        // AT_MOST the cap; an EXACTLY or AT_MOST spec at or below the cap is passed on unchanged.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
