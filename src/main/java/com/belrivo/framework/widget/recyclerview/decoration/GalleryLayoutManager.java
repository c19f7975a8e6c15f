package com.belrivo.framework.widget.recyclerview.decoration;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gallery of items that snaps the nearest one to the middle. An item transformer, when set, is
 * told after each layout and scroll how far every item sits from the middle (-1 .. 1).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    private ItemTransformer mItemTransformer;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    /**
     * Becomes the layout manager of recyclerView and shows selectedPosition in the middle.
     */
    public void attach(final RecyclerView recyclerView, final int selectedPosition) {
        if (recyclerView.getLayoutManager() != this) {
            recyclerView.setLayoutManager(this);
            recyclerView.setOnFlingListener(null);
            mSnapHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.scrollToPosition(selectedPosition);
        // scrollToPosition puts the item at the start edge; once it is laid out, it is moved to the middle.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View item = findViewByPosition(selectedPosition);
                if (item != null) {
                    int[] distance = mSnapHelper.calculateDistanceToFinalSnap(GalleryLayoutManager.this, item);
                    recyclerView.scrollBy(distance[0], distance[1]);
                }
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (mItemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float fraction = size == 0 ? 0 : (childCenter - center) / size;
            mItemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
