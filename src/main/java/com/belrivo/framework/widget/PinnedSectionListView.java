/*
 * Draws a copy of the current section's header on top of the list after the rows are drawn; the
 * copy is not a child view and is bound with the adapter's getView. dispatchDraw finds the nearest
 * header at or before the first visible row and rebinds the copy only when that header changes. It
 * moves the copy up as the next header reaches it.
 */
package com.belrivo.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header row of the section in view pinned at its top; the next header
 * pushes it up. The adapter tells which view types are headers.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View mPinnedView;
    private int mPinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void layoutChildren() {
        // Forgets the bound header on each layout, so the copy is rebound after the data changes.
        mPinnedPosition = -1;
        super.layoutChildren();
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        return adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter listAdapter = getAdapter();
        if (!(listAdapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) listAdapter;
        int first = getFirstVisiblePosition();
        int section = first;
        // Walks back from the first visible row; if no row at or before it is a header, section
        // ends at -1.
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        // Nothing to pin before the first header, or while the header itself is fully in place.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        if (section != mPinnedPosition || mPinnedView == null) {
            // The old view is handed back as convertView only when it has the same view type as
            // the new header.
            mPinnedView = adapter.getView(section, mPinnedPosition >= 0
                    && adapter.getItemViewType(mPinnedPosition) == adapter.getItemViewType(section)
                    ? mPinnedView : null, this);
            mPinnedPosition = section;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mPinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mPinnedView.layout(0, 0, width, mPinnedView.getMeasuredHeight());

        // The next visible header pushes the pinned one up.
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, first + i)) {
                int top = getChildAt(i).getTop() - getPaddingTop();
                // Example: a 50 px pinned header with the next header 30 px below the top gives an
                // offset of -20, so the pinned one is drawn 20 px higher; Math.min keeps it from
                // moving down.
                offset = Math.min(0, top - mPinnedView.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mPinnedView.draw(canvas);
        canvas.restore();
    }
}
