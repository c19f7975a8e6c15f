/*
 * Binds the reading settings dialog's controls to the dialog's fields: the page mode radio group
 * and its five buttons, the check boxes, the theme list, two seek bars and the text size and
 * brightness buttons. Six of those views also get click listeners that call the dialog's
 * fontsizePlus, fontsizeMinus, brightnessPlus or brightnessMinus. Those six views are held here so
 * unbind can detach their listeners after clearing every field, and unbind may run only once.
 */
package com.belrivo.book.PageView.read.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanex.main.R;

public class ReadSettingDialog_ViewBinding implements Unbinder {
  private ReadSettingDialog target;

  /**
   * Holds the ivBrightnessMinus view for unbind.
   */
  private View view2131297506;

  /**
   * Holds the ivBrightnessPlus view for unbind.
   */
  private View view2131297507;

  /**
   * Holds the view_text_down view for unbind.
   */
  private View view2131297508;

  /**
   * Holds the tvFontsizeMinus view for unbind.
   */
  private View view2131297509;

  /**
   * Holds the view_text_up view for unbind.
   */
  private View view2131297510;

  /**
   * Holds the tvFontsizePlus view for unbind.
   */
  private View view2131297511;

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be in place when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSettingDialog_ViewBinding(final ReadSettingDialog target, View source) {
    this.target = target;

    View view;
    target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.read_setting_rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
    target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_simulation, "field 'mRbSimulation'", RadioButton.class);
    target.mRbCover = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_cover, "field 'mRbCover'", RadioButton.class);
    target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_slide, "field 'mRbSlide'", RadioButton.class);
    target.mRbNone = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_none, "field 'mRbNone'", RadioButton.class);
    target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_scroll, "field 'mRbScroll'", RadioButton.class);
    target.cbVolume = Utils.findRequiredViewAsType(source, R.id.cbVolume, "field 'cbVolume'", CheckBox.class);
    // The field rlReadAaSet is bound to the id layout_read_aa_set; the two names differ, so search
    // by the id when editing the layout.
    target.rlReadAaSet = Utils.findRequiredViewAsType(source, R.id.layout_read_aa_set, "field 'rlReadAaSet'", LinearLayout.class);
    target.textSizeView = Utils.findRequiredViewAsType(source, R.id.view_text_size, "field 'textSizeView'", TextView.class);
    // view_text_up and tvFontsizePlus both end in fontsizePlus, and view_text_down and
    // tvFontsizeMinus both end in fontsizeMinus. Each font size step therefore has two controls,
    // and changing one handler changes both.
    view = Utils.findRequiredView(source, R.id.view_text_up, "field 'textSizeUp' and method 'fontsizePlus'");
    target.textSizeUp = Utils.castView(view, R.id.view_text_up, "field 'textSizeUp'", TextView.class);
    view2131297510 = view;
    // Taps pass through ButterKnife's debouncing listener, which drops a click that arrives while
    // another click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fontsizePlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_text_down, "field 'textSizeDown' and method 'fontsizeMinus'");
    target.textSizeDown = Utils.castView(view, R.id.view_text_down, "field 'textSizeDown'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fontsizeMinus();
      }
    });
    // The theme list is a RecyclerView, and nothing in this binding sets its adapter or layout
    // manager.
    target.gvTheme = Utils.findRequiredViewAsType(source, R.id.gvTheme, "field 'gvTheme'", RecyclerView.class);
    // Neither seek bar, nor any check box, gets a listener in this binding.
    target.seekbarLightness = Utils.findRequiredViewAsType(source, R.id.seekbarLightness, "field 'seekbarLightness'", SeekBar.class);
    target.seekbarFontSize = Utils.findRequiredViewAsType(source, R.id.seekbarFontSize, "field 'seekbarFontSize'", SeekBar.class);
    target.cbAutoBrightness = Utils.findRequiredViewAsType(source, R.id.cbAutoBrightness, "field 'cbAutoBrightness'", CheckBox.class);
    target.mCbFontDefault = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_font_default, "field 'mCbFontDefault'", CheckBox.class);
    // The brightness step buttons are ImageViews, and each calls its dialog method without passing
    // the view.
    view = Utils.findRequiredView(source, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus' and method 'brightnessMinus'");
    target.ivBrightnessMinus = Utils.castView(view, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus'", ImageView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brightnessMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus' and method 'brightnessPlus'");
    target.ivBrightnessPlus = Utils.castView(view, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus'", ImageView.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brightnessPlus();
      }
    });
    // tvFontsizeMinus repeats the action of view_text_down.
    view = Utils.findRequiredView(source, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus' and method 'fontsizeMinus'");
    target.tvFontsizeMinus = Utils.castView(view, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus'", TextView.class);
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fontsizeMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFontsizePlus, "field 'tvFontsizePlus' and method 'fontsizePlus'");
    target.tvFontsizePlus = Utils.castView(view, R.id.tvFontsizePlus, "field 'tvFontsizePlus'", TextView.class);
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fontsizePlus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSettingDialog target = this.target;
    // A second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgPageMode = null;
    target.mRbSimulation = null;
    target.mRbCover = null;
    target.mRbSlide = null;
    target.mRbNone = null;
    target.mRbScroll = null;
    target.cbVolume = null;
    target.rlReadAaSet = null;
    target.textSizeView = null;
    target.textSizeUp = null;
    target.textSizeDown = null;
    target.gvTheme = null;
    target.seekbarLightness = null;
    target.seekbarFontSize = null;
    target.cbAutoBrightness = null;
    target.mCbFontDefault = null;
    target.ivBrightnessMinus = null;
    target.ivBrightnessPlus = null;
    target.tvFontsizeMinus = null;
    target.tvFontsizePlus = null;

    // Listeners are removed through the held references, because the dialog's own fields were
    // already set to null above.
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
  }
}
