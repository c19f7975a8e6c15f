// A small replacement of the CarouselLayoutManager library's CarouselZoomPostLayoutListener, written from the app's calls.
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Makes items smaller the further they are from the centre. */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f - 0.2f * Math.min(Math.abs(itemPositionToCenterDiff), 2f);
        return new ItemTransformation(scale, scale, 0f, 0f);
    }
}
