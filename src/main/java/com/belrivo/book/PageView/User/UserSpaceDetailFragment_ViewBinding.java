/*
 * Links UserSpaceDetailFragment's view fields to the views under its root and sends taps on six
 * views to its onClick, then undoes both in unbind. The constructor looks up each view by id under
 * source, checks its type and assigns it to the target. For each clickable view it also stores the
 * view here and attaches a debouncing listener. unbind is meant to run once after the constructor:
 * it clears the target's fields, detaches every listener and drops its own references, and a
 * second call throws.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserSpaceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the bindings as already cleared.
     */
    private UserSpaceDetailFragment target;

    /**
     * These fields exist so unbind can remove the click listeners. For lay_fans and lay_interest
     * they are the only references kept, since the target has no fields for those views.
     */
    private View view2131297499;
    private View view2131296341;
    private View view2131297500;
    private View view2131297444;
    private View view2131296758;
    private View view2131296765;

    @UiThread
    public UserSpaceDetailFragment_ViewBinding(final UserSpaceDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is not found under source
        // or the view has another type. The quoted text names the field in that exception's
        // message.
        target.lay_top_bg = Utils.findRequiredViewAsType(source, R.id.lay_top_bg, "field 'lay_top_bg'", ImageView.class);
        target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", CircleImageView.class);
        target.tv_usernick = Utils.findRequiredViewAsType(source, R.id.tv_usernick, "field 'tv_usernick'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast for the
        // field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_message_notify, "field 'tv_message_notify' and method 'onClick'");
        target.tv_message_notify = Utils.castView(view, R.id.tv_message_notify, "field 'tv_message_notify'", ImageView.class);
        view2131297500 = view;
        // DebouncingOnClickListener drops taps that follow in quick succession, so a double tap
        // reaches target.onClick once. Each listener forwards the tapped view, and onClick
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        view2131297499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addinterest, "field 'tv_addinterest' and method 'onClick'");
        target.tv_addinterest = Utils.castView(view, R.id.tv_addinterest, "field 'tv_addinterest'", TextView.class);
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'mBackIcon' and method 'onClick'");
        target.mBackIcon = Utils.castView(view, R.id.back_icon, "field 'mBackIcon'", ImageView.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
        target.tv_fanstnum = Utils.findRequiredViewAsType(source, R.id.tv_fanstnum, "field 'tv_fanstnum'", TextView.class);
        target.tv_interestnum = Utils.findRequiredViewAsType(source, R.id.tv_interestnum, "field 'tv_interestnum'", TextView.class);
        target.tv_collectNum = Utils.findRequiredViewAsType(source, R.id.tv_collectNum, "field 'tv_collectNum'", TextView.class);

        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
        target.mViewPager =  Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // lay_fans and lay_interest are only click targets: they are neither cast nor stored on
        // the target.
        view = Utils.findRequiredView(source, R.id.lay_fans, "method 'onClick'");
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_interest, "method 'onClick'");
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled. A repeated unbind then fails
        // with an exception instead of doing nothing.
        UserSpaceDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no references to the layout's views.
        target.lay_top_bg = null;
        target.user_profile_image = null;
        target.tv_usernick = null;
        target.tv_sex = null;
        target.tv_vip = null;
        target.tv_level = null;
        target.tv_signature = null;
        target.tv_message_notify = null;
        target.tv_login = null;
        target.tv_addinterest = null;
        target.mBackIcon = null;
        target.mToolBarTitle = null;
        target.tv_fanstnum = null;
        target.tv_interestnum = null;
        target.tv_collectNum = null;

        target.mIndicatorView = null;
        target.mViewPager = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // into the fragment.
        view2131297500.setOnClickListener(null);
        view2131297500 = null;
        view2131297499.setOnClickListener(null);
        view2131297499 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
    }
}
