/*
 * Binds the five views of an order row into a UserOrderAdapter.ViewHolder and releases them again.
 * bind looks each id up in source through the finder and casts the view to the type of the target
 * field. unbind nulls the same five fields, so the holder no longer keeps the row's views.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class UserOrderAdapter$ViewHolder$$ViewBinder<T extends com.galsanex.main.Adapter.BookAdapter.UserOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.book_name, "field 'book_name'");
    target.book_name = finder.castView(view, R.id.book_name, "field 'book_name'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.book_sum, "field 'book_sum'");
    target.book_sum = finder.castView(view, R.id.book_sum, "field 'book_sum'");
    view = finder.findRequiredView(source, R.id.book_time, "field 'book_time'");
    target.book_time = finder.castView(view, R.id.book_time, "field 'book_time'");
    view = finder.findRequiredView(source, R.id.book_pic, "field 'book_pic'");
    target.book_pic = finder.castView(view, R.id.book_pic, "field 'book_pic'");
  }

  /**
   * unbind clears exactly the fields that bind set, in the same order, and touches nothing else on
   * the holder.
   */
  @Override public void unbind(T target) {
    target.book_name = null;
    target.status = null;
    target.book_sum = null;
    target.book_time = null;
    target.book_pic = null;
  }
}
