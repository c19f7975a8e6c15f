// A small replacement of BaseRecyclerViewAdapterHelper's SimpleClickListener, written from the app's calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Added to a RecyclerView with addOnItemTouchListener. The clicks themselves come from the
 * adapter: a BaseQuickAdapter passes each item and child click to the SimpleClickListeners that
 * its RecyclerView holds.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private static Field touchListenersField;

    /** The SimpleClickListeners added to the RecyclerView. */
    public static List<SimpleClickListener> listenersOf(RecyclerView recyclerView) {
        if (recyclerView == null) return Collections.emptyList();
        List<SimpleClickListener> result = new ArrayList<>();
        try {
            if (touchListenersField == null) {
                touchListenersField = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
                touchListenersField.setAccessible(true);
            }
            List<?> all = (List<?>) touchListenersField.get(recyclerView);
            for (Object listener : all) {
                if (listener instanceof SimpleClickListener) result.add((SimpleClickListener) listener);
            }
        } catch (Exception e) {
            return Collections.emptyList();
        }
        return result;
    }
}
