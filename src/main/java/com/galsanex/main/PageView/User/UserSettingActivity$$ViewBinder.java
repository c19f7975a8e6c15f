/*
 * Connects the settings screen's layout views to UserSettingActivity using Butter Knife. bind
 * looks up each required view by id in source and casts three of them into the activity's fields.
 * It also sends clicks from seven views to the activity's single onClick, each through a
 * debouncing listener. unbind clears only those three fields. bind has to run before the activity
 * reads swtichView, versionNumber or versionIcon.
 */
package com.galsanex.main.PageView.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the member in that error. This one view is both stored in a field and given a click
    // listener.
    view = finder.findRequiredView(source, R.id.switch_button, "field 'swtichView' and method 'onClick'");
    target.swtichView = finder.castView(view, R.id.switch_button, "field 'swtichView'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_number, "field 'versionNumber'");
    target.versionNumber = finder.castView(view, R.id.public_number, "field 'versionNumber'");
    view = finder.findRequiredView(source, R.id.new_v_version, "field 'versionIcon'");
    target.versionIcon = finder.castView(view, R.id.new_v_version, "field 'versionIcon'");
    // From here on, views are only wired for clicks and not stored, so each step reuses the local
    // view variable.
    view = finder.findRequiredView(source, R.id.btq_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.public_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_responsibility, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners attached in bind are not removed here and still reference target.
   */
  @Override public void unbind(T target) {
    target.swtichView = null;
    target.versionNumber = null;
    target.versionIcon = null;
  }
}
