/*
 * Attaches seven views of UserMessageAdapter's row holder (four TextViews, two ImageViews and a
 * LinearLayout) to their ids in the row given as source, and nulls them in unbind. bind performs
 * one find-and-cast pair per field in the order below and stops at the first id the layout lacks.
 * unbind clears exactly the fields bind set, and the two lists must match.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class UserMessageAdapter$ViewHolder$$ViewBinder<T extends com.galsanex.main.Adapter.BookAdapter.UserMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what findRequiredView reports if message_title is absent from the
    // row.
    view = finder.findRequiredView(source, R.id.message_title, "field 'message_title'");
    target.message_title = finder.castView(view, R.id.message_title, "field 'message_title'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'message_time'");
    target.message_time = finder.castView(view, R.id.message_time, "field 'message_time'");
    view = finder.findRequiredView(source, R.id.message_content_first, "field 'message_content_first'");
    target.message_content_first = finder.castView(view, R.id.message_content_first, "field 'message_content_first'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'message_content'");
    target.message_content = finder.castView(view, R.id.message_content, "field 'message_content'");
    view = finder.findRequiredView(source, R.id.message_url, "field 'message_url'");
    target.message_url = finder.castView(view, R.id.message_url, "field 'message_url'");
    // show_close must be an ImageView in the row layout; otherwise castView fails.
    view = finder.findRequiredView(source, R.id.show_close, "field 'show_close'");
    target.show_close = finder.castView(view, R.id.show_close, "field 'show_close'");
    // all_info is the only container among these fields, and the view with that id must be a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.all_info, "field 'all_info'");
    target.all_info = finder.castView(view, R.id.all_info, "field 'all_info'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the row's views go once the holder is released.
    target.message_title = null;
    target.message_time = null;
    target.message_content_first = null;
    target.message_content = null;
    target.message_url = null;
    target.show_close = null;
    target.all_info = null;
  }
}
