/*
 * Binds HomePageActivity's bottom indicator bar and view pager from a view tree, and clears both
 * fields again on unbind.
 */
package com.belrivo.book.PageView.StartActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.galsanex.main.R;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target) {
        // Looks the views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        this.target = target;

        // These lookups are required: a missing view or a wrong type throws instead of leaving the
        // field null, and the quoted string names the field in that error.
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mIndicatorView'", FixedIndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mViewPager'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorView = null;
        target.mViewPager = null;
    }
}
