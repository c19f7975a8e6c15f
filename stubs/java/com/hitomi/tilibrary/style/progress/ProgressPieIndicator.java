// A small replacement of the Transferee library's ProgressPieIndicator, written from the app's calls.
package com.hitomi.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.IProgressIndicator;

/** A round progress in the middle of each page while its picture loads. */
public class ProgressPieIndicator implements IProgressIndicator {

    private final SparseArray<ProgressBar> bars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout parent) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        // An indeterminate spinner in this stub, while the library's pie indicator fills with the
        // load percentage.
        bar.setIndeterminate(true);
        int size = (int) (50 * parent.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        parent.addView(bar, lp);
        bar.setVisibility(View.GONE);
        bars.put(position, bar);
    }

    @Override
    public void onStart(int position) {
        ProgressBar bar = bars.get(position);
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(int position) {
        ProgressBar bar = bars.get(position);
        if (bar == null) return;
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        bars.remove(position);
    }
}
