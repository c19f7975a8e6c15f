// A small replacement of the ConvenientBanner library's CBViewHolderCreator, written from the app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    /** A holder for a page view inflated from getLayoutId(). */
    Holder createHolder(View itemView);

    int getLayoutId();
}
