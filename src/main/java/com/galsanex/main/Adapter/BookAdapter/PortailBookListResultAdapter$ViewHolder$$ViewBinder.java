/*
 * Wires the four view fields of PortailBookListResultAdapter.ViewHolder. For each id, bind finds
 * the view in the source with findRequiredView, which throws if the view is absent. It then casts
 * the view to the field's type and assigns it, and the description string names the field in any
 * error.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class PortailBookListResultAdapter$ViewHolder$$ViewBinder<T extends PortailBookListResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.book_name_title, "field 'booName'");
        target.booName = finder.castView(view, R.id.book_name_title, "field 'booName'");
        view = finder.findRequiredView(source, R.id.book_tag1, "field 'bookType1'");
        target.bookType1 = finder.castView(view, R.id.book_tag1, "field 'bookType1'");
        view = finder.findRequiredView(source, R.id.book_author, "field 'BookAuthor'");
        target.BookAuthor = finder.castView(view, R.id.book_author, "field 'BookAuthor'");
        view = finder.findRequiredView(source, R.id.book_pic, "field 'bookIcon'");
        target.bookIcon = finder.castView(view, R.id.book_pic, "field 'bookIcon'");
    }

    /**
     * Sets back to null every field that bind assigned, so the holder drops its references to the
     * row's views.
     */
    @Override public void unbind(T target) {
        target.booName = null;
        target.bookType1 = null;
        target.BookAuthor = null;
        target.bookIcon = null;
    }
}
