/*
 * Connects a WellCableFragment to its inflated layout. bind looks up each view by id and stores
 * three of them in the fragment's fields. Clicks on the profile image and on btq_icon go to the
 * fragment's onClick through debouncing listeners. unbind nulls the three fields so the fragment
 * keeps no view references once its view is gone.
 */
package com.galsanex.main.PageView.FirstPage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomizeTabLayout;
import com.galsanex.main.ThirdView.CustomTabLayout.ViewPagerSlide;

public class WellCableFragment$$ViewBinder<T extends WellCableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout_title, "field 'titleToolbar'");
    target.titleToolbar = finder.castView(view, R.id.tabLayout_title, "field 'titleToolbar'");
    // One lookup serves as both the userIcon field and a click target, so the same view gets the
    // listener below.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'userIcon' and method 'onClick'");
    target.userIcon = finder.castView(view, R.id.profile_image, "field 'userIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rank_container, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.rank_container, "field 'titleView'");
    // btq_icon has no field and is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.btq_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleToolbar = null;
    target.userIcon = null;
    target.titleView = null;
  }
}
