/*
 * Lets Button draw its content from the left, then shifts the canvas so that the icon and text sit
 * in the middle of the padded width.
 */
package com.belrivo.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * Button whose left drawable and text are centred together as one block.
 */
public class DrawableCenterButton extends Button {

    public DrawableCenterButton(Context context) {
        this(context, null);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        float bodyWidth = getPaint().measureText(getText().toString());
        if (left != null) {
            bodyWidth += left.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        // Example: 300 px wide with 20 px padding on each side leaves 260; text of 100 px, a 40 px
        // icon and 10 px padding make 150, so the content moves right by 55 px. Content wider than
        // the space is not shifted left.
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
        canvas.save();
        canvas.translate(Math.max(0, space / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
