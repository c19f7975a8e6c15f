/*
 * Decides in onInterceptTouchEvent whether a vertical drag belongs to this layout. That holds only
 * when the child cannot scroll further in that direction and the matching feature or over-scroll
 * is on. Once the drag is taken, onTouchEvent moves the child by half the finger's distance, and
 * release animates it back and may call the listener. The mRefreshing and mLoadingMore flags block
 * a second report of the same kind until finishRefreshing or finishLoadmore clears them.
 */
package com.belrivo.framework.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling child. Pulling down while the child is at its top reports onRefresh, pulling
 * up while it is at its bottom reports onLoadMore, once the pull passes 60dp. The child follows the
 * finger at half speed and springs back on release. finishRefreshing / finishLoadmore allow the
 * next report.
 */
public class CustomTwinklingRefreshLayout extends FrameLayout {

    private RefreshListener mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableOverScroll = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    /**
     * 60 dp in pixels; because the child moves half as far as the finger, the finger must travel
     * about 120 dp. Example: at density 2 this is 120 px, reached by a 240 px pull.
     */
    private final int mTriggerDistance;
    private float mDownY;
    /**
     * Current translation of the child, positive when pulled down.
     */
    private float mOffset;
    private boolean mDragging;

    public CustomTwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomTwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        mEnableOverScroll = enable;
    }

    /**
     * Only the bounce is left: no refresh and no load-more.
     */
    public void setPureScrollModeOn() {
        mEnableRefresh = false;
        mEnableLoadmore = false;
        mEnableOverScroll = true;
    }

    public void finishRefreshing() {
        mRefreshing = false;
    }

    public void finishLoadmore() {
        mLoadingMore = false;
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown(View target) {
        // canScrollVertically(-1) is false when the child is already at its top.
        return (mEnableRefresh || mEnableOverScroll) && !target.canScrollVertically(-1);
    }

    private boolean canPullUp(View target) {
        return (mEnableLoadmore || mEnableOverScroll) && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (target == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Dragging starts only past the touch slop and only in a direction the child
                // cannot scroll, so normal scrolling of the child still reaches it.
                if ((dy > mTouchSlop && canPullDown(target)) || (dy < -mTouchSlop && canPullUp(target))) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        // Returning true sends the rest of the gesture to this layout's onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claims the gesture when no child took the down event, so the moves that follow
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull in a direction that is not allowed leaves the child at rest instead of
                // moving it.
                if (dy > 0 && !canPullDown(target) || dy < 0 && !canPullUp(target)) {
                    dy = 0;
                }
                mOffset = dy / 2;
                target.setTranslationY(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a finger lift may report; a cancelled gesture just springs back.
                release(target, ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release(View target, boolean report) {
        float offset = mOffset;
        mOffset = 0;
        mDragging = false;
        target.animate().translationY(0).setDuration(200).start();
        if (!report || mRefreshListener == null) {
            return;
        }
        // Refresh is tested first. Each flag is set before its call, so a listener that finishes
        // at once is not undone. With only over-scroll on, a long pull still bounces but reports
        // nothing.
        if (offset >= mTriggerDistance && mEnableRefresh && !mRefreshing) {
            mRefreshing = true;
            mRefreshListener.onRefresh(this);
        } else if (offset <= -mTriggerDistance && mEnableLoadmore && !mLoadingMore) {
            mLoadingMore = true;
            mRefreshListener.onLoadMore(this);
        }
    }

    public interface RefreshListener {
        void onRefresh(CustomTwinklingRefreshLayout refreshLayout);

        void onLoadMore(CustomTwinklingRefreshLayout refreshLayout);
    }
}
