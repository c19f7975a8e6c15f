/*
 * Binds the settings screen's views into UserSettingActivity and sends clicks on eight views to
 * its onClick. The switch icon, the version text and the new-version marker become activity
 * fields, while the other clickable views are kept only here. unbind clears the fields, removes
 * all eight listeners, and throws if it runs a second time.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
    private UserSettingActivity target;

    /**
     * Each View field keeps a clickable view so that unbind can remove its listener.
     */
    private View view2131297173;
    private View view2131296337;
    private View view2131296801;
    private View view2131296977;
    private View view2131296812;
    private View view2131296803;
    private View view2131296465;
    private View view2131296864;

    @UiThread
    public UserSettingActivity_ViewBinding(UserSettingActivity target) {
        // Binds against the window's decor view, so all ids must be in the content set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
        this.target = target;

        View view;
        // The switch is the only view here that is both an activity field and a click target.
        view = Utils.findRequiredView(source, R.id.switch_button, "field 'swtichView' and method 'onClick'");
        // castView fails with this description if the view found is not an ImageView.
        target.swtichView = Utils.castView(view, R.id.switch_button, "field 'swtichView'", ImageView.class);
        view2131297173 = view;
        // Debounced, so a click that arrives while a previous one is pending is ignored; the
        // clicked view is passed through so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text and the marker get no click handling; CheckVersion and updateLocalVersion write
        // to them.
        target.versionNumber = Utils.findRequiredViewAsType(source, R.id.public_number, "field 'versionNumber'", TextView.class);
        target.versionIcon = Utils.findRequiredViewAsType(source, R.id.new_v_version, "field 'versionIcon'", ImageView.class);
        // The seven lookups from here on match the ids in the activity's @OnClick list; an id
        // added there without a lookup here would never be wired.
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
        view2131296465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_view, "method 'onClick'");
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_view, "method 'onClick'");
        view2131296977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_pay, "method 'onClick'");
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_rights, "method 'onClick'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_deleteaccount, "method 'onClick'");
        view2131296803 = view;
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
        UserSettingActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released after unbind.
        target.swtichView = null;
        target.versionNumber = null;
        target.versionIcon = null;

        // Each listener holds the activity through target, so it is removed before the field
        // holding its view is dropped.
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131296465.setOnClickListener(null);
        view2131296465 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296977.setOnClickListener(null);
        view2131296977 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
