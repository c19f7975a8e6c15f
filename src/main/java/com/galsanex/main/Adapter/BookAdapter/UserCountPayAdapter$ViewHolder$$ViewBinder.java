/*
 * Maps the six book row views of UserCountPayAdapter's holder onto their R.id values. bind finds
 * each required view in the source row and casts it to the field's type, and unbind nulls them
 * all. Both methods cover the same six fields, so any field added to the holder needs an entry in
 * each.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class UserCountPayAdapter$ViewHolder$$ViewBinder<T extends com.galsanex.main.Adapter.BookAdapter.UserCountPayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text appears in the failure when the id is absent. A layout without book_name
    // therefore stops binding here instead of leaving booName null.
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
    // Without this, the holder would keep the row's views reachable after unbinding.
    target.booName = null;
    target.bookDesc = null;
    target.bookType1 = null;
    target.bookType2 = null;
    target.BookAuthor = null;
    target.bookIcon = null;
  }
}
