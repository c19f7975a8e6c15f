/*
 * Wires the reading screen's views into a ReadActivity instance. bind looks up each view by
 * resource id in source, casts it to the widget type of the matching field, and stores it on the
 * target. For clickable views it also installs a listener that calls a no-argument method on the
 * target. Several actions are reached from two views, an icon and its text label, so both trigger
 * the same handler. bind must run once the layout holding every listed id exists, and unbind then
 * drops the field references that bind set.
 */
package com.galsanex.main.PageView.BookView;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.main.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * The type parameter lets one binder fill ReadActivity or any subclass, because it only touches
 * fields and methods declared on ReadActivity. Those members must be visible from this package for
 * the assignments and calls below to compile.
 */
public class ReadActivity$$ViewBinder<T extends ReadActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup goes through findRequiredView, which throws with the quoted description when the
   * id is not found in source. One missing view therefore aborts the whole bind: fields assigned
   * before it stay set, and later ones stay untouched. target is final because every anonymous
   * listener below captures it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description names both the field and the method, so an error for this id reports every
    // binding that depends on it.
    View view = (View)finder.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onClickBack'");
    // castView works on the view already found above rather than searching again. If the view is
    // not an ImageView, the cast fails with an error naming the field.
    target.mIvBack = ((ImageView)finder.castView(view, R.id.ivBack, "field 'mIvBack'"));
    // DebouncingOnClickListener forwards a click to doClick only while clicks are enabled. It then
    // disables them until the main thread runs its next posted task. As a result, a quick second
    // tap on this or any other debounced view is dropped instead of running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickBack();
      }
    });
    // The field mTvBookReadChangeSource is filled from the view with id tvBookReadIntroduce, and
    // clicks on that view go to onClickIntroduce.
    view = (View)finder.findRequiredView(source, R.id.tvBookReadIntroduce, "field 'mTvBookReadChangeSource' and method 'onClickIntroduce'");
    target.mTvBookReadChangeSource = ((TextView)finder.castView(view, R.id.tvBookReadIntroduce, "field 'mTvBookReadChangeSource'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickIntroduce();
      }
    });
    // Views with no click handler are found and cast in a single expression with no local kept,
    // because nothing else is attached to them.
    target.mTvBookReadSource = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvBookReadSource, "field 'mTvBookReadSource'"), R.id.tvBookReadSource, "field 'mTvBookReadSource'"));
    target.flReadWidget = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.flReadWidget, "field 'flReadWidget'"), R.id.flReadWidget, "field 'flReadWidget'"));
    target.mLlBookReadTop = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llBookReadTop, "field 'mLlBookReadTop'"), R.id.llBookReadTop, "field 'mLlBookReadTop'"));
    target.mTvBookReadTocTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'"), R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'"));
    // This field is cast to ImageView, so the widget in the layout and the field's declared type
    // have to stay in step with this cast.
    target.mTvBookReadMode_V = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.tvBookReadMode_v, "field 'mTvBookReadMode_V'"), R.id.tvBookReadMode_v, "field 'mTvBookReadMode_V'"));
    // Of the mode pair, only this text view gets a click handler; the image bound just above is a
    // field only. The bookmark, settings, table-of-contents and shelf pairs below differ: there,
    // both members call the handler.
    view = (View)finder.findRequiredView(source, R.id.tvBookReadMode, "field 'mTvBookReadMode' and method 'onClickChangeMode'");
    target.mTvBookReadMode = ((TextView)finder.castView(view, R.id.tvBookReadMode, "field 'mTvBookReadMode'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickChangeMode();
      }
    });
    // The bookmark image and the bookmark text view each get their own listener, and both call
    // addBookMark. The handler therefore cannot tell which of the two was tapped.
    view = (View)finder.findRequiredView(source, R.id.tvBookMark_v, "field 'mTvBookMark_V' and method 'addBookMark'");
    target.mTvBookMark_V = ((ImageView)finder.castView(view, R.id.tvBookMark_v, "field 'mTvBookMark_V'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.addBookMark();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvBookMark, "field 'mTvBookMark' and method 'addBookMark'");
    target.mTvBookMark = ((TextView)finder.castView(view, R.id.tvBookMark, "field 'mTvBookMark'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.addBookMark();
      }
    });
    // Same pairing as the bookmark: the settings image and the settings text both end in
    // setting().
    view = (View)finder.findRequiredView(source, R.id.tvBookReadSettings_v, "field 'mTvBookReadSettings_V' and method 'setting'");
    target.mTvBookReadSettings_V = ((ImageView)finder.castView(view, R.id.tvBookReadSettings_v, "field 'mTvBookReadSettings_V'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.setting();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvBookReadSettings, "field 'mTvBookReadSettings' and method 'setting'");
    target.mTvBookReadSettings = ((TextView)finder.castView(view, R.id.tvBookReadSettings, "field 'mTvBookReadSettings'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.setting();
      }
    });
    // Download has only a text view; no image variant is bound for it.
    view = (View)finder.findRequiredView(source, R.id.tvBookReadDownload, "field 'mTvBookReadDownload' and method 'downloadBook'");
    target.mTvBookReadDownload = ((TextView)finder.castView(view, R.id.tvBookReadDownload, "field 'mTvBookReadDownload'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.downloadBook();
      }
    });
    // Both table-of-contents views call onClickToc.
    view = (View)finder.findRequiredView(source, R.id.tvBookReadToc_v, "field 'mTvBookReadToc_V' and method 'onClickToc'");
    target.mTvBookReadToc_V = ((ImageView)finder.castView(view, R.id.tvBookReadToc_v, "field 'mTvBookReadToc_V'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickToc();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvBookReadToc, "field 'mTvBookReadToc' and method 'onClickToc'");
    target.mTvBookReadToc = ((TextView)finder.castView(view, R.id.tvBookReadToc, "field 'mTvBookReadToc'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickToc();
      }
    });
    // Both shelf views, with ids tvBookadd_v and tvBookadd, call onClickShelf.
    view = (View)finder.findRequiredView(source, R.id.tvBookadd_v, "field 'bookAdd_V' and method 'onClickShelf'");
    target.bookAdd_V = ((ImageView)finder.castView(view, R.id.tvBookadd_v, "field 'bookAdd_V'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickShelf();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvBookadd, "field 'bookAdd' and method 'onClickShelf'");
    target.bookAdd = ((TextView)finder.castView(view, R.id.tvBookadd, "field 'bookAdd'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickShelf();
      }
    });
    // These containers and the progress text are bound as fields only, with no listener attached
    // here.
    target.mLlBookReadBottom = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llBookReadBottom, "field 'mLlBookReadBottom'"), R.id.llBookReadBottom, "field 'mLlBookReadBottom'"));
    target.mRlBookReadRoot = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'"), R.id.rlBookReadRoot, "field 'mRlBookReadRoot'"));
    target.mTvDownloadProgress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDownloadProgress, "field 'mTvDownloadProgress'"), R.id.tvDownloadProgress, "field 'mTvDownloadProgress'"));
    target.rlReadAaSet = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlReadAaSet, "field 'rlReadAaSet'"), R.id.rlReadAaSet, "field 'rlReadAaSet'"));
    // Brightness has a minus button and a plus button on either side of seekbarLightness, calling
    // brightnessMinus and brightnessPlus. The seek bar itself receives no listener in this binder.
    view = (View)finder.findRequiredView(source, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus' and method 'brightnessMinus'");
    target.ivBrightnessMinus = ((ImageView)finder.castView(view, R.id.ivBrightnessMinus, "field 'ivBrightnessMinus'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.brightnessMinus();
      }
    });
    target.seekbarLightness = ((SeekBar)finder.castView((View)finder.findRequiredView(source, R.id.seekbarLightness, "field 'seekbarLightness'"), R.id.seekbarLightness, "field 'seekbarLightness'"));
    view = (View)finder.findRequiredView(source, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus' and method 'brightnessPlus'");
    target.ivBrightnessPlus = ((ImageView)finder.castView(view, R.id.ivBrightnessPlus, "field 'ivBrightnessPlus'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.brightnessPlus();
      }
    });
    // Font size has four tap targets for two handlers: tvFontsizeMinus and view_text_down both
    // call fontsizeMinus, while view_text_up and tvFontsizePlus both call fontsizePlus.
    view = (View)finder.findRequiredView(source, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus' and method 'fontsizeMinus'");
    target.tvFontsizeMinus = ((TextView)finder.castView(view, R.id.tvFontsizeMinus, "field 'tvFontsizeMinus'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.fontsizeMinus();
      }
    });
    // textSizeView is a display field with no handler.
    target.textSizeView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.view_text_size, "field 'textSizeView'"), R.id.view_text_size, "field 'textSizeView'"));
    // textSizeUp and textSizeDown are cast to Button, whereas the tv-prefixed font controls are
    // cast to TextView. The types must match the widgets in the layout.
    view = (View)finder.findRequiredView(source, R.id.view_text_up, "field 'textSizeUp' and method 'fontsizePlus'");
    target.textSizeUp = ((Button)finder.castView(view, R.id.view_text_up, "field 'textSizeUp'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.fontsizePlus();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.view_text_down, "field 'textSizeDown' and method 'fontsizeMinus'");
    target.textSizeDown = ((Button)finder.castView(view, R.id.view_text_down, "field 'textSizeDown'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.fontsizeMinus();
      }
    });
    // Like seekbarLightness, seekbarFontSize is bound only as a field.
    target.seekbarFontSize = ((SeekBar)finder.castView((View)finder.findRequiredView(source, R.id.seekbarFontSize, "field 'seekbarFontSize'"), R.id.seekbarFontSize, "field 'seekbarFontSize'"));
    view = (View)finder.findRequiredView(source, R.id.tvFontsizePlus, "field 'tvFontsizePlus' and method 'fontsizePlus'");
    target.tvFontsizePlus = ((TextView)finder.castView(view, R.id.tvFontsizePlus, "field 'tvFontsizePlus'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.fontsizePlus();
      }
    });
    // The mark panel's container, label and list are bound without handlers. Adding a mark goes
    // through the addBookMark views above, and clearing goes through tvClear near the end.
    target.rlReadMark = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlReadMark, "field 'rlReadMark'"), R.id.rlReadMark, "field 'rlReadMark'"));
    target.tvAddMark = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvAddMark, "field 'tvAddMark'"), R.id.tvAddMark, "field 'tvAddMark'"));
    target.lvMark = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.lvMark, "field 'lvMark'"), R.id.lvMark, "field 'lvMark'"));
    // These check boxes get no click handler here, so their checked state is left for other code
    // to read or observe.
    target.cbVolume = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cbVolume, "field 'cbVolume'"), R.id.cbVolume, "field 'cbVolume'"));
    target.cbAutoBrightness = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cbAutoBrightness, "field 'cbAutoBrightness'"), R.id.cbAutoBrightness, "field 'cbAutoBrightness'"));
    // gvTheme is a GridView bound as a field; no item listener is set in this binder.
    target.gvTheme = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.gvTheme, "field 'gvTheme'"), R.id.gvTheme, "field 'gvTheme'"));
    // The chapter and mark lists are both PullLoadMoreRecyclerView, taken from the ids
    // chapterlistRecyclerView and marklistRecyclerView. chapterP comes from the separate id
    // chapterlistRecyclerView_p.
    target.mchapterlistRecyclerView = ((PullLoadMoreRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.chapterlistRecyclerView, "field 'mchapterlistRecyclerView'"), R.id.chapterlistRecyclerView, "field 'mchapterlistRecyclerView'"));
    target.mMarklistRecyclerView = ((PullLoadMoreRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.marklistRecyclerView, "field 'mMarklistRecyclerView'"), R.id.marklistRecyclerView, "field 'mMarklistRecyclerView'"));
    target.chapterP = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.chapterlistRecyclerView_p, "field 'chapterP'"), R.id.chapterlistRecyclerView_p, "field 'chapterP'"));
    target.chapterNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.chapter_num, "field 'chapterNum'"), R.id.chapter_num, "field 'chapterNum'"));
    // chapterTop and markTop call separate handlers, onClickShowChapter and onClickShowMark.
    view = (View)finder.findRequiredView(source, R.id.chapter_top, "field 'chapterTop' and method 'onClickShowChapter'");
    target.chapterTop = ((TextView)finder.castView(view, R.id.chapter_top, "field 'chapterTop'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickShowChapter();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.mark_top, "field 'markTop' and method 'onClickShowMark'");
    target.markTop = ((TextView)finder.castView(view, R.id.mark_top, "field 'markTop'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickShowMark();
      }
    });
    // chapterOrder, listParent and listPChild are bound as fields only.
    target.chapterOrder = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.chapter_order, "field 'chapterOrder'"), R.id.chapter_order, "field 'chapterOrder'"));
    target.listParent = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.list_parent, "field 'listParent'"), R.id.list_parent, "field 'listParent'"));
    target.listPChild = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.list_p_child, "field 'listPChild'"), R.id.list_p_child, "field 'listPChild'"));
    // The bay_parent container is itself clickable and calls onClickBayParent. A tap on a child
    // view that has its own click listener reaches that child's handler instead.
    view = (View)finder.findRequiredView(source, R.id.bay_parent, "field 'bayView' and method 'onClickBayParent'");
    target.bayView = ((LinearLayout)finder.castView(view, R.id.bay_parent, "field 'bayView'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickBayParent();
      }
    });
    // feeView, coreView and bookcView come from the ids chapter_fee, user_core and user_book.
    // autoBayView, from bay_box, is a CheckBox with no handler.
    target.feeView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.chapter_fee, "field 'feeView'"), R.id.chapter_fee, "field 'feeView'"));
    target.coreView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_core, "field 'coreView'"), R.id.user_core, "field 'coreView'"));
    target.bookcView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_book, "field 'bookcView'"), R.id.user_book, "field 'bookcView'"));
    target.autoBayView = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.bay_box, "field 'autoBayView'"), R.id.bay_box, "field 'autoBayView'"));
    // baybutton and bayMorebutton are two Buttons with different handlers, onClickBay and
    // onClickBayAll.
    view = (View)finder.findRequiredView(source, R.id.bay_book, "field 'baybutton' and method 'onClickBay'");
    target.baybutton = ((Button)finder.castView(view, R.id.bay_book, "field 'baybutton'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickBay();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.bay_book_more, "field 'bayMorebutton' and method 'onClickBayAll'");
    target.bayMorebutton = ((Button)finder.castView(view, R.id.bay_book_more, "field 'bayMorebutton'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClickBayAll();
      }
    });
    ((View)finder.findRequiredView(source, R.id.no_things, "method 'onClickNothing'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // This listener sits on no_things, the first of four views bound by method only. no_things,
      // tvBookReadReading, tvBookReadCommunity and tvClear get a handler but no field, so the
      // activity holds no reference to them and unbind has nothing to clear. They are still
      // required, and a missing id throws like the others.
      public void doClick(View v)
      {
        target.onClickNothing();
      }
    });
    ((View)finder.findRequiredView(source, R.id.tvBookReadReading, "method 'readBook'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // Clicks on tvBookReadReading call readBook.
      public void doClick(View v)
      {
        target.readBook();
      }
    });
    ((View)finder.findRequiredView(source, R.id.tvBookReadCommunity, "method 'onClickCommunity'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // Clicks on tvBookReadCommunity call onClickCommunity.
      public void doClick(View v)
      {
        target.onClickCommunity();
      }
    });
    ((View)finder.findRequiredView(source, R.id.tvClear, "method 'clearBookMark'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // clearBookMark is reached only from tvClear; nothing else in this binder calls it.
      public void doClick(View v)
      {
        target.clearBookMark();
      }
    });
  }

  /**
   * unbind sets each field assigned in bind back to null, in the same order. It does not remove
   * the click listeners, so those listeners keep their captured target for as long as their views
   * exist.
   */
  @Override
  public void unbind(T target)
  {
    // After unbind, any activity code that reads these fields gets null, so it must not touch them
    // without a check.
    target.mIvBack = null;
    target.mTvBookReadChangeSource = null;
    target.mTvBookReadSource = null;
    target.flReadWidget = null;
    target.mLlBookReadTop = null;
    target.mTvBookReadTocTitle = null;
    target.mTvBookReadMode_V = null;
    target.mTvBookReadMode = null;
    target.mTvBookMark_V = null;
    target.mTvBookMark = null;
    target.mTvBookReadSettings_V = null;
    target.mTvBookReadSettings = null;
    target.mTvBookReadDownload = null;
    target.mTvBookReadToc_V = null;
    target.mTvBookReadToc = null;
    target.bookAdd_V = null;
    target.bookAdd = null;
    target.mLlBookReadBottom = null;
    target.mRlBookReadRoot = null;
    target.mTvDownloadProgress = null;
    target.rlReadAaSet = null;
    target.ivBrightnessMinus = null;
    target.seekbarLightness = null;
    target.ivBrightnessPlus = null;
    target.tvFontsizeMinus = null;
    target.textSizeView = null;
    target.textSizeUp = null;
    target.textSizeDown = null;
    target.seekbarFontSize = null;
    target.tvFontsizePlus = null;
    target.rlReadMark = null;
    target.tvAddMark = null;
    target.lvMark = null;
    target.cbVolume = null;
    target.cbAutoBrightness = null;
    target.gvTheme = null;
    target.mchapterlistRecyclerView = null;
    target.mMarklistRecyclerView = null;
    target.chapterP = null;
    target.chapterNum = null;
    target.chapterTop = null;
    target.markTop = null;
    target.chapterOrder = null;
    target.listParent = null;
    target.listPChild = null;
    target.bayView = null;
    target.feeView = null;
    target.coreView = null;
    target.bookcView = null;
    target.autoBayView = null;
    target.baybutton = null;
    target.bayMorebutton = null;
  }
}
