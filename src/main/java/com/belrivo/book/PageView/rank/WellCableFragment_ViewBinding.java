/*
 * Binds WellCableFragment's annotated view fields and profile-image click handler to views under a
 * given root, and clears them on unbind. The constructor finds each view by id and fails if it is
 * missing or of the wrong type. Profile-image clicks go through a debouncing listener to
 * target.onClick. unbind works once: it nulls target first so a second call throws, then clears
 * each field and removes the click listener.
 */
package com.belrivo.book.PageView.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class WellCableFragment_ViewBinding implements Unbinder {
    private WellCableFragment target;

    /**
     * Held so that unbind can remove the listener it set on the profile image.
     */
    private View view2131296971;

    @UiThread
    public WellCableFragment_ViewBinding(final WellCableFragment target, View source) {
        this.target = target;

        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
        target.mXStateController = Utils.findRequiredViewAsType(source, R.id.xStateController, "field 'mXStateController'", CustomXStateController.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        View view;
        view = Utils.findRequiredView(source, R.id.profile_image, "method 'onClick'");
        view2131296971 = view;
        // Filters out repeated clicks that arrive in quick succession before calling the
        // fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WellCableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppbar = null;
        target.mIndicatorView = null;
        target.mXStateController = null;
        target.mViewPager = null;
        target.mLine = null;

        view2131296971.setOnClickListener(null);
        view2131296971 = null;
    }
}
