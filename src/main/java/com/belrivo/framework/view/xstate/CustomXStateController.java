/*
 * Stores the chosen state in mState and applies it through showState, which makes the view of that
 * state visible and the others GONE. The three state views are inflated once, by
 * initXStateController, and added after the content, so in the FrameLayout they are drawn above
 * it. A state chosen before they exist is kept and applied when they are added.
 */
package com.belrivo.framework.view.xstate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.wm_framework.R;

/**
 * Shows one of four children: the content, or the loading, empty or error view. In a layout its
 * first child is the content; built in code, call initXStateController and then contentView.
 */
public class CustomXStateController extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private TextView mErrorText;
    private int mState = STATE_CONTENT;

    public CustomXStateController(Context context) {
        super(context);
    }

    public CustomXStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomXStateController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A content view set in code before inflation finished is kept; otherwise the layout's
        // first child becomes the content.
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        initXStateController();
    }

    /**
     * Adds the loading, empty and error views once; later calls do nothing.
     */
    public void initXStateController() {
        if (mLoadingView != null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root but without attaching gives each view FrameLayout layout
        // params; addView then appends it after the content.
        mLoadingView = inflater.inflate(R.layout.x_state_loading, this, false);
        mEmptyView = inflater.inflate(R.layout.x_state_empty, this, false);
        mErrorView = inflater.inflate(R.layout.x_state_error, this, false);
        mErrorText = mErrorView.findViewById(R.id.x_state_error_text);
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mErrorView);
        // Applies the state recorded before these views existed.
        showState(mState);
    }

    /**
     * Replaces the content view.
     */
    public void contentView(View view) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = view;
        if (view != null) {
            // Index 0 keeps the content below the state views. Passing null just removes the old
            // content.
            addView(view, 0);
        }
        showState(mState);
    }

    public void setEmptyViewOnClickListener(View.OnClickListener listener) {
        // Makes sure the state views exist before a listener is set on one of them, as the next
        // setter and the error methods also do.
        initXStateController();
        mEmptyView.setOnClickListener(listener);
    }

    public void setErrorViewOnClickListener(View.OnClickListener listener) {
        initXStateController();
        mErrorView.setOnClickListener(listener);
    }

    public void showContentView() {
        showState(STATE_CONTENT);
    }

    public void showLoadingView() {
        showState(STATE_LOADING);
    }

    public void showEmptyView() {
        showState(STATE_EMPTY);
    }

    /**
     * Shows the error view with the message, or the default text when it is empty. A non-null
     * listener replaces the error view's click listener.
     */
    public void showErrorView(String message, View.OnClickListener listener) {
        initXStateController();
        // Example: showErrorView(null, null) shows the default error string and keeps the listener
        // set earlier.
        mErrorText.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.x_state_error) : message);
        if (listener != null) {
            mErrorView.setOnClickListener(listener);
        }
        showState(STATE_ERROR);
    }

    public void showNetErrorView() {
        initXStateController();
        // The error view's click listener is left as it was.
        mErrorText.setText(R.string.x_state_net_error);
        showState(STATE_ERROR);
    }

    private void showState(int state) {
        mState = state;
        // Before initXStateController has run, only mState is recorded.
        if (mLoadingView == null) {
            return;
        }
        if (mContentView != null) {
            mContentView.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        mErrorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
    }
}
