/*
 * Links the four TextViews of UserCouponAdapter's row holder (title, sub line, expiry line and
 * time) to their ids in the row passed as source, and clears them in unbind. Each lookup is
 * required, so the row layout must contain all four ids.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galsanex.main.R;

public class UserCouponAdapter$ViewHolder$$ViewBinder<T extends com.galsanex.main.Adapter.BookAdapter.UserCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView both report the quoted field name if the id is missing or the
    // view is not a TextView.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_sub, "field 'titleSub'");
    target.titleSub = finder.castView(view, R.id.title_sub, "field 'titleSub'");
    view = finder.findRequiredView(source, R.id.title_sub_end, "field 'titleSubEnd'");
    target.titleSubEnd = finder.castView(view, R.id.title_sub_end, "field 'titleSubEnd'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four fields keeps the holder from pinning the row's views.
    target.titleView = null;
    target.titleSub = null;
    target.titleSubEnd = null;
    target.timeView = null;
  }
}
