/*
 * Keeps the caller's text apart from what is displayed, so the tips can be appended when the text
 * is unfolded and dropped again when it is folded. Each tap flips the expanded flag and the line
 * limit, then rebuilds the shown text from the stored content.
 */
package com.belrivo.framework.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown folded to three lines; a tap unfolds it in full, with the tips line under it when
 * showExpandTips is on, and a second tap folds it again.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 3;

    /**
     * Text as the caller set it, never with the tips; null is kept as empty.
     */
    private CharSequence mContent;
    private String mExpandableTips;
    private boolean mShowExpandTips;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                showContent();
            }
        });
    }

    public void setExpandableTips(String tips) {
        mExpandableTips = tips;
        showContent();
    }

    public void showExpandTips(boolean show) {
        mShowExpandTips = show;
        showContent();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mContent = text == null ? "" : text;
        super.setText(displayText(), type);
    }

    private void showContent() {
        // Calls super.setText so that the overridden setText does not overwrite mContent with text
        // that already carries the tips.
        super.setText(displayText(), BufferType.NORMAL);
    }

    private CharSequence displayText() {
        if (mExpanded && mShowExpandTips && !TextUtils.isEmpty(mExpandableTips)) {
            // Example: content "Hello" and tips "Tap to fold" give "Hello", a blank line, then
            // "Tap to fold".
            return TextUtils.concat(mContent, "\n\n", mExpandableTips);
        }
        return mContent;
    }
}
