/*
 * Connects UserEditProfileActivity's seven display fields and its save button to views by id. Taps
 * on the save button and on seven row layouts all go to the activity's single onClick, which tells
 * them apart by view id. Each lookup fails if the view is absent from the layout. unbind reverses
 * the work: it nulls the activity fields, removes every click listener and drops the held views,
 * and it may run only once.
 */
package com.belrivo.book.PageView.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is what marks the binding as
   * cleared.
   */
  private UserEditProfileActivity target;

  /**
   * Each of these eight fields holds one clickable view so that unbind can remove its listener;
   * the row layouts are held only here, not on the activity.
   */
  private View view2131296766;

  private View view2131296786;

  private View view2131296762;

  private View view2131296736;

  private View view2131296739;

  private View view2131296735;

  private View view2131296776;

  private View view2131297530;

  @UiThread
  public UserEditProfileActivity_ViewBinding(UserEditProfileActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditProfileActivity_ViewBinding(final UserEditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", CircleImageView.class);
    target.tv_alias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tv_alias'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    // The save view is both a bound field and a click source, so it is looked up once, cast for
    // the field and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297530 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next message runs,
    // so a quick double tap on save calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows bind only a listener; onClick receives the row itself and switches on its id.
    view = Utils.findRequiredView(source, R.id.lay_headicon_go, "method 'onClick'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sex_go, "method 'onClick'");
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_nickname_go, "method 'onClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_intro_go, "method 'onClick'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_area_go, "method 'onClick'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_birthday_go, "method 'onClick'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_alias_go, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditProfileActivity target = this.target;
    // Clearing the target before touching the fields makes a repeated unbind fail here instead of
    // acting on a stale target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickname = null;
    target.tv_sex = null;
    target.user_profile_image = null;
    target.tv_alias = null;
    target.tv_intro = null;
    target.tv_area = null;
    target.tv_birthday = null;
    target.tv_save = null;

    // Removing the listeners means the held views no longer reference the activity through the
    // anonymous listener classes.
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
