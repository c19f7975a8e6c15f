/*
 * Binds the views of a BookDocumentSelector's layout into its fields and routes clicks on
 * home_back, search_icon and sort_icon to its onClick. The constructor looks up each view by id
 * under the source view and keeps the three clickable views so that unbind can detach their
 * listeners. unbind nulls the fields and drops the target, so a second call throws.
 */
package com.belrivo.book.PageView.bookrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivo.framework.widget.PinnedSectionListView;
import com.galsanex.main.R;

public class BookDocumentSelector_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private BookDocumentSelector target;

    private View view2131296596;
    private View view2131297071;
    private View view2131297138;

    @UiThread
    public BookDocumentSelector_ViewBinding(BookDocumentSelector target) {
        // Uses the activity window's decor view as the lookup root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDocumentSelector_ViewBinding(final BookDocumentSelector target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, so a layout lacking any of these views fails here.
        target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", LinearLayout.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", TextView.class);
        target.top_right_bar_layout = Utils.findRequiredViewAsType(source, R.id.top_right_bar_layout, "field 'top_right_bar_layout'", LinearLayout.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
        target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", EditText.class);
        target.selected_num = Utils.findRequiredViewAsType(source, R.id.selected_num, "field 'selected_num'", TextView.class);
        target.btn_select_all = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btn_select_all'", TextView.class);
        target.btn_import_btn = Utils.findRequiredViewAsType(source, R.id.btn_import_btn, "field 'btn_import_btn'", TextView.class);
        target.book_doc_list = Utils.findRequiredViewAsType(source, R.id.book_doc_list, "field 'book_doc_list'", PinnedSectionListView.class);
        view = Utils.findRequiredView(source, R.id.home_back, "method 'onClick'");
        view2131296596 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_icon, "method 'onClick'");
        view2131297071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_icon, "method 'onClick'");
        view2131297138 = view;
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
        BookDocumentSelector target = this.target;
        // Because target is cleared first, a second call fails here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentPanel = null;
        target.mIndicatorView = null;
        target.top_right_bar_layout = null;
        target.search_layout = null;
        target.search_text = null;
        target.selected_num = null;
        target.btn_select_all = null;
        target.btn_import_btn = null;
        target.book_doc_list = null;

        // The listeners are removed from the stored views so they stop calling into the released
        // activity.
        view2131296596.setOnClickListener(null);
        view2131296596 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131297138.setOnClickListener(null);
        view2131297138 = null;
    }
}
