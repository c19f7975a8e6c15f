/*
 * Attaches a BookRackFragment to its inflated layout. bind looks up each view by id in source and
 * casts it into the matching fragment field. Four of the views also get a click listener that
 * forwards to the fragment's single onClick. unbind later sets the six view fields back to null.
 */
package com.galsanex.main.PageView.FirstPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.galsanex.main.ThirdView.BookRecyclerView.SwipeRecyclerView;

public class BookRackFragment$$ViewBinder<T extends BookRackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field or method the view is meant for. ButterKnife uses
        // it only in the error it raises when the id is not found in source.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.profile_image, "field 'userIcon' and method 'onClick'");
        target.userIcon = finder.castView(view, R.id.profile_image, "field 'userIcon'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so fast
        // repeated taps reach target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.manager_shelf_img, "field 'editView' and method 'onClick'");
        target.editView = finder.castView(view, R.id.manager_shelf_img, "field 'editView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The names cross over here and at the next lookup: R.id.separate_view fills managerPView,
        // while R.id.manager_shelf fills separateView.
        view = finder.findRequiredView(source, R.id.separate_view, "field 'managerPView'");
        target.managerPView = finder.castView(view, R.id.separate_view, "field 'managerPView'");
        view = finder.findRequiredView(source, R.id.manager_shelf, "field 'separateView' and method 'onClick'");
        target.separateView = finder.castView(view, R.id.manager_shelf, "field 'separateView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.manger_text, "field 'managerText'");
        target.managerText = finder.castView(view, R.id.manger_text, "field 'managerText'");
        // search_user_top has a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.search_user_top, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners stay on the views, which are
     * discarded with the layout.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.userIcon = null;
        target.editView = null;
        target.managerPView = null;
        target.separateView = null;
        target.managerText = null;
    }
}
