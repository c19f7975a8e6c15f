// A small replacement of the Transferee library's NumberIndexIndicator, written from the app's calls.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hitomi.tilibrary.style.IIndexIndicator;

/** "2/5" at the top of the viewer. */
public class NumberIndexIndicator implements IIndexIndicator {

    private TextView indexView;

    @Override
    public void attach(FrameLayout parent) {
        indexView = new TextView(parent.getContext());
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.topMargin = (int) (30 * parent.getResources().getDisplayMetrics().density);
        parent.addView(indexView, lp);
    }

    @Override
    public void onShow(final ViewPager viewPager) {
        if (indexView == null || viewPager.getAdapter() == null) return;
        final int count = viewPager.getAdapter().getCount();
        indexView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        indexView.setText((viewPager.getCurrentItem() + 1) + "/" + count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + count);
            }
        });
    }

    @Override
    public void onRemove() {
        if (indexView != null && indexView.getParent() instanceof ViewGroup) {
            ((ViewGroup) indexView.getParent()).removeView(indexView);
        }
        indexView = null;
    }
}
