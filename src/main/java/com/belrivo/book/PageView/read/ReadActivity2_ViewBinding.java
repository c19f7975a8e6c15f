/*
 * Connects the reading screen's layout to ReadActivity2 using ButterKnife. The constructor looks
 * up each view by ID and stores it in a field of the activity. It also attaches debounced click
 * listeners to 18 views: 5 forward to onTopBarClick and 13 forward to onBottomBarClick. The same
 * 18 views are kept in this object's own fields so that unbind can later detach those listeners
 * and clear both sets of references. Binding must happen after the layout is inflated, and unbind
 * may run only once.
 */
package com.belrivo.book.PageView.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivo.book.base.DraggableFloatView;
import com.belrivo.book.readveiw.page.PageView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

/**
 * Binder for one ReadActivity2 instance; a non-null target field means the bindings are live, and
 * unbind sets it to null to mark them cleared.
 */
public class ReadActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind uses its nullness to reject a second
   * call.
   */
  private ReadActivity2 target;

  /**
   * The following 18 fields keep each clickable view separately from the activity's fields, so
   * unbind can still reach them to remove listeners after the activity fields are set to null.
   */
  private View ivBackView;
  private View userVipGuidBtView;
  private View tvBookReadIntroduceView;
  private View tvBookReadReadingView;
  private View tvBookReadMoreView;
  private View readTvPreChapterView;
  private View readTvNextChapterView;
  private View tvBookReadTocVView;
  private View tvBookaddVView;
  private View tvBookReadModeVView;
  private View tvBookReadSettingsVView;
  private View tvBookReadTocView;
  private View tvBookaddView;
  private View tvBookReadModeView;
  private View tvBookReadSettingsView;
  private View chapterTopView;
  private View markTopView;
  private View chapterOrderView;

  /**
   * Binds against the whole window, so every ID below is searched across the activity's full view
   * tree.
   */
  @UiThread
  public ReadActivity2_ViewBinding(ReadActivity2 target) {
    // The decor view only contains the layout views once the content view has been set, so this
    // must run after setContentView or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every lookup below uses source, so all listed IDs must be
   * present somewhere under it.
   */
  @UiThread
  public ReadActivity2_ViewBinding(final ReadActivity2 target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view between its lookup, its cast and its
    // listener attachment.
    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not the given class; the
    // quoted text names the field in that error message.
    target.mReadDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mReadDlSlide'", DrawerLayout.class);
    target.mReadBgLl = Utils.findRequiredViewAsType(source, R.id.read_theme_bg_ll, "field 'mReadBgLl'", RelativeLayout.class);
    target.mAdViewGroup = Utils.findRequiredViewAsType(source, R.id.ad_view_group, "field 'mAdViewGroup'", NativeAdContainer.class);
    target.mReadAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mReadAblTopMenu'", RelativeLayout.class);
    // Clickable views take two steps: first an untyped lookup whose error text names both the
    // field and the click handler, then a cast for the field, so the same View object can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onTopBarClick'");
    // Fails with an exception naming mIvBack if the view at ivBack is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    // Kept here so unbind can clear the listener even after target.mIvBack has been set to null.
    ivBackView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind detaches it. DebouncingOnClickListener drops a rapid repeat click
    // before passing it on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five top-bar views share this one handler, which must tell them apart by the View
        // passed in, for example by its ID.
        target.onTopBarClick(p0);
      }
    });
    // Display-only views such as this title get a typed field but no listener and no entry among
    // the private view fields.
    target.mTvBookReadTocTitle = Utils.findRequiredViewAsType(source, R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_vip_guid_bt, "field 'mIvUserVipGuidBt' and method 'onTopBarClick'");
    target.mIvUserVipGuidBt = Utils.castView(view, R.id.user_vip_guid_bt, "field 'mIvUserVipGuidBt'", ImageView.class);
    userVipGuidBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopBarClick(p0);
      }
    });
    target.mIvUserVipLogo = Utils.findRequiredViewAsType(source, R.id.user_vip_logo, "field 'mIvUserVipLogo'", ImageView.class);
    // Bound as an ImageView despite its tv prefix; the cast checks the real type at runtime.
    view = Utils.findRequiredView(source, R.id.tvBookReadIntroduce, "field 'mTvBookReadIntroduce' and method 'onTopBarClick'");
    target.mTvBookReadIntroduce = Utils.castView(view, R.id.tvBookReadIntroduce, "field 'mTvBookReadIntroduce'", ImageView.class);
    tvBookReadIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadReading, "field 'mTvBookReadReading' and method 'onTopBarClick'");
    target.mTvBookReadReading = Utils.castView(view, R.id.tvBookReadReading, "field 'mTvBookReadReading'", ImageView.class);
    tvBookReadReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadMore, "field 'mTvBookReadMore' and method 'onTopBarClick'");
    target.mTvBookReadMore = Utils.castView(view, R.id.tvBookReadMore, "field 'mTvBookReadMore'", ImageView.class);
    tvBookReadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopBarClick(p0);
      }
    });
    // Main page-rendering view for reading; it has no click binding here, so any touch handling is
    // set up elsewhere.
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.mReadLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mReadLlBottomMenu'", LinearLayout.class);
    target.mReadTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mReadTvPageTip'", TextView.class);
    // The previous and next chapter controls are TextViews, and both send their clicks to
    // onBottomBarClick.
    view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'mReadTvPreChapter' and method 'onBottomBarClick'");
    target.mReadTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'mReadTvPreChapter'", TextView.class);
    readTvPreChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Thirteen views share onBottomBarClick, which has to dispatch on the clicked view.
        target.onBottomBarClick(p0);
      }
    });
    // Chapter progress slider; its change listener is not bound here.
    target.mReadSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mReadSbChapterProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "field 'mReadTvNextChapter' and method 'onBottomBarClick'");
    target.mReadTvNextChapter = Utils.castView(view, R.id.read_tv_next_chapter, "field 'mReadTvNextChapter'", TextView.class);
    readTvNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at bottom_line is accepted.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    // The _v controls are ImageViews, while their counterparts without _v, bound further down, are
    // TextViews; all eight go to the same bottom-bar handler.
    view = Utils.findRequiredView(source, R.id.tvBookReadToc_v, "field 'mTvBookReadTocV' and method 'onBottomBarClick'");
    target.mTvBookReadTocV = Utils.castView(view, R.id.tvBookReadToc_v, "field 'mTvBookReadTocV'", ImageView.class);
    tvBookReadTocVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookadd_v, "field 'mTvBookaddV' and method 'onBottomBarClick'");
    target.mTvBookaddV = Utils.castView(view, R.id.tvBookadd_v, "field 'mTvBookaddV'", ImageView.class);
    tvBookaddVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadMode_v, "field 'mTvBookReadModeV' and method 'onBottomBarClick'");
    target.mTvBookReadModeV = Utils.castView(view, R.id.tvBookReadMode_v, "field 'mTvBookReadModeV'", ImageView.class);
    tvBookReadModeVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadSettings_v, "field 'mTvBookReadSettingsV' and method 'onBottomBarClick'");
    target.mTvBookReadSettingsV = Utils.castView(view, R.id.tvBookReadSettings_v, "field 'mTvBookReadSettingsV'", ImageView.class);
    tvBookReadSettingsVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // The TextView counterparts of the _v controls above, each bound to a separate ID.
    view = Utils.findRequiredView(source, R.id.tvBookReadToc, "field 'mTvBookReadToc' and method 'onBottomBarClick'");
    target.mTvBookReadToc = Utils.castView(view, R.id.tvBookReadToc, "field 'mTvBookReadToc'", TextView.class);
    tvBookReadTocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookadd, "field 'mTvBookadd' and method 'onBottomBarClick'");
    target.mTvBookadd = Utils.castView(view, R.id.tvBookadd, "field 'mTvBookadd'", TextView.class);
    tvBookaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadMode, "field 'mTvBookReadMode' and method 'onBottomBarClick'");
    target.mTvBookReadMode = Utils.castView(view, R.id.tvBookReadMode, "field 'mTvBookReadMode'", TextView.class);
    tvBookReadModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookReadSettings, "field 'mTvBookReadSettings' and method 'onBottomBarClick'");
    target.mTvBookReadSettings = Utils.castView(view, R.id.tvBookReadSettings, "field 'mTvBookReadSettings'", TextView.class);
    tvBookReadSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Containers for the chapter and bookmark lists inside the drawer; neither takes clicks.
    target.mListPChild = Utils.findRequiredViewAsType(source, R.id.list_p_child, "field 'mListPChild'", LinearLayout.class);
    // Cast to LinearLayout, not RecyclerView, so the view at this ID must be a LinearLayout or
    // binding throws.
    target.mChapterlistRecyclerViewP = Utils.findRequiredViewAsType(source, R.id.chapterlistRecyclerView_p, "field 'mChapterlistRecyclerViewP'", LinearLayout.class);
    // The chapter and bookmark tabs send their clicks to the bottom-bar handler as well.
    view = Utils.findRequiredView(source, R.id.chapter_top, "field 'mChapterTop' and method 'onBottomBarClick'");
    target.mChapterTop = Utils.castView(view, R.id.chapter_top, "field 'mChapterTop'", TextView.class);
    chapterTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_top, "field 'mMarkTop' and method 'onBottomBarClick'");
    target.mMarkTop = Utils.castView(view, R.id.mark_top, "field 'mMarkTop'", TextView.class);
    markTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Chapter count label, bound for display only.
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.chapter_num, "field 'mChapterNum'", TextView.class);
    // Order toggle bound as an ImageView with a click listener; it is the last clickable view
    // bound.
    view = Utils.findRequiredView(source, R.id.chapter_order, "field 'mChapterOrder' and method 'onBottomBarClick'");
    target.mChapterOrder = Utils.castView(view, R.id.chapter_order, "field 'mChapterOrder'", ImageView.class);
    chapterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Lists for the chapters and bookmarks; their adapters and item clicks are not set up here.
    target.mChapterlistRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapterlistRecyclerView, "field 'mChapterlistRecyclerView'", RecyclerView.class);
    target.mMarklistRecyclerView = Utils.findRequiredViewAsType(source, R.id.marklistRecyclerView, "field 'mMarklistRecyclerView'", RecyclerView.class);
    // Project-specific draggable view, bound by type only.
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.float_view, "field 'mFloatView'", DraggableFloatView.class);
    // Frame for banner ads; like every other lookup, a missing item_banner ID fails the whole
    // binding.
    target.mAdBannerContainer = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mAdBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before this.target is set to null, so the clearing below
    // still reaches the activity.
    ReadActivity2 target = this.target;
    // A second call finds target already null and throws instead of dereferencing the view fields,
    // which were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field that the constructor set, 36 in all, so the activity no longer
    // points at the detached views.
    target.mReadDlSlide = null;
    target.mReadBgLl = null;
    target.mAdViewGroup = null;
    target.mReadAblTopMenu = null;
    target.mIvBack = null;
    target.mTvBookReadTocTitle = null;
    target.mIvUserVipGuidBt = null;
    target.mIvUserVipLogo = null;
    target.mTvBookReadIntroduce = null;
    target.mTvBookReadReading = null;
    target.mTvBookReadMore = null;
    target.mPvPage = null;
    target.mReadLlBottomMenu = null;
    target.mReadTvPageTip = null;
    target.mReadTvPreChapter = null;
    target.mReadSbChapterProgress = null;
    target.mReadTvNextChapter = null;
    target.mBottomLine = null;
    target.mTvBookReadTocV = null;
    target.mTvBookaddV = null;
    target.mTvBookReadModeV = null;
    target.mTvBookReadSettingsV = null;
    target.mTvBookReadToc = null;
    target.mTvBookadd = null;
    target.mTvBookReadMode = null;
    target.mTvBookReadSettings = null;
    target.mListPChild = null;
    target.mChapterlistRecyclerViewP = null;
    target.mChapterTop = null;
    target.mMarkTop = null;
    target.mChapterNum = null;
    target.mChapterOrder = null;
    target.mChapterlistRecyclerView = null;
    target.mMarklistRecyclerView = null;
    target.mFloatView = null;
    target.mAdBannerContainer = null;

    // Removes each listener before dropping the view, because every listener captures the
    // activity; otherwise a view that outlives the activity would keep it reachable through its
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    userVipGuidBtView.setOnClickListener(null);
    userVipGuidBtView = null;
    tvBookReadIntroduceView.setOnClickListener(null);
    tvBookReadIntroduceView = null;
    tvBookReadReadingView.setOnClickListener(null);
    tvBookReadReadingView = null;
    tvBookReadMoreView.setOnClickListener(null);
    tvBookReadMoreView = null;
    readTvPreChapterView.setOnClickListener(null);
    readTvPreChapterView = null;
    readTvNextChapterView.setOnClickListener(null);
    readTvNextChapterView = null;
    tvBookReadTocVView.setOnClickListener(null);
    tvBookReadTocVView = null;
    tvBookaddVView.setOnClickListener(null);
    tvBookaddVView = null;
    tvBookReadModeVView.setOnClickListener(null);
    tvBookReadModeVView = null;
    tvBookReadSettingsVView.setOnClickListener(null);
    tvBookReadSettingsVView = null;
    tvBookReadTocView.setOnClickListener(null);
    tvBookReadTocView = null;
    tvBookaddView.setOnClickListener(null);
    tvBookaddView = null;
    tvBookReadModeView.setOnClickListener(null);
    tvBookReadModeView = null;
    tvBookReadSettingsView.setOnClickListener(null);
    tvBookReadSettingsView = null;
    chapterTopView.setOnClickListener(null);
    chapterTopView = null;
    markTopView.setOnClickListener(null);
    markTopView = null;
    // The last of the 18 clickable views, matching the set that received listeners in the
    // constructor.
    chapterOrderView.setOnClickListener(null);
    chapterOrderView = null;
  }
}
