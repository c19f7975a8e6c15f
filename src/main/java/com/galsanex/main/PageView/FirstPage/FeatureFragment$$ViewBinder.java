/*
 * Binds the feature fragment's tab strip and pager fields to their views by id and makes the
 * profile image send debounced clicks to the fragment's onClick. unbind clears only the two
 * fields.
 */
package com.galsanex.main.PageView.FirstPage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomizeTabLayout;

public class FeatureFragment$$ViewBinder<T extends FeatureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout_title, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.tabLayout_title, "field 'titleToolbar'");
    view = finder.findRequiredView(source, R.id.rank_container, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.rank_container, "field 'titleView'");
    // The profile image is looked up only to attach the listener and is not kept in a field, so
    // unbind skips it.
    view = finder.findRequiredView(source, R.id.profile_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleToolbar = null;
    target.titleView = null;
  }
}
