// A small replacement of the ConvenientBanner library's OnPageChangeListener, written from the app's calls.
package com.bigkoo.convenientbanner.listener;

import android.support.v7.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    /** The page at this data position is now shown. */
    void onPageSelected(int position);
}
