package com.belrivo.framework.widget.recyclerview.impl;

import android.view.View;

import com.belrivo.framework.widget.recyclerview.decoration.GalleryLayoutManager;

/**
 * Shows the middle item at full size and shrinks the others, down to 80% one item away.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1 - 0.2f * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
