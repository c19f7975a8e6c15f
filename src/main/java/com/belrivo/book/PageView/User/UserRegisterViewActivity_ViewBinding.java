/*
 * Binds the register screen's views to UserRegisterViewActivity fields and routes clicks on six
 * views to its single onClick method. The constructor looks up each view under the given root,
 * stores the ones the activity keeps as fields, and also keeps every clickable view here so that
 * unbind can detach its listener later. unbind must run only once, after the activity is done with
 * its views; a second call throws.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserRegisterViewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private UserRegisterViewActivity target;

    /**
     * The six View fields hold the clickable views only so unbind can remove their listeners;
     * nothing else in this class reads them.
     */
    private View view2131296476;
    private View view2131296857;
    private View view2131296472;
    private View view2131296860;
    private View view2131296862;
    private View view2131296858;

    @UiThread
    public UserRegisterViewActivity_ViewBinding(UserRegisterViewActivity target) {
        // Uses the window's decor view as the search root, so every id must already be in the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegisterViewActivity_ViewBinding(final UserRegisterViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so a
        // layout without the code button cannot be bound at all.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeButton' and method 'onClick'");
        target.codeButton = Utils.castView(view, R.id.code_btn, "field 'codeButton'", Button.class);
        view2131296476 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled; each of the six listeners passes the clicked view on to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'onClick'");
        target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are kept as fields but get no click listener here.
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdt'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        target.huaweiLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_huawei_layout, "field 'huaweiLoginLayout'", LinearLayout.class);
        // The close view and the three login views below are wired for clicks only and get no
        // field on the activity.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_huawei, "method 'onClick'");
        view2131296858 = view;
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
        // Copied to a local before clearing, so a repeat call sees null and throws instead of
        // clearing twice.
        UserRegisterViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeButton = null;
        target.loginButton = null;
        target.phoneEdt = null;
        target.codeEdit = null;
        target.huaweiLoginLayout = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
    }
}
