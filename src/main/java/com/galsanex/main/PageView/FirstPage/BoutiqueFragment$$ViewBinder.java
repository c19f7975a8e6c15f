/*
 * Connects the boutique fragment's fields to views in its inflated layout. bind looks up each
 * required view by id, casts it into the matching field, and gives the clickable views debounced
 * listeners that call the fragment's onClick. unbind clears the four view fields so the fragment
 * stops holding views once its view is gone.
 */
package com.galsanex.main.PageView.FirstPage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galsanex.main.R;
import com.galsanex.main.ThirdView.CustomTabLayout.CustomizeTabLayout;

public class BoutiqueFragment$$ViewBinder<T extends BoutiqueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_ad, "field 'adBanner'");
    target.adBanner = finder.castView(view, R.id.banner_ad, "field 'adBanner'");
    view = finder.findRequiredView(source, R.id.boutique_container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.boutique_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    // The profile image is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'userIcon' and method 'onClick'");
    target.userIcon = finder.castView(view, R.id.profile_image, "field 'userIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The search button has a click handler but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.search_user_top, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.adBanner = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.userIcon = null;
  }
}
