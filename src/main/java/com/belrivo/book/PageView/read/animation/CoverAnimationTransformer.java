package com.belrivo.book.PageView.read.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Cover-style paging: the page leaving to the left slides normally, while the page coming in from
 * the right is held in place beneath it.
 */
public class CoverAnimationTransformer implements ViewPager.PageTransformer {

    private static float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        // Position is measured in page widths: 0 is centred, -1 is one page to the left, 1 is one
        // page to the right.
        if (position < -1) {
            // off-screen to the left: nothing to do
        } else if (position <= 0) { //[-1,0]
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) { //(0,1]
            // counteract the default slide so the incoming page stays under the current one
            page.setTranslationX(pageWidth * (-position));
            float scaleFactor = MIN_SCALE;
            scaleFactor = MIN_SCALE;
        }
    }
}
