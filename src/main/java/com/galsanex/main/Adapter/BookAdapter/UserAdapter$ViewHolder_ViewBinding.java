/*
 * ButterKnife view binding for UserAdapter.ViewHolder. The constructor looks up the book cover,
 * name, summary, two tag views and author view in the item view and writes them into the holder's
 * fields. unbind clears those fields again and may be called only once.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class UserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.ViewHolder target;

  @UiThread
  public UserAdapter$ViewHolder_ViewBinding(UserAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when source lacks the id
    // or the view is of another type, so a layout mismatch shows up at bind time.
    target.bookIcon = Utils.findRequiredViewAsType(source, R.id.book_pic, "field 'bookIcon'", ImageView.class);
    target.booName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'booName'", TextView.class);
    target.bookDesc = Utils.findRequiredViewAsType(source, R.id.book_sum, "field 'bookDesc'", TextView.class);
    target.bookType1 = Utils.findRequiredViewAsType(source, R.id.book_tag1, "field 'bookType1'", TextView.class);
    target.bookType2 = Utils.findRequiredViewAsType(source, R.id.book_tag2, "field 'bookType2'", TextView.class);
    target.BookAuthor = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'BookAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then nulls each field so the holder no longer
    // keeps the views.
    this.target = null;

    target.bookIcon = null;
    target.booName = null;
    target.bookDesc = null;
    target.bookType1 = null;
    target.bookType2 = null;
    target.BookAuthor = null;
  }
}
