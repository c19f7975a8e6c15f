// A small replacement of the ViewPagerIndicator library's ColorBar, written from the app's calls.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** A plain bar of one colour, as wide as the tab unless a width is set. */
public class ColorBar implements ScrollBar {
    protected final View view;
    protected int height;
    protected int width;
    protected Gravity gravity = Gravity.BOTTOM;

    public ColorBar(Context context, int color, int height) {
        this(context, color, height, Gravity.BOTTOM);
    }

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        this.view = new View(context);
        this.height = height;
        this.gravity = gravity;
        view.setBackgroundColor(color);
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height == 0 ? tabHeight : height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width == 0 ? tabWidth : width;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
