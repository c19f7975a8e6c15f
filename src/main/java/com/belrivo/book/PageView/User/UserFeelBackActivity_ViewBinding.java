/*
 * Wires UserFeelBackActivity to its layout: both EditText fields are looked up by id, and the
 * enter view passes its clicks to the activity's onClick. unbind undoes all of this and may run
 * only once.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserFeelBackActivity_ViewBinding implements Unbinder {
    private UserFeelBackActivity target;

    private View view2131296531;

    @UiThread
    public UserFeelBackActivity_ViewBinding(UserFeelBackActivity target) {
        // With only the activity given, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFeelBackActivity_ViewBinding(final UserFeelBackActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw if a view id is absent or has the wrong type, so the layout must
        // contain all three views.
        target.feelback_edit = Utils.findRequiredViewAsType(source, R.id.feelback_edit, "field 'feelback_edit'", EditText.class);
        target.conact_you_edit = Utils.findRequiredViewAsType(source, R.id.conact_you_edit, "field 'conact_you_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.enter, "method 'onClick'");
        view2131296531 = view;
        // The debouncing listener drops quick repeated taps, so a double tap does not submit
        // twice.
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
        UserFeelBackActivity target = this.target;
        // A second unbind call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feelback_edit = null;
        target.conact_you_edit = null;

        view2131296531.setOnClickListener(null);
        view2131296531 = null;
    }
}
