// A small replacement of the ViewPagerIndicator library's TextWidthColorBar, written from the app's calls.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/** A ColorBar as wide as the text of the tab it marks, growing or shrinking while pages move. */
public class TextWidthColorBar extends ColorBar {

    private final Indicator indicator;
    private int position;
    private float positionOffset;

    public TextWidthColorBar(Context context, Indicator indicator, int color, int height) {
        super(context, color, height);
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
    }

    @Override
    public int getWidth(int tabWidth) {
        int width = textWidth(getTextView(position), tabWidth);
        if (positionOffset > 0) {
            int next = textWidth(getTextView(position + 1), width);
            width += (int) ((next - width) * positionOffset);
        }
        return width;
    }

    private static int textWidth(TextView textView, int fallback) {
        if (textView == null || textView.getText() == null) return fallback;
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }

    /** The text of the tab at the position: the tab itself, or the first TextView in it. */
    protected TextView getTextView(int tabPosition) {
        return findTextView(indicator.getItemView(tabPosition));
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
