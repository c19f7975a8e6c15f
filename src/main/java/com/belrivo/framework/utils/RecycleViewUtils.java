package com.belrivo.framework.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Which items of a list are on screen.
 */
public class RecycleViewUtils {

    /**
     * The item views of the list of which at least percent % of the height is on screen.
     */
    public static List<View> getVisibleViews(RecyclerView recyclerView, int percent) {
        List<View> views = new ArrayList<>();
        if (recyclerView == null) {
            return views;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (isVisibleView(child, percent)) {
                views.add(child);
            }
        }
        return views;
    }

    /**
     * True when the view is shown and at least percent % of its height is on screen.
     */
    public static boolean isVisibleView(View view, int percent) {
        if (view == null || !view.isShown() || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        return rect.height() * 100 >= view.getHeight() * percent;
    }
}
