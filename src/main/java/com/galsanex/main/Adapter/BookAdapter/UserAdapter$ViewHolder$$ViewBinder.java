/*
 * Wires the six view fields of UserAdapter's row holder to views in an inflated row, and clears
 * them again. bind looks up each id through the ButterKnife Finder and casts the result to the
 * field's type. unbind sets the same fields back to null, so both methods need an entry whenever a
 * field is added to or removed from the holder.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class UserAdapter$ViewHolder$$ViewBinder<T extends com.galsanex.main.Adapter.BookAdapter.UserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. findRequiredView fails instead of returning null when the id is
    // absent from source, and the quoted text names the field in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.book_name, "field 'booName'");
    target.booName = finder.castView(view, R.id.book_name, "field 'booName'");
    view = finder.findRequiredView(source, R.id.book_sum, "field 'bookDesc'");
    target.bookDesc = finder.castView(view, R.id.book_sum, "field 'bookDesc'");
    view = finder.findRequiredView(source, R.id.book_tag1, "field 'bookType1'");
    target.bookType1 = finder.castView(view, R.id.book_tag1, "field 'bookType1'");
    view = finder.findRequiredView(source, R.id.book_tag2, "field 'bookType2'");
    target.bookType2 = finder.castView(view, R.id.book_tag2, "field 'bookType2'");
    view = finder.findRequiredView(source, R.id.book_author, "field 'BookAuthor'");
    target.BookAuthor = finder.castView(view, R.id.book_author, "field 'BookAuthor'");
    view = finder.findRequiredView(source, R.id.book_pic, "field 'bookIcon'");
    target.bookIcon = finder.castView(view, R.id.book_pic, "field 'bookIcon'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the row's views be collected once the holder is released.
    target.booName = null;
    target.bookDesc = null;
    target.bookType1 = null;
    target.bookType2 = null;
    target.BookAuthor = null;
    target.bookIcon = null;
  }
}
