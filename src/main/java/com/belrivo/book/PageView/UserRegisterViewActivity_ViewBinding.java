/*
 * Binds UserRegisterViewActivity to its layout for ButterKnife. The constructor looks up each
 * required view under a root view and stores five of them in the activity's fields. It routes
 * clicks on six views to the activity's single onClick, and keeps each clickable view in its own
 * field so unbind() can detach its listener later. unbind() may run only once; it clears the
 * activity's fields, every kept view and every listener.
 */
package com.belrivo.book.PageView;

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
    private UserRegisterViewActivity target;

    /**
     * These fields are kept only for unbind(). The constructor sets which view each one holds; for
     * example, view2131296450 holds code_btn.
     */
    private View view2131296445;
    private View view2131296450;
    private View view2131296617;
    private View view2131296620;
    private View view2131296618;
    private View view2131296622;

    @UiThread
    public UserRegisterViewActivity_ViewBinding(UserRegisterViewActivity target) {
        // Uses the window's decor view as the search root, so the lookup can find any view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegisterViewActivity_ViewBinding(final UserRegisterViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method that need the view.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeButton' and method 'onClick'");
        target.codeButton = Utils.castView(view, R.id.code_btn, "field 'codeButton'", Button.class);
        view2131296450 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'onClick'");
        target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no listener, so no kept view field is needed for them.
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdt'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        target.huaweiLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_huawei_layout, "field 'huaweiLoginLayout'", LinearLayout.class);
        // close_btn and the social buttons have no field in the activity; they are kept here only
        // for their listeners.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
        view2131296445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
        view2131296620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_huawei, "method 'onClick'");
        view2131296618 = view;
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
        UserRegisterViewActivity target = this.target;
        // target is cleared on the first call, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeButton = null;
        target.loginButton = null;
        target.phoneEdt = null;
        target.codeEdit = null;
        target.huaweiLoginLayout = null;

        // Removing each listener drops the reference it holds back to the activity.
        view2131296445.setOnClickListener(null);
        view2131296445 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296620.setOnClickListener(null);
        view2131296620 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
    }
}
