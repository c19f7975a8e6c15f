// A small replacement of BaseRecyclerViewAdapterHelper's OnItemSwipeListener, written from the app's calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The swiped view went back in place (the swipe was let go short). */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** The item was swiped out and removed. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
