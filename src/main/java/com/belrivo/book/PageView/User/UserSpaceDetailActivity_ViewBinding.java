/*
 * Binds the frame container of UserSpaceDetailActivity into its field and clears it on unbind; it
 * sets no click listeners.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserSpaceDetailActivity_ViewBinding implements Unbinder {
    private UserSpaceDetailActivity target;

    @UiThread
    public UserSpaceDetailActivity_ViewBinding(UserSpaceDetailActivity target) {
        // Uses the window's decor view as the root, so the container must be in content that is
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSpaceDetailActivity_ViewBinding(UserSpaceDetailActivity target, View source) {
        this.target = target;

        // Fails with the given description if the id is missing or is not a FrameLayout.
        target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSpaceDetailActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_container = null;
    }
}
