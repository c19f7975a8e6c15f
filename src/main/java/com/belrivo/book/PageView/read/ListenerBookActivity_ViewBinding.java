/*
 * Finds the views of a ListenerBookActivity layout by resource id, stores them in the activity's
 * fields, and attaches click listeners that forward to the activity's onViewClicked or
 * onCloseViewClicked. The constructor does every lookup once, in order, and stops at the first id
 * that is missing or whose view is not of the expected type. Views that carry a listener are also
 * kept in this object's own fields so unbind can detach those listeners later. The target
 * reference is the only state shared between construction and unbind, and each instance can be
 * unbound once.
 */
package com.belrivo.book.PageView.read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.belrivo.framework.widget.TopToBottomFinishLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.galsanex.main.R;

/**
 * As a ButterKnife Unbinder, whoever creates it keeps the instance and calls unbind to release
 * every view reference it set on the activity.
 */
public class ListenerBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and treats that null as the
   * sign that bindings were already cleared.
   */
  private ListenerBookActivity target;

  /**
   * Clicked views are kept here, apart from the activity's typed fields, because unbind must
   * remove their listeners after it has nulled the target fields. The six close and shadwn views
   * have no activity field at all and can be reached only through these.
   */
  private View mListenerBookHideView;
  private View mListenerBookStopView;
  private View mBookReadVolumeBtnView;
  private View mBookReadTimerBtnView;
  private View mBookReadTextBtnView;
  private View mMultipleBtnLlView;
  private View mBookReadPervBtnView;
  private View mBookReadPlayBtnView;
  private View mBookReadNextBtnView;
  private View mBookReadListBtnView;
  private View mClosePlayListBtnView;
  private View mCloseSoundListBtnView;
  private View mCloseTimerBtnView;
  private View mShadwnPlayListView;
  private View mShadwnSoundView;
  private View mShadwnTimerView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole activity view tree;
   * the content view has to be in place already or the required lookups fail.
   */
  @UiThread
  public ListenerBookActivity_ViewBinding(ListenerBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field or method from its description
   * string, if the id is absent from source. A layout missing any of these ids stops construction
   * at that point, with the earlier fields already assigned on target.
   */
  @UiThread
  public ListenerBookActivity_ViewBinding(final ListenerBookActivity target, View source) {
    this.target = target;

    // Reused holder for each view that gets a click listener: it is looked up untyped first, so
    // the same object can be cast into the activity field and also stored in this binding.
    View view;
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.topToBottomFinishLayout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    view = Utils.findRequiredView(source, R.id.listener_book_hide, "field 'mListenerBookHide' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView and uses the description in the
    // message; the untyped reference is kept on the next line for unbind.
    target.mListenerBookHide = Utils.castView(view, R.id.listener_book_hide, "field 'mListenerBookHide'", ImageView.class);
    mListenerBookHideView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so a second tap on any bound view before that post runs is
    // dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners before the close group call the same onViewClicked, so the activity
        // has to tell these buttons apart by the clicked view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listener_book_stop, "field 'mListenerBookStop' and method 'onViewClicked'");
    target.mListenerBookStop = Utils.castView(view, R.id.listener_book_stop, "field 'mListenerBookStop'", ImageView.class);
    mListenerBookStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views without a listener are found and cast in one step and need no extra field
    // here, because unbind only has to null them on the target.
    target.mListenerBookTitle = Utils.findRequiredViewAsType(source, R.id.listener_book_title, "field 'mListenerBookTitle'", TextView.class);
    target.mListenerBookPicBig = Utils.findRequiredViewAsType(source, R.id.listener_book_pic_big, "field 'mListenerBookPicBig'", ImageView.class);
    target.mListenerBookAuthor = Utils.findRequiredViewAsType(source, R.id.listener_book_author, "field 'mListenerBookAuthor'", TextView.class);
    target.mListenerBookPic = Utils.findRequiredViewAsType(source, R.id.listener_book_pic, "field 'mListenerBookPic'", ImageView.class);
    target.mListenerBookChapterName = Utils.findRequiredViewAsType(source, R.id.listener_book_chapter_name, "field 'mListenerBookChapterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_read_volume_btn, "field 'mBookReadVolumeBtn' and method 'onViewClicked'");
    target.mBookReadVolumeBtn = Utils.castView(view, R.id.book_read_volume_btn, "field 'mBookReadVolumeBtn'", TextView.class);
    mBookReadVolumeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_timer_btn, "field 'mBookReadTimerBtn' and method 'onViewClicked'");
    // The timer and list buttons are bound as LinearLayout; if the layout changes them to another
    // widget type, castView throws here.
    target.mBookReadTimerBtn = Utils.castView(view, R.id.book_read_timer_btn, "field 'mBookReadTimerBtn'", LinearLayout.class);
    mBookReadTimerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetTimeTips = Utils.findRequiredViewAsType(source, R.id.set_time_tips, "field 'mSetTimeTips'", TextView.class);
    // Two separate CountdownView instances are bound: count_time here and remind_time in the timer
    // panel further down.
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'mCountdownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.book_read_text_btn, "field 'mBookReadTextBtn' and method 'onViewClicked'");
    target.mBookReadTextBtn = Utils.castView(view, R.id.book_read_text_btn, "field 'mBookReadTextBtn'", TextView.class);
    mBookReadTextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBookReadPlaySeekbar = Utils.findRequiredViewAsType(source, R.id.book_read_play_seekbar, "field 'mBookReadPlaySeekbar'", IndicatorSeekBar.class);
    target.mReadPlayProgress = Utils.findRequiredViewAsType(source, R.id.read_play_progress, "field 'mReadPlayProgress'", TextView.class);
    // The click listener sits on mMultipleBtnLl, while the TextView mMultipleBtn found next gets
    // none, so onViewClicked receives the LinearLayout as the clicked view.
    view = Utils.findRequiredView(source, R.id.multiple_btn_ll, "field 'mMultipleBtnLl' and method 'onViewClicked'");
    target.mMultipleBtnLl = Utils.castView(view, R.id.multiple_btn_ll, "field 'mMultipleBtnLl'", LinearLayout.class);
    mMultipleBtnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultipleBtn = Utils.findRequiredViewAsType(source, R.id.multiple_btn, "field 'mMultipleBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_read_perv_btn, "field 'mBookReadPervBtn' and method 'onViewClicked'");
    target.mBookReadPervBtn = Utils.castView(view, R.id.book_read_perv_btn, "field 'mBookReadPervBtn'", ImageView.class);
    mBookReadPervBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_play_btn, "field 'mBookReadPlayBtn' and method 'onViewClicked'");
    target.mBookReadPlayBtn = Utils.castView(view, R.id.book_read_play_btn, "field 'mBookReadPlayBtn'", ImageView.class);
    mBookReadPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_next_btn, "field 'mBookReadNextBtn' and method 'onViewClicked'");
    target.mBookReadNextBtn = Utils.castView(view, R.id.book_read_next_btn, "field 'mBookReadNextBtn'", ImageView.class);
    mBookReadNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_list_btn, "field 'mBookReadListBtn' and method 'onViewClicked'");
    target.mBookReadListBtn = Utils.castView(view, R.id.book_read_list_btn, "field 'mBookReadListBtn'", LinearLayout.class);
    mBookReadListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play list, sound list and timer panels are each bound as a frame, a LinearLayout and
    // their content views; none get listeners here, and their closing is wired below.
    target.mPlayListFrame = Utils.findRequiredViewAsType(source, R.id.play_list_frame, "field 'mPlayListFrame'", FrameLayout.class);
    target.mPlayListLl = Utils.findRequiredViewAsType(source, R.id.play_list_ll, "field 'mPlayListLl'", LinearLayout.class);
    target.mPlayListCount = Utils.findRequiredViewAsType(source, R.id.play_list_count, "field 'mPlayListCount'", TextView.class);
    target.mPlayListRecyclerView = Utils.findRequiredViewAsType(source, R.id.play_list_recyclerView, "field 'mPlayListRecyclerView'", RecyclerView.class);
    target.mSoundListFrame = Utils.findRequiredViewAsType(source, R.id.sound_list_frame, "field 'mSoundListFrame'", FrameLayout.class);
    target.mSoundListLl = Utils.findRequiredViewAsType(source, R.id.sound_list_ll, "field 'mSoundListLl'", LinearLayout.class);
    target.mSoundListRecyclerView = Utils.findRequiredViewAsType(source, R.id.sound_list_recyclerView, "field 'mSoundListRecyclerView'", RecyclerView.class);
    target.mTimerFrame = Utils.findRequiredViewAsType(source, R.id.timer_frame, "field 'mTimerFrame'", FrameLayout.class);
    target.mTimerLl = Utils.findRequiredViewAsType(source, R.id.timer_ll, "field 'mTimerLl'", LinearLayout.class);
    target.mRemindTime = Utils.findRequiredViewAsType(source, R.id.remind_time, "field 'mRemindTime'", CountdownView.class);
    target.mTimerSeekBar = Utils.findRequiredViewAsType(source, R.id.timer_seekbar, "field 'mTimerSeekBar'", IndicatorSeekBar.class);
    // From here on, views are bound only for clicks, with no activity field, and all six route to
    // onCloseViewClicked instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.close_play_list_btn, "method 'onCloseViewClicked'");
    mClosePlayListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_sound_list_btn, "method 'onCloseViewClicked'");
    mCloseSoundListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_timer_btn, "method 'onCloseViewClicked'");
    mCloseTimerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked(p0);
      }
    });
    // The three shadwn views share the onCloseViewClicked handler with the close buttons, so that
    // one method receives six different views.
    view = Utils.findRequiredView(source, R.id.shadwn_play_list, "method 'onCloseViewClicked'");
    mShadwnPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadwn_sound, "method 'onCloseViewClicked'");
    mShadwnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadwn_timer, "method 'onCloseViewClicked'");
    mShadwnTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerBookActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step here throws, a repeated call still fails the check
    // above.
    this.target = null;

    // Every typed view field assigned in the constructor is reset on the activity; after unbind
    // those fields read as null.
    target.mFinishLayout = null;
    target.mListenerBookHide = null;
    target.mListenerBookStop = null;
    target.mListenerBookTitle = null;
    target.mListenerBookPicBig = null;
    target.mListenerBookAuthor = null;
    target.mListenerBookPic = null;
    target.mListenerBookChapterName = null;
    target.mBookReadVolumeBtn = null;
    target.mBookReadTimerBtn = null;
    target.mSetTimeTips = null;
    target.mCountdownView = null;
    target.mBookReadTextBtn = null;
    target.mBookReadPlaySeekbar = null;
    target.mReadPlayProgress = null;
    target.mMultipleBtnLl = null;
    target.mMultipleBtn = null;
    target.mBookReadPervBtn = null;
    target.mBookReadPlayBtn = null;
    target.mBookReadNextBtn = null;
    target.mBookReadListBtn = null;
    target.mPlayListFrame = null;
    target.mPlayListLl = null;
    target.mPlayListCount = null;
    target.mPlayListRecyclerView = null;
    target.mSoundListFrame = null;
    target.mSoundListLl = null;
    target.mSoundListRecyclerView = null;
    target.mTimerFrame = null;
    target.mTimerLl = null;
    target.mRemindTime = null;
    target.mTimerSeekBar = null;

    // Listeners are detached before the references are dropped. Each listener holds the activity
    // as target, so a view that outlives this call would otherwise keep forwarding clicks to it.
    mListenerBookHideView.setOnClickListener(null);
    mListenerBookHideView = null;
    mListenerBookStopView.setOnClickListener(null);
    mListenerBookStopView = null;
    mBookReadVolumeBtnView.setOnClickListener(null);
    mBookReadVolumeBtnView = null;
    mBookReadTimerBtnView.setOnClickListener(null);
    mBookReadTimerBtnView = null;
    mBookReadTextBtnView.setOnClickListener(null);
    mBookReadTextBtnView = null;
    mMultipleBtnLlView.setOnClickListener(null);
    mMultipleBtnLlView = null;
    mBookReadPervBtnView.setOnClickListener(null);
    mBookReadPervBtnView = null;
    mBookReadPlayBtnView.setOnClickListener(null);
    mBookReadPlayBtnView = null;
    mBookReadNextBtnView.setOnClickListener(null);
    mBookReadNextBtnView = null;
    mBookReadListBtnView.setOnClickListener(null);
    mBookReadListBtnView = null;
    mClosePlayListBtnView.setOnClickListener(null);
    mClosePlayListBtnView = null;
    mCloseSoundListBtnView.setOnClickListener(null);
    mCloseSoundListBtnView = null;
    mCloseTimerBtnView.setOnClickListener(null);
    mCloseTimerBtnView = null;
    mShadwnPlayListView.setOnClickListener(null);
    mShadwnPlayListView = null;
    mShadwnSoundView.setOnClickListener(null);
    mShadwnSoundView = null;
    mShadwnTimerView.setOnClickListener(null);
    mShadwnTimerView = null;
  }
}
