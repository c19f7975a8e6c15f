/*
 * Connects UserLogAcctListActivity to its layout: the three value labels are looked up by id, and
 * the three bind buttons are stored in fields and given click listeners that call the activity's
 * onClick. Each button view is also kept in a private field so unbind can remove its listener
 * later, and unbind may run only once.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserLogAcctListActivity_ViewBinding implements Unbinder {
    private UserLogAcctListActivity target;

    private View view2131297519;
    private View view2131297561;
    private View view2131297503;

    @UiThread
    public UserLogAcctListActivity_ViewBinding(UserLogAcctListActivity target) {
        // The decor view of the activity's window is the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLogAcctListActivity_ViewBinding(final UserLogAcctListActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw if an id is missing or the view is not a TextView, so the layout must
        // provide all six views.
        target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        // A single lookup serves both the field and the listener, and the description string names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_qq_btn, "field 'tv_qq_btn' and method 'onClick'");
        target.tv_qq_btn = Utils.castView(view, R.id.tv_qq_btn, "field 'tv_qq_btn'", TextView.class);
        view2131297519 = view;
        // Debouncing filters rapid repeated taps, so a double tap does not start two
        // authorizations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_btn, "field 'tv_wx_btn' and method 'onClick'");
        target.tv_wx_btn = Utils.castView(view, R.id.tv_wx_btn, "field 'tv_wx_btn'", TextView.class);
        view2131297561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile_btn, "field 'tv_mobile_btn' and method 'onClick'");
        target.tv_mobile_btn = Utils.castView(view, R.id.tv_mobile_btn, "field 'tv_mobile_btn'", TextView.class);
        view2131297503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLogAcctListActivity target = this.target;
        // Clearing target first makes any later unbind fail instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_qq = null;
        target.tv_wx = null;
        target.tv_mobile = null;
        target.tv_qq_btn = null;
        target.tv_wx_btn = null;
        target.tv_mobile_btn = null;

        // Listeners are removed from the stored views so they no longer reference the activity.
        view2131297519.setOnClickListener(null);
        view2131297519 = null;
        view2131297561.setOnClickListener(null);
        view2131297561 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
    }
}
