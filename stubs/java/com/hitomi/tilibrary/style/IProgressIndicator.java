// A small replacement of the Transferee library's IProgressIndicator, written from the app's calls.
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

/** Shows that the picture of a page is still loading. */
public interface IProgressIndicator {
    void attach(int position, FrameLayout parent);

    void onStart(int position);

    void onFinish(int position);
}
