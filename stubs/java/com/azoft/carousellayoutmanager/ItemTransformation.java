// A small replacement of the CarouselLayoutManager library's ItemTransformation, written from the app's calls.
package com.azoft.carousellayoutmanager;

/** Scale and shift given to one carousel item after layout. */
public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
