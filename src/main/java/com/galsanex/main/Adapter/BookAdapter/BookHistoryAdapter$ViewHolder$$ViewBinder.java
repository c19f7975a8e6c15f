/*
 * Binds the six views of a book row (title, summary, two tag labels, author and cover image) into
 * the fields of BookHistoryAdapter.ViewHolder, and releases them again. bind looks up each view by
 * its resource id through ButterKnife's required-view lookup, passing a field description for the
 * error if the id is absent, then casts it to the field's type; unbind sets every one of those
 * fields back to null.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class BookHistoryAdapter$ViewHolder$$ViewBinder<T extends BookHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public BookHistoryAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Each lookup reuses the single local view, so the order of the six pairs does not matter, but
     * each castView must follow its own findRequiredView.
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
     * After this the holder's view fields are null, so onBindViewHolder must not run on it.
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
