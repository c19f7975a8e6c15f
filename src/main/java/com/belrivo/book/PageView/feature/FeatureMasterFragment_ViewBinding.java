/*
 * Binds the feature fragment's tab indicator, view pager and state controller from the given view,
 * and clears all three on unbind; no clicks are wired.
 */
package com.belrivo.book.PageView.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivo.framework.view.xstate.CustomXStateController;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.galsanex.main.R;

public class FeatureMasterFragment_ViewBinding implements Unbinder {
  private FeatureMasterFragment target;

  @UiThread
  public FeatureMasterFragment_ViewBinding(FeatureMasterFragment target, View source) {
    this.target = target;

    // All three ids are required in the source view, and a missing or mistyped view throws with
    // the field's name in the message.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", ScrollIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mXStateController = Utils.findRequiredViewAsType(source, R.id.xStateController, "field 'mXStateController'", CustomXStateController.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureMasterFragment target = this.target;
    // unbind works only once: the target is nulled before the fields are cleared, so any further
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mXStateController = null;
  }
}
