/*
 * Binds the reader fragment's inflated layout to the fragment's view fields and wires its
 * clickable views. The constructor looks up each view by resource id in the source tree, casts it
 * to the field's type and stores it on the target. For clickable views it also attaches a
 * debounced listener that hands the clicked view to the target: six views go to onTopBarClick and
 * seventeen to onBottomBarClick, so those handlers must tell callers apart by view id. The same
 * clickable views are kept in this object's own fields so unbind can detach their listeners.
 * unbind reverses the binding and may run once per instance.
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

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment keeps this object after binding and calls
 * unbind when its views are destroyed.
 */
public class UUBookReaderPagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private UUBookReaderPagerFragment target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove that
   * listener. A view bound without a listener has no entry here.
   */
  private View ivBackView;
  private View userVipGuidBtView;
  private View tvWebFilterBtnView;
  private View tvBookReadIntroduceView;
  private View tvBookReadReadingView;
  private View tvBookReadMoreView;
  private View readTvPreChapterView;
  private View readTvNextChapterView;
  private View tvBookPreChapterVView;
  private View tvBookNextChapterVView;
  private View tvBookPreChapterView;
  private View tvBookNextChapterView;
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
   * Must run on the UI thread with the fully inflated view tree as source. Any id missing from the
   * layout, or a view of the wrong class, makes the lookup throw at once, so the fragment never
   * holds a partly bound set of fields.
   */
  @UiThread
  public UUBookReaderPagerFragment_ViewBinding(final UUBookReaderPagerFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first fetched as a plain View, then cast,
    // then remembered and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text only names
    // the field in the error message if the view is missing or has another type.
    target.mReadDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mReadDlSlide'", DrawerLayout.class);
    target.mReadBgLl = Utils.findRequiredViewAsType(source, R.id.read_theme_bg_ll, "field 'mReadBgLl'", RelativeLayout.class);
    // The ad container's class comes from the ad SDK, so the layout must declare that exact widget
    // under this id or the cast fails.
    target.mAdViewGroup = Utils.findRequiredViewAsType(source, R.id.ad_view_group, "field 'mAdViewGroup'", NativeAdContainer.class);
    target.mReadAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mReadAblTopMenu'", RelativeLayout.class);
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding needs this id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onTopBarClick'");
    // Cast separately from the lookup because the untyped View is also needed below for the
    // listener and the unbind field.
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    // Saved before the listener is attached so unbind can later find the same view even after the
    // target's field is cleared.
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it, and that state is shared by all such listeners. A fast double tap, even across two of
    // these buttons, therefore reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment alive until
        // unbind clears this listener.
        target.onTopBarClick(p0);
      }
    });
    // Title text view only; it gets no click handling.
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
    // The web menu, its title and filter button are bound like every other field, so the layout
    // must contain them even when the web menu is not shown.
    target.web_view_menu = Utils.findRequiredViewAsType(source, R.id.web_view_menu, "field 'web_view_menu'", RelativeLayout.class);
    target.et_web_title = Utils.findRequiredViewAsType(source, R.id.et_web_title, "field 'et_web_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_web_filter_btn, "field 'tv_web_filter_btn' and method 'onTopBarClick'");
    target.tv_web_filter_btn = Utils.castView(view, R.id.tv_web_filter_btn, "field 'tv_web_filter_btn'", TextView.class);
    tvWebFilterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopBarClick(p0);
      }
    });
    // The introduce, reading and more icons are bound as ImageView although their field names
    // start with tv.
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
    // From here on, clickable views forward to onBottomBarClick instead of onTopBarClick.
    target.mReadLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mReadLlBottomMenu'", LinearLayout.class);
    target.mReadTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mReadTvPageTip'", TextView.class);
    // The previous and next chapter controls on either side of the progress bar are TextViews and
    // share one handler with the rest of the bottom bar.
    view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'mReadTvPreChapter' and method 'onBottomBarClick'");
    target.mReadTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'mReadTvPreChapter'", TextView.class);
    readTvPreChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // The chapter seek bar gets no listener here; any progress listener has to be attached by the
    // fragment itself.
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
    // The _v variants are ImageViews bound alongside TextView controls of similar names. Both sets
    // exist in the layout and both forward to the same handler.
    view = Utils.findRequiredView(source, R.id.tvBookPreChapter_v, "field 'tvBookPreChapter_v' and method 'onBottomBarClick'");
    target.tvBookPreChapter_v = Utils.castView(view, R.id.tvBookPreChapter_v, "field 'tvBookPreChapter_v'", ImageView.class);
    tvBookPreChapterVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookNextChapter_v, "field 'tvBookNextChapter_v' and method 'onBottomBarClick'");
    target.tvBookNextChapter_v = Utils.castView(view, R.id.tvBookNextChapter_v, "field 'tvBookNextChapter_v'", ImageView.class);
    tvBookNextChapterVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Another pair of previous and next chapter TextViews, with separate ids from
    // read_tv_pre_chapter and read_tv_next_chapter.
    view = Utils.findRequiredView(source, R.id.tvBookPreChapter, "field 'tvBookPreChapter' and method 'onBottomBarClick'");
    target.tvBookPreChapter = Utils.castView(view, R.id.tvBookPreChapter, "field 'tvBookPreChapter'", TextView.class);
    tvBookPreChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBookNextChapter, "field 'tvBookNextChapter' and method 'onBottomBarClick'");
    target.tvBookNextChapter = Utils.castView(view, R.id.tvBookNextChapter, "field 'tvBookNextChapter'", TextView.class);
    tvBookNextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Kept as a plain View because no cast was requested for this field.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    // The icon (_v) and text versions of the table-of-contents, add, mode and settings controls
    // are all bound. Each has its own id, so onBottomBarClick receives distinct views for each of
    // them.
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
    // Containers of the slide-out chapter and bookmark list; they are not clickable.
    target.mListPChild = Utils.findRequiredViewAsType(source, R.id.list_p_child, "field 'mListPChild'", LinearLayout.class);
    // Despite the RecyclerView in its id, this view is cast to LinearLayout, so the layout must
    // use a LinearLayout under this id.
    target.mChapterlistRecyclerViewP = Utils.findRequiredViewAsType(source, R.id.chapterlistRecyclerView_p, "field 'mChapterlistRecyclerViewP'", LinearLayout.class);
    // The chapter and bookmark tab headers and the sort-order icon also route to onBottomBarClick.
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
    // Chapter count label, display only.
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.chapter_num, "field 'mChapterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chapter_order, "field 'mChapterOrder' and method 'onBottomBarClick'");
    target.mChapterOrder = Utils.castView(view, R.id.chapter_order, "field 'mChapterOrder'", ImageView.class);
    chapterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomBarClick(p0);
      }
    });
    // Both lists are only bound here; adapters and layout managers are set by the fragment.
    target.mChapterlistRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapterlistRecyclerView, "field 'mChapterlistRecyclerView'", RecyclerView.class);
    target.mMarklistRecyclerView = Utils.findRequiredViewAsType(source, R.id.marklistRecyclerView, "field 'mMarklistRecyclerView'", RecyclerView.class);
    target.mAdBannerContainer = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'mAdBannerContainer'", FrameLayout.class);
    // The last lookup casts to the custom pager view type. Every earlier lookup must succeed
    // before this line runs.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", UUBookReaderPagerControllor.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method, so the listener
   * removal below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the work starts.
    UUBookReaderPagerFragment target = this.target;
    // A second unbind, or one after target was cleared, throws rather than dereferencing null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer refers to the fragment even if a later step throws.
    this.target = null;

    // Every field assigned in the constructor is set to null so the fragment holds no views after
    // its view is destroyed.
    target.mReadDlSlide = null;
    target.mReadBgLl = null;
    target.mAdViewGroup = null;
    target.mReadAblTopMenu = null;
    target.mIvBack = null;
    target.mTvBookReadTocTitle = null;
    target.mIvUserVipGuidBt = null;
    target.web_view_menu = null;
    target.et_web_title = null;
    target.tv_web_filter_btn = null;
    target.mTvBookReadIntroduce = null;
    target.mTvBookReadReading = null;
    target.mTvBookReadMore = null;
    target.mReadLlBottomMenu = null;
    target.mReadTvPageTip = null;
    target.mReadTvPreChapter = null;
    target.mReadSbChapterProgress = null;
    target.mReadTvNextChapter = null;
    target.tvBookPreChapter_v = null;
    target.tvBookNextChapter_v = null;
    target.tvBookPreChapter = null;
    target.tvBookNextChapter = null;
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
    target.mAdBannerContainer = null;
    target.view_pager = null;

    // Removing each listener drops the anonymous listener and its captured fragment reference from
    // the view. A view that outlives the fragment then cannot call back into it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    userVipGuidBtView.setOnClickListener(null);
    userVipGuidBtView = null;
    tvWebFilterBtnView.setOnClickListener(null);
    tvWebFilterBtnView = null;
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
    tvBookPreChapterVView.setOnClickListener(null);
    tvBookPreChapterVView = null;
    tvBookNextChapterVView.setOnClickListener(null);
    tvBookNextChapterVView = null;
    tvBookPreChapterView.setOnClickListener(null);
    tvBookPreChapterView = null;
    tvBookNextChapterView.setOnClickListener(null);
    tvBookNextChapterView = null;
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
    // The last remembered view, chapter order, is detached the same way, which leaves all
    // twenty-three listener fields null.
    chapterOrderView.setOnClickListener(null);
    chapterOrderView = null;
  }
}
