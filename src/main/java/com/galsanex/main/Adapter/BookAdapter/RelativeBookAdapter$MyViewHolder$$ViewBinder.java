/*
 * Binds RelativeBookAdapter.MyViewHolder's cover. bind finds the required Book_icon view in the
 * source, throwing if it is absent, and casts it into productImg. unbind nulls that field.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class RelativeBookAdapter$MyViewHolder$$ViewBinder<T extends RelativeBookAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Book_icon, "field 'productImg'");
        target.productImg = finder.castView(view, R.id.Book_icon, "field 'productImg'");
    }

    @Override public void unbind(T target) {
        target.productImg = null;
    }
}
