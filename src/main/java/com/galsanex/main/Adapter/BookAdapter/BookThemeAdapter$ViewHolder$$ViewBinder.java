/*
 * Wires the six views of a book row into BookThemeAdapter.ViewHolder and clears them afterwards.
 * bind finds each view by resource id with ButterKnife's required-view lookup, naming the field
 * for its error report when the id is missing, then casts it to the field's declared type; unbind
 * nulls all six fields so the holder stops referencing its views.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class BookThemeAdapter$ViewHolder$$ViewBinder<T extends BookThemeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public BookThemeAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * The six lookups are independent; each cast only depends on the lookup just before it, which
     * refills the shared local.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.book_name, "field 'booName'");
        target.booName = (TextView)finder.castView(view, R.id.book_name, "field 'booName'");
        view = (View)finder.findRequiredView(source, R.id.book_sum, "field 'bookDesc'");
        target.bookDesc = (TextView)finder.castView(view, R.id.book_sum, "field 'bookDesc'");
        view = (View)finder.findRequiredView(source, R.id.book_tag1, "field 'bookType1'");
        target.bookType1 = (TextView)finder.castView(view, R.id.book_tag1, "field 'bookType1'");
        view = (View)finder.findRequiredView(source, R.id.book_tag2, "field 'bookType2'");
        target.bookType2 = (TextView)finder.castView(view, R.id.book_tag2, "field 'bookType2'");
        view = (View)finder.findRequiredView(source, R.id.book_author, "field 'BookAuthor'");
        target.BookAuthor = (TextView)finder.castView(view, R.id.book_author, "field 'BookAuthor'");
        view = (View)finder.findRequiredView(source, R.id.book_pic, "field 'bookIcon'");
        target.bookIcon = (ImageView)finder.castView(view, R.id.book_pic, "field 'bookIcon'");
    }

    /**
     * Once run, the holder's fields are null and the holder must not be bound to data again.
     */
    public void unbind(T target) {
        target.booName = null;
        target.bookDesc = null;
        target.bookType1 = null;
        target.bookType2 = null;
        target.BookAuthor = null;
        target.bookIcon = null;
    }
}
