/*
 * Assigns SearchActivity's annotated view fields and hooks its onClick method to the search button
 * and the back icon, then clears all of them in unbind. Both buttons call target.onClick through
 * ButterKnife's DebouncingOnClickListener, which ignores a click that comes too soon after
 * another. unbind can run only once; a second call throws IllegalStateException.
 */
package com.belrivo.book.PageView.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * The button views are kept so that unbind can remove their listeners.
     */
    private View view2131296338;
    private View view2131296809;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Views are looked up in the window's decor view, so this must run after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is not found in
        // the source view.
        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_tag, "field 'searchText'", EditText.class);
        target.hotSearch = Utils.findRequiredView(source, R.id.hot_search_list, "field 'hotSearch'");
        target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'mHotRecyclerView'", RecyclerView.class);
        target.mhistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mhistoryRecyclerView'", RecyclerView.class);
        target.mSearchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'mSearchResultRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClick'");
        view2131296809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
        view2131296338 = view;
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
        SearchActivity target = this.target;
        // target is nulled on the first call, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchText = null;
        target.hotSearch = null;
        target.mHotRecyclerView = null;
        target.mhistoryRecyclerView = null;
        target.mSearchResultRecyclerView = null;

        // Removing the listeners drops their references to the activity along with the stored
        // views.
        view2131296809.setOnClickListener(null);
        view2131296809 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
