/*
 * Acts in dispatchTouchEvent, before its own touch handling, by setting the parent's
 * disallow-intercept flag according to the direction of the swipe.
 */
package com.belrivo.framework.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that, with setInterceptTouch(true), keeps a sideways swipe to itself so that a
 * scrolling parent does not take it; vertical swipes still go to the parent.
 */
public class CustomRecyclerView extends RecyclerView {

    private boolean mInterceptTouch;
    private float mDownX;
    private float mDownY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInterceptTouch(boolean interceptTouch) {
        mInterceptTouch = interceptTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mInterceptTouch && getParent() != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // The parent clears this flag at each down event, so it is set again here to
                    // keep the parent and the ancestors above it out until the direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a move of 30 px sideways and 10 px down counts as sideways; equal
                    // distances count as sideways too.
                    boolean sideways = Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY);
                    getParent().requestDisallowInterceptTouchEvent(sideways);
                    break;
                default:
                    // Up and cancel give the parent back its normal interception.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
