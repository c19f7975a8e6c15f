// A small replacement of the IndicatorSeekBar library's IndicatorSeekBar, written from the app's calls.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar that reports to an OnSeekChangeListener, can stop only on ticks (layout attribute
 * isb_ticks_count: that many evenly spaced values from min to max), and shows its value above the
 * thumb while it is dragged, in the indicator text format ("${PROGRESS}" stands for the value).
 */
public class IndicatorSeekBar extends SeekBar {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private OnSeekChangeListener listener;
    private int ticksCount;
    private String indicatorTextFormat = "${PROGRESS}";
    private boolean tracking;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // This stub reads only these four layout attributes. The library's other isb_
            // attributes, such as those for the thumb, track, tick marks and indicator, have no
            // effect here.
            ticksCount = attrs.getAttributeIntValue(NS, "isb_ticks_count", 0);
            float max = attrs.getAttributeFloatValue(NS, "isb_max", -1);
            float min = attrs.getAttributeFloatValue(NS, "isb_min", -1);
            float progress = attrs.getAttributeFloatValue(NS, "isb_progress", -1);
            if (max >= 0) setMax((int) max);
            if (min >= 0) setMin((int) min);
            if (progress >= 0) setProgress((int) progress);
        }
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF666666);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeeking(new SeekParams());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                invalidate();
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (ticksCount > 1) {
                    setProgress(nearestTick(getProgress()));
                }
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format == null ? "${PROGRESS}" : format;
    }

    private float tickStep() {
        return (getMax() - getMin()) / (float) (ticksCount - 1);
    }

    private int nearestTick(int progress) {
        float step = tickStep();
        if (step <= 0) return progress;
        return Math.round(getMin() + Math.round((progress - getMin()) / step) * step);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tracking || getThumb() == null) return;
        // This stub replaces only the ${PROGRESS} placeholder, while the library also replaces
        // ${TICK_TEXT}.
        String text = indicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress()));
        float x = getThumb().getBounds().centerX() + getPaddingLeft() - getThumbOffset();
        float y = getThumb().getBounds().top - textPaint.descent();
        if (y > textPaint.getTextSize() / 2) {
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
