/*
 * Base activity that wraps every screen in a fixed toolbar layout and inflates the subclass
 * content into its panel. initData sets activity_toolbar as the content view and installs the
 * toolbar as the support action bar, with the system title hidden and a back arrow shown. It
 * mirrors the activity title into its own TextView. The layout from getContentLayoutId is then
 * inflated into contentPanel and bound in bindBarUIView, whose unbinder is released in onDestroy.
 */
package com.belrivo.book.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrivo.framework.mvp.IPresent;
import com.belrivo.framework.utils.KnifeKit;
import com.galsanex.main.R;

/**
 * desc:标题栏
 **/
public abstract class ToolbarActivity<P extends IPresent> extends BaseActivity<P> {
    protected LinearLayout mRootLayout;
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected View mLineView;
    protected FrameLayout mContentPanel;
    private Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_toolbar);
        mRootLayout = (LinearLayout) findViewById(R.id.root_ll);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mLineView = findViewById(R.id.line_view);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mContentPanel = (FrameLayout) findViewById(R.id.contentPanel);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The built-in title is hidden, so the activity title is copied into mToolbarTitle; later
        // setTitle calls reach it through onTitleChanged.
        setNavigationCropTitle(getTitle());
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navigationOnBackPressed is false by default, so the arrow finishes the activity,
                // with its exit transition on API 21 and up.
                if (navigationOnBackPressed()) {
                    onBackPressed();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                }
            }
        });
        int resoutId = getContentLayoutId();
        // A layout id of 0 or less skips both inflation and binding, which leaves unbinder null.
        if (resoutId > 0) {
            View view = LayoutInflater.from(this).inflate(resoutId, mContentPanel, true);
            bindBarUIView(view);
        }
    }

    /**
     * 将ContentView与View进行绑定
     *
     * @param mainView mainView
     */
    public void bindBarUIView(View mainView) {
        // Subclasses that override this call super so that the unbinder is kept for onDestroy.
        unbinder=KnifeKit.bind(this, mainView);
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        setNavigationCropTitle(title);
    }

    protected boolean navigationOnBackPressed() {
        return false;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setNavigationCropTitle(@StringRes int res) {
        setNavigationCropTitle(getString(res));
    }

    public void setNavigationCropTitle(CharSequence title) {
        if (mToolbarTitle != null) {
            // Titles over 16 characters are cut to 15 characters plus an ellipsis, so a
            // 20-character title becomes 18 characters, while one of exactly 16 is kept whole.
            // Before initData the TextView is null and the call is ignored.
            if (title != null && title.length() > 16) {
                title = title.toString().substring(0, 15) + "...";
            }
            mToolbarTitle.setText(title);
            if (!TextUtils.isEmpty(title)) {
                mToolbarTitle.setVisibility(View.VISIBLE);
            } else {
                mToolbarTitle.setVisibility(View.GONE);
            }
        }
    }

    public void setNavigationFullTitle(@StringRes int res) {
        setNavigationFullTitle(getString(res));
    }

    public void setNavigationFullTitle(CharSequence title) {
        if (mToolbarTitle != null) {
            // The title is shown untruncated; an empty title hides the view and leaves its old
            // text in place.
            if (!TextUtils.isEmpty(title)) {
                mToolbarTitle.setText(title);
                mToolbarTitle.setVisibility(View.VISIBLE);
            } else {
                mToolbarTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * There is no null check here: mToolbarTitle and mToolbar exist only after initData, so this
     * method and the ones below must be called after it.
     */
    public void setNavigationTitleColor(@ColorInt int color) {
        mToolbarTitle.setTextColor(color);
    }

    public void setNavigationIcon(@DrawableRes int res) {
        mToolbar.setNavigationIcon(res);
    }

    protected void setNavigationOnClickListener(@DrawableRes int res, View.OnClickListener listener) {
        setNavigationIcon(res);
        mToolbar.setNavigationOnClickListener(listener);
    }

    protected void setNavigationOnClickListener(View.OnClickListener listener) {
        mToolbar.setNavigationOnClickListener(listener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KnifeKit.unbind(unbinder);
    }
}
