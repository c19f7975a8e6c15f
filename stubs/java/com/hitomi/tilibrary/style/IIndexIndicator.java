// A small replacement of the Transferee library's IIndexIndicator, written from the app's calls.
package com.hitomi.tilibrary.style;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

/** Shows which picture of how many is open. */
public interface IIndexIndicator {
    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);

    void onRemove();
}
