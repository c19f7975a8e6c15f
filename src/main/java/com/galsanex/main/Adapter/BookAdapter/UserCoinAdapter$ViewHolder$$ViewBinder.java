/*
 * Connects the three TextViews of UserCoinAdapter's row holder (title, value and time) to their
 * ids in an inflated row, and nulls them again in unbind. Both methods must list the same fields.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class UserCoinAdapter$ViewHolder$$ViewBinder<T extends com.galsanex.main.Adapter.BookAdapter.UserCoinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_sub_end, "field 'titleSubEnd'");
    target.titleSubEnd = finder.castView(view, R.id.title_sub_end, "field 'titleSubEnd'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.titleSubEnd = null;
    target.timeView = null;
  }
}
