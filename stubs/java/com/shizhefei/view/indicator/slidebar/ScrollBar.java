// A small replacement of the ViewPagerIndicator library's ScrollBar, written from the app's calls.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The bar an indicator draws under (or over) the selected tab. */
public interface ScrollBar {

    enum Gravity { TOP, CENTENT, BOTTOM }

    Gravity getGravity();

    View getSlideView();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
