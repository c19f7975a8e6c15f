/*
 * Takes a touch sequence from its children only when it moves mostly downward past the touch slop,
 * then translates the whole layout with the finger. On release it either calls fastScrollBottom,
 * which animates the layout off the bottom and then calls the listener, or animates back to 0.
 * mFinishing is set once and never cleared here, so after a finish all drags and further
 * fastScrollBottom calls are ignored.
 */
package com.belrivo.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Screen that the user drags down to close: released past a third of its height it slides out
 * and reports onFinish, otherwise it springs back. setOpen(false) turns the drag off, e.g. while
 * a panel is shown on top.
 */
public class TopToBottomFinishLayout extends FrameLayout {

    private OnFinishListener mOnFinishListener;
    private boolean mOpen = true;
    private boolean mFinishing;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public TopToBottomFinishLayout(Context context) {
        this(context, null);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    public void setOpen(boolean open) {
        mOpen = open;
    }

    /**
     * Slides the layout out at the bottom, then reports onFinish.
     */
    public void fastScrollBottom() {
        if (mFinishing) {
            return;
        }
        mFinishing = true;
        animate().translationY(getHeight()).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinish();
                }
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mOpen || mFinishing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the layout itself moves; coordinates
                // relative to it would shift with each translation.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // Example: a move of 5 px sideways and 30 px down starts a drag when the slop is
                // under 30; 40 px sideways and 30 px down does not.
                if (dy > mTouchSlop && dy > Math.abs(dx)) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mOpen || mFinishing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the gesture here when no child took the down event.
                mDownY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Translation is measured from the down point and clamped at 0, so the layout
                // cannot be dragged above its place.
                setTranslationY(Math.max(0, ev.getRawY() - mDownY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Example: for a 900 px tall layout, a drop of more than 300 px finishes; 300 px
                // or less springs back.
                if (getTranslationY() > getHeight() / 3f) {
                    fastScrollBottom();
                } else {
                    animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
