/*
 * Drives the full-screen "listen to book" player, in which ListenerBookService does the playback
 * and this activity shows its state and forwards user input to it. initData first builds the
 * chapter list, speaker list and both seek bars. It then starts and binds the service, and once
 * the binder arrives it asks the service to play the chapter named in the launch intent. EventBus
 * handlers, run on the main thread, redraw the cover, chapter list, progress, timer, speaker and
 * play button from incoming events. Taps call methods on mService, which is set only once the
 * service is connected. isFinishService decides whether onDestroy shuts playback down or leaves
 * the started service running, and isScreenOn keeps pay and error dialogs from opening while the
 * screen is off.
 */
package com.belrivo.book.PageView.read;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.ChapterListAdapter;
import com.belrivo.book.Adapter.BookAdapter.SoundListAdapter;
import com.belrivo.book.PageView.read.dialog.BookPayDialog;
import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterContentResponse;
import com.belrivo.book.readveiw.listener.event.ChapterChangedEvent;
import com.belrivo.book.readveiw.listener.event.ChapterContentEvent;
import com.belrivo.book.readveiw.listener.event.ListenSettingEvent;
import com.belrivo.book.readveiw.listener.event.ListenerEvent;
import com.belrivo.book.readveiw.listener.event.PlayListEvent;
import com.belrivo.book.readveiw.listener.event.ReadProgressEvent;
import com.belrivo.book.readveiw.listener.event.TimeChangedEvent;
import com.belrivo.book.readveiw.listener.event.UpdateBookEvent;
import com.belrivo.book.readveiw.listener.listener.JobHandlerService;
import com.belrivo.book.readveiw.listener.listener.ListenerBookService;
import com.belrivo.book.readveiw.listener.listener.RemoteService;
import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.DataHolder;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.RxUtils;
import com.belrivo.framework.utils.StatusBarUtil;
import com.belrivo.framework.widget.TopToBottomFinishLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.galsanex.main.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenerBookActivity extends BaseActivity implements TopToBottomFinishLayout.OnFinishListener
 {

     private static final String TAG = "ListenerBookActivity";

     @BindView(R.id.listener_book_title)
    TextView mListenerBookTitle;
    @BindView(R.id.topToBottomFinishLayout)
    TopToBottomFinishLayout mFinishLayout;
    @BindView(R.id.listener_book_stop)
    ImageView mListenerBookStop;
    @BindView(R.id.listener_book_pic_big)
    ImageView mListenerBookPicBig;
    @BindView(R.id.listener_book_author)
    TextView mListenerBookAuthor;
    @BindView(R.id.listener_book_hide)
    ImageView mListenerBookHide;
    @BindView(R.id.listener_book_chapter_name)
    TextView mListenerBookChapterName;
    @BindView(R.id.read_play_progress)
    TextView mReadPlayProgress;
    @BindView(R.id.book_read_play_seekbar)
    IndicatorSeekBar mBookReadPlaySeekbar;
    @BindView(R.id.book_read_perv_btn)
    ImageView mBookReadPervBtn;
    @BindView(R.id.book_read_play_btn)
    ImageView mBookReadPlayBtn;
    @BindView(R.id.book_read_next_btn)
    ImageView mBookReadNextBtn;

    @BindView(R.id.book_read_list_btn)
    LinearLayout mBookReadListBtn;
    @BindView(R.id.book_read_text_btn)
    TextView mBookReadTextBtn;
    @BindView(R.id.book_read_volume_btn)
    TextView mBookReadVolumeBtn;
    @BindView(R.id.book_read_timer_btn)
    LinearLayout mBookReadTimerBtn;
    @BindView(R.id.multiple_btn)
    TextView mMultipleBtn;
    @BindView(R.id.multiple_btn_ll)
    LinearLayout mMultipleBtnLl;
    @BindView(R.id.sound_list_frame)
    FrameLayout mSoundListFrame;
    @BindView(R.id.sound_list_recyclerView)
    RecyclerView mSoundListRecyclerView;
    @BindView(R.id.sound_list_ll)
    LinearLayout mSoundListLl;
    @BindView(R.id.play_list_count)
    TextView mPlayListCount;
    @BindView(R.id.play_list_recyclerView)
    RecyclerView mPlayListRecyclerView;
    @BindView(R.id.play_list_ll)
    LinearLayout mPlayListLl;
    @BindView(R.id.play_list_frame)
    FrameLayout mPlayListFrame;
    @BindView(R.id.set_time_tips)
    TextView mSetTimeTips;
    @BindView(R.id.remind_time)
    CountdownView mRemindTime;
    @BindView(R.id.count_time)
    CountdownView mCountdownView;
    @BindView(R.id.timer_seekbar)
    IndicatorSeekBar mTimerSeekBar;
    @BindView(R.id.timer_ll)
    LinearLayout mTimerLl;
    @BindView(R.id.timer_frame)
    FrameLayout mTimerFrame;
    @BindView(R.id.listener_book_pic)
    ImageView mListenerBookPic;

     /**
      * Chapter list in the play-list panel; its highlighted row is moved by updatePlayList and
      * onChapterChanged.
      */
     private ChapterListAdapter mPlayListAdapter;
     private SoundListAdapter mSoundListAdapter;

     /**
      * Slide-in and slide-out animations, loaded lazily by initAnim and shared by all three bottom
      * panels.
      */
     private Animation mBottomInAnim;
     private Animation mBottomOutAnim;

     /**
      * Set only in onServiceConnected; until then it is null.
      */
     private ListenerBookService mService;
     /**
      * Created in startScreenBroadcastReceiver and unregistered in onDestroy.
      */
     private ScreenBroadcastReceiver mScreenReceiver;
     /**
      * When true, onDestroy calls closeListenerBook on the service. The stop button and the pay
      * dialog's close action set it. Hiding the player clears it, and swiping away or opening the
      * text reader leaves it as it is, so that playback keeps running in the started service after
      * this screen is gone.
      */
     private boolean isFinishService = false;

     /**
      * Casts the binder to ListenerBookService.MyBinder to reach the service instance, then starts
      * playback through updateBindServiceView. Playback therefore begins only after the connection
      * exists.
      */
     private ServiceConnection sc = new ServiceConnection() {
         @Override
         public void onServiceConnected(ComponentName name, IBinder service) {
             LogUtils.d(TAG, "onServiceConnected");
             mService = ((ListenerBookService.MyBinder) service).getService();
             updateBindServiceView();
         }

         @Override
         public void onServiceDisconnected(ComponentName arg0) {
             // Only logs; mService keeps its last reference.
             LogUtils.d(TAG, "onServiceDisconnected");
         }
     };

     /**
      * Starts the service before binding it so that it keeps running after unbindService in
      * onDestroy; a bound-only service would stop with the activity. RemoteService is started in
      * both branches. The two branches differ only in that JobHandlerService is started on
      * Lollipop and later.
      */
     private void bindServiceConnection() {
         LogUtils.d(TAG, "bindServiceConnection");
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             ListenerBookActivity.this.startService(new Intent(ListenerBookActivity.this, ListenerBookService.class));
             ListenerBookActivity.this.bindService(new Intent(ListenerBookActivity.this, ListenerBookService.class),
                     sc, Context.BIND_AUTO_CREATE);
             startService(new Intent(ListenerBookActivity.this, RemoteService.class));

             Intent i = new Intent();
             i.setClass(this, JobHandlerService.class);
             startService(i);
         } else {
             ListenerBookActivity.this.startService(new Intent(ListenerBookActivity.this, ListenerBookService.class));
             ListenerBookActivity.this.bindService(new Intent(ListenerBookActivity.this, ListenerBookService.class),
                     sc, Context.BIND_AUTO_CREATE);
             startService(new Intent(ListenerBookActivity.this, RemoteService.class));
         }

     }

     @Override
     protected void initSystemBarTint() {
         // Hides the navigation bar and makes the status bar transparent over the cover image.
         hideNavigationBarStatusBar();
         StatusBarUtil.setTransparentForImageView(ListenerBookActivity.this, null);
         StatusBarUtil.setStatusBarMode(this, true);
     }

     @Override
     protected boolean isNeedFloatView() {
         return false;
     }


     @Override
     public int getLayoutId() {
         return R.layout.layout_read_audio_play;
     }

     @Override
     public void initData(Bundle savedInstanceState) {
         LogUtils.d(TAG, "onCreate");
         initPlayListView();
         initSoundListView();
         initBookReadSeekBar();
         initTimeRangeSeekBar();
         mFinishLayout.setOnFinishListener(this);

         bindServiceConnection();
         startScreenBroadcastReceiver();
     }

     /**
      * Reads the book, the start chapter position (default 0) and the page position (default -1)
      * from the intent. Together with the chapter list that DataHolder holds under the book id,
      * these are handed to playAppointChapter.
      */
     private void updateBindServiceView() {
         // 更新书籍
         CollBookBean book = getIntent().getParcelableExtra("recommendBooksBean");
         // The chapter list is taken out of DataHolder with remove, keyed by the book id, and cast
         // to a chapter list without a check.
         book.setBookChapters((List<Charpter>) DataHolder.getInstance().remove(book.getBookid()));
         int position = getIntent().getIntExtra("position", 0);
         int targetPos = getIntent().getIntExtra("pagePosition", -1);

         mService.playAppointChapter(book, position, targetPos);
     }

     private void initPlayListView() {
         // The count shows 0 until the first PlayListEvent arrives.
         mPlayListCount.setText(getString(R.string.book_detail_post_count, 0));
         LinearLayoutManager layoutManager = new LinearLayoutManager(this);
         mPlayListRecyclerView.setLayoutManager(layoutManager);
         mPlayListAdapter = new ChapterListAdapter(R.layout.item_book_listen_chapter_list);
         mPlayListAdapter.bindToRecyclerView(mPlayListRecyclerView);
         mPlayListRecyclerView.setAdapter(mPlayListAdapter);
         // 点击章节后拉取内容再跳转
         mPlayListRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                 @Override
                 public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                     togglePlayListView();
                     final Charpter item = mPlayListAdapter.getItem(position);
                     onBookPay(item, position);
                 }
             }
         );
     }

     /**
      * Fetches one chapter's content from the server, bound to this activity's lifecycle. Code "0"
      * means the content came back: it is saved to BookCacheManager and the service then skips to
      * pos. Codes 30001 and 30002 open the pay dialog. Any other code does nothing, and a network
      * failure opens the retry dialog.
      */
     private void onBookPay(final Charpter charpter, final int pos) {
         ApiMangerClient.QueryBookCharpterContentRequest(charpter.getChapterid(), charpter.getBookid()).compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getApiTransformer())
                 .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getScheduler())
                 .compose(bindToLifecycle())
                 .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterContentResponse.Body>>() {
                     @Override
                     public void onFailure(NetError error) {
                         onBookChapterContentError(charpter, error);
                     }

                     @Override
                     public void onNext(final DataResponse<QueryBookCharpterContentResponse.Body> response) {
                         final String code = response.code;
                         LogUtils.d("ListenerBookActivity", " code:  " + code);
                         if ("0".equals(code)) {
                             // Saving the content and checking the cache run inside a Single. The
                             // resulting boolean is ignored, because the observer below skips to
                             // the chapter on success and on error alike.
                             Single.create(new SingleOnSubscribe<Boolean>() {
                                 @Override
                                 public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                                     BookCacheManager.getInstance().saveChapterInfo(charpter.getBookid(), charpter.getChapterid(), response.body.content);
                                     if (BookCacheManager.getInstance().isChapterCached(charpter.getBookid(), charpter.getChapterid())) {
                                         emitter.onSuccess(true);
                                     } else {
                                         emitter.onSuccess(false);
                                     }
                                 }
                             }).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<Boolean>() {
                                 @Override
                                 public void onSubscribe(Disposable d) {

                                 }

                                 @Override
                                 public void onSuccess(Boolean value) {
                                     mService.skitChapter(pos);
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     mService.skitChapter(pos);
                                 }
                             });
                         } else if ("30001".equals(code) || "30002".equals(code)) {
                             onBookPayChapterContent(charpter, true);
                         }
                     }
                 });
     }

     /**
      * Lists every MainHandlerConstant.Speaker value and preselects the voice stored in
      * ReadSettingManager. A tap closes the panel and sends the speaker to the service, and
      * onSoundChanged moves the highlight once the service reports the change.
      */
     private void initSoundListView() {
         LinearLayoutManager layoutManager = new LinearLayoutManager(this);
         mSoundListRecyclerView.setLayoutManager(layoutManager);
         MainHandlerConstant.Speaker[] speakers = MainHandlerConstant.Speaker.values();
         mSoundListAdapter = new SoundListAdapter(Arrays.asList(speakers));
         mSoundListAdapter.bindToRecyclerView(mSoundListRecyclerView);
         mSoundListRecyclerView.setAdapter(mSoundListAdapter);

         mSoundListAdapter.selectSpeaker(ReadSettingManager.getInstance().getSpeakerVoice());

         mSoundListRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                 @Override
                 public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                     toggleSoundListView();
                     MainHandlerConstant.Speaker item = mSoundListAdapter.getItem(position);
                     mService.setSpeedSpeaker(item);
                 }
             }
         );
     }

     /**
      * The progress bar runs from 0 to 100 percent. Only releasing the thumb sends a seek, so
      * dragging alone does not change playback. Example: letting go at 40 calls seekBarPlay(40).
      */
     private void initBookReadSeekBar() {
         mBookReadPlaySeekbar.setMin(0);
         mBookReadPlaySeekbar.setMax(100);
         mBookReadPlaySeekbar.setIndicatorTextFormat("${PROGRESS} %");
         mBookReadPlaySeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
             @Override
             public void onSeeking(SeekParams seekParams) {

             }

             @Override
             public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

             }

             @Override
             public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                 LogUtils.d(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
                mService.seekBarPlay(seekBar.getProgress());
             }
         });
     }

     /**
      * The sleep-timer bar stops at five points. 0 turns the timer off, and 25, 50, 75 and 100
      * select 15, 30, 60 and 90 minutes. Any other progress value matches no case and sends
      * nothing. onTimeChanged maps the same values back, so the two switches must change together.
      */
     private void initTimeRangeSeekBar() {
         mTimerSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
             @Override
             public void onSeeking(SeekParams seekParams) {

             }

             @Override
             public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

             }

             @Override
             public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                 LogUtils.d(TAG, "Progress: " + seekBar.getProgress());
                 switch (seekBar.getProgress()) {
                     case 0:
                         mService.setTimerTaskRegular(MainHandlerConstant.TimerTaskRegular.NOT);
                         break;
                     case 25:
                         mService.setTimerTaskRegular(MainHandlerConstant.TimerTaskRegular.FIFTEEN_MIN);
                         break;
                     case 50:
                         mService.setTimerTaskRegular(MainHandlerConstant.TimerTaskRegular.THIRTY_MIN);
                         break;
                     case 75:
                         mService.setTimerTaskRegular(MainHandlerConstant.TimerTaskRegular.ONE_HOUR);
                         break;
                     case 100:
                         mService.setTimerTaskRegular(MainHandlerConstant.TimerTaskRegular.NINETY_MINUTES);
                         break;
                 }
             }
         });
     }

     /**
      * Shows the title and author and loads the cover twice. One copy goes into the small image,
      * and a centre-cropped copy blurred with radius 120 becomes the backdrop, drawn at 65%
      * opacity.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void updateBook(UpdateBookEvent event) {
         CollBookBean bookBean = event.getCollBookBean();

         mListenerBookTitle.setText(bookBean.getTitle());
         mListenerBookAuthor.setText(bookBean.getAuthor());
         Glide.with(context).load(bookBean.getBookPic()).into(mListenerBookPic);
         Glide.with(context).load(bookBean.getBookPic()).apply(new RequestOptions().centerCrop()
                 .transforms(new BlurTransformation(120, 1)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .priority(Priority.LOW)).into(mListenerBookPicBig);
         mListenerBookPicBig.setAlpha(0.65f);
     }

     /**
      * Refreshes the prev and next buttons for the playing position, the chapter count, and the
      * adapter's chapter list with its current chapter order.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void updatePlayList(PlayListEvent event) {
         List<Charpter> bookChapters = event.getCharpters();
         int playPos = event.getPlayPos();
         int currChapterOrder = event.getCurrChapterOrder();
         showPervNextButton(playPos);
         mPlayListCount.setText(getString(R.string.book_detail_post_count, bookChapters.size()));
         mPlayListAdapter.setCurrentChapter(currChapterOrder, bookChapters);
     }

     /**
      * With a null chapter the name is cleared and the highlight falls back to pos + 1, because
      * positions count from 0 and chapter orders from 1. Example: pos 4 highlights order 5. The
      * full notifyDataSetChanged redraws the old and new highlighted rows.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onChapterChanged(ChapterChangedEvent event) {
         int pos = event.getPlayPos();
         Charpter currChpater = event.getCharpter();
         showPervNextButton(pos);
         mListenerBookChapterName.setText(currChpater == null ? null : currChpater.getChaptername());
         mPlayListAdapter.setCurrentChapter(currChpater == null ? pos + 1 : currChpater.getChapterorder());
         mPlayListAdapter.notifyDataSetChanged();
     }

     /**
      * Selected state and clickability both follow the service's answer, so an unavailable
      * direction both looks disabled and ignores taps.
      */
     private void showPervNextButton(int pos) {
         final boolean hasPrev = mService.hasPrev(pos);
         final boolean hasNext = mService.hasNext(pos);
         mBookReadPervBtn.setSelected(hasPrev);
         mBookReadPervBtn.setClickable(hasPrev);
         mBookReadNextBtn.setSelected(hasNext);
         mBookReadNextBtn.setClickable(hasNext);
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onTimeChanged(TimeChangedEvent event) {
         MainHandlerConstant.TimerTaskRegular rempindTip = event.getTimerTaskRegular();
         long remindTime = event.getRemindTime();
         switch (rempindTip) {
             case NOT:
                 mTimerSeekBar.setProgress(0);
                 break;
             case FIFTEEN_MIN:
                 mTimerSeekBar.setProgress(25);
                 break;
             case THIRTY_MIN:
                 mTimerSeekBar.setProgress(50);
                 break;
             case ONE_HOUR:
                 mTimerSeekBar.setProgress(75);
                 break;
             case NINETY_MINUTES:
                 mTimerSeekBar.setProgress(100);
                 break;
         }

         if (rempindTip != MainHandlerConstant.TimerTaskRegular.NOT && remindTime >= 0) {
             mRemindTime.setVisibility(View.VISIBLE);
             mRemindTime.updateShow(remindTime);
             mSetTimeTips.setVisibility(View.GONE);
             mCountdownView.setVisibility(View.VISIBLE);
             mCountdownView.updateShow(remindTime);
         } else {
             mRemindTime.stop();
             mRemindTime.setVisibility(View.INVISIBLE);
             mCountdownView.stop();
             mSetTimeTips.setVisibility(View.VISIBLE);
             mCountdownView.setVisibility(View.GONE);
         }
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onReadChanged(ReadProgressEvent event) {
         int pos = event.getPos();
         int total = event.getTotal();

         final int max = (int) mBookReadPlaySeekbar.getMax();
         float value;
         if (pos == 0) {
             value = 0;
         } else {
             // The cast to float comes before the division; integer division would give 0 for
             // every position before the last.
             value = max * ((float) (pos + 1) / total);
         }
         LogUtils.d(TAG, "playPosition: " + pos + ", total: " + total + ", max: " + max + ", value: " + value);

         mBookReadPlaySeekbar.setProgress((int) value);
     }

     /**
      * Formats a progress value. In float mode it keeps one decimal, rounding half up, so 3.14
      * gives "3.1". Otherwise it rounds to a whole number, so 2.5 gives "3".
      */
     private String getProgressString(float progressFloat, boolean isFloatProgress) {
         if (isFloatProgress) {
             float f = BigDecimal.valueOf(progressFloat).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
             return String.valueOf(f);
         } else {
             return String.valueOf(Math.round(progressFloat));// 四舍五入取整
         }
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onSoundChanged(ListenSettingEvent event) {
         MainHandlerConstant.Speaker spearker = event.getSpeaker();
         MainHandlerConstant.SpeedParams speedParams = event.getSpeedParams();
         mSoundListAdapter.selectSpeaker(spearker.getValue());
         mMultipleBtn.setText(speedParams.getSpeedText());
         mMultipleBtnLl.setClickable(true);

     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onPlayStateChanged(ListenerEvent event) {
         ListenerEvent.Event providerEvent = event.getEvent();
         switch (providerEvent) {
             case PLAY_PREPARE:
                 mBookReadPlayBtn.setClickable(false);
                 mBookReadPlayBtn.setImageResource(R.drawable.book_read_pause_full);
                 break;
             case PLAYING:
                 mBookReadPlayBtn.setClickable(true);
                 mBookReadPlayBtn.setImageResource(R.drawable.book_read_pause_full);
                 break;
             case PLAY_PAUSE:
                 mBookReadPlayBtn.setClickable(true);
                 mBookReadPlayBtn.setImageResource(R.drawable.book_read_play_full);
                 break;
             case PLAY_RELEASE:
             case PLAY_STOP:
                 mBookReadPlayBtn.setClickable(true);
                 mBookReadPlayBtn.setImageResource(R.drawable.book_read_play_full);
                 break;
         }
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void ChapterContentEvent(ChapterContentEvent event) {
         Charpter charpter = event.getCharpter();
         boolean needPay = event.isNeedPay();
         switch (event.getEvent()) {
             case SUCCESS:
                 onBookPayChapterContent(charpter, needPay);
                 break;
             case ERROR:
                 onBookChapterContentError(charpter, null);
         }
     }

     /**
      * Does nothing when needPay is false. It also does nothing while the screen is off, and the
      * dialog is not shown later. After a successful payment, the chapter order is turned back
      * into a 0-based position to reload it; for example, order 12 skips to position 11.
      */
     public void onBookPayChapterContent(@NonNull final Charpter payCharpter, boolean needPay) {
         LogUtils.d(TAG, "Charpter: " + payCharpter + ", needPay: " + needPay);
         if (needPay) {// 提示付款
             if (!isScreenOn) {// 屏幕已关锁
                 return;
             }

             FragmentManager fManager = getSupportFragmentManager();
             BookPayDialog payDialog = BookPayDialog.instance(payCharpter);
             payDialog.setOnBookPayListener(new BookPayDialog.OnBookPayListener() {
                 @Override
                 public void onBookPaySuccess(BookPayDialog dialog, Charpter charpter) {
                     showToast("支付成功");
                     dialog.dismiss();
                     // 用户订购成功，重新拉取支付的那章信息
                     mService.skitChapter(payCharpter.getChapterorder() - 1);
                 }

                 @Override
                 public boolean onBackPressed(BookPayDialog dialog) {
                     dialog.dismiss();
                     return true;
                 }

                 @Override
                 public boolean onClose(BookPayDialog dialog) {
                     dialog.dismiss();
                     isFinishService = true;
                     finish();
                     return false;
                 }
             });

             payDialog.show(fManager, BookPayDialog.class.getSimpleName());
         }
     }

     /**
      * Offers a retry that asks the service to play the current chapter again; cancel does
      * nothing. While the screen is off no dialog is shown.
      */
     public void onBookChapterContentError(Charpter charpter, NetError error) {
         if (!isScreenOn) {// 屏幕已关锁
             return;
         }
         AlertPopDialog.alert(context, null, "获取章节内容失败", null, "重试", "取消", new AlertPopDialog.OnAlertDialogListener() {
             @Override
             public void onConfirm(Object data, boolean confirmed) {
                 mService.playCurrChapter();
             }

             @Override
             public void onCancel(Object data) {

             }
         });
     }

     @OnClick({R.id.listener_book_hide, R.id.listener_book_stop, R.id.book_read_perv_btn, R.id.book_read_play_btn, R.id.book_read_next_btn,
             R.id.book_read_list_btn, R.id.book_read_text_btn, R.id.book_read_volume_btn, R.id.book_read_timer_btn, R.id.multiple_btn_ll})
     public void onViewClicked(View view) {
         switch (view.getId()) {
             case R.id.listener_book_hide:
                 isFinishService = false;
                 mFinishLayout.fastScrollBottom();
                 break;
             case R.id.listener_book_stop:
                 isFinishService = true;
                 finish();
                 break;
             case R.id.multiple_btn_ll:
                 // Stays disabled until onSoundChanged confirms the new speed.
                 mMultipleBtnLl.setClickable(false);
                 mService.changeSpeedMultiple();
                 break;

             case R.id.book_read_perv_btn:
                 mService.playPrevChapter();
                 break;
             case R.id.book_read_play_btn:
                 // Stays disabled until onPlayStateChanged reports the new state.
                 mBookReadPlayBtn.setClickable(false);
                 mService.togglePlayPause();
                 break;
             case R.id.book_read_next_btn:
                 mService.playNextChapter();
                 break;

             case R.id.book_read_list_btn:
                 togglePlayListView();
                 break;
             case R.id.book_read_text_btn:
                 UiKitUtil.startUUBookReadActivity(context, mService.getSimpleBook(), mService.getCurrChapter() != null ? mService.getCurrChapter().getChapterorder() : 1);
                 finish();
                 break;
             case R.id.book_read_volume_btn:
                 toggleSoundListView();
                 break;
             case R.id.book_read_timer_btn:
                 toggleTimerView();
                 break;
         }
     }

     @OnClick({R.id.close_sound_list_btn, R.id.close_play_list_btn, R.id.close_timer_btn, R.id.shadwn_sound, R.id.shadwn_play_list, R.id.shadwn_timer})
     public void onCloseViewClicked(View view) {
         switch (view.getId()) {
             case R.id.close_play_list_btn:
                 togglePlayListView();
                 break;
             case R.id.close_sound_list_btn:
                 toggleSoundListView();
                 break;
             case R.id.close_timer_btn:
                 toggleTimerView();
                 break;
             case R.id.shadwn_sound:
                 toggleSoundListView();
                 break;
             case R.id.shadwn_play_list:
                 togglePlayListView();
                 break;
             case R.id.shadwn_timer:
                 toggleTimerView();
                 break;
         }
     }

     /**
      * Both animations are assigned together, so a null check on one is enough. The slide-out is
      * shortened to 200 ms.
      */
     private void initAnim() {
         if (mBottomOutAnim == null) {
             mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
             mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
             mBottomOutAnim.setDuration(200);
         }
     }

     /**
      * mFinishLayout.setOpen gets false while a panel is open and true once it closes. The frame
      * is made visible before the slide-in starts so that the panel is drawn while it animates.
      */
     private void togglePlayListView() {
         initAnim();
         if (mPlayListFrame.getVisibility() == View.VISIBLE) {
             mFinishLayout.setOpen(true);
             mPlayListLl.startAnimation(mBottomOutAnim);
             mPlayListFrame.setVisibility(View.GONE);
         } else {
             mFinishLayout.setOpen(false);
             mPlayListFrame.setVisibility(View.VISIBLE);
             mPlayListLl.startAnimation(mBottomInAnim);
         }
     }

     /**
      * Same show and hide steps as togglePlayListView, applied to the speaker panel.
      */
     private void toggleSoundListView() {
         initAnim();
         if (mSoundListFrame.getVisibility() == View.VISIBLE) {
             mFinishLayout.setOpen(true);
             mSoundListLl.startAnimation(mBottomOutAnim);
             mSoundListFrame.setVisibility(View.GONE);
         } else {
             mFinishLayout.setOpen(false);
             mSoundListFrame.setVisibility(View.VISIBLE);
             mSoundListLl.startAnimation(mBottomInAnim);
         }
     }

     /**
      * Same show and hide steps as togglePlayListView, applied to the timer panel.
      */
     private void toggleTimerView() {
         initAnim();
         if (mTimerFrame.getVisibility() == View.VISIBLE) {
             mFinishLayout.setOpen(true);
             mTimerLl.startAnimation(mBottomOutAnim);
             mTimerFrame.setVisibility(View.GONE);
         } else {
             mFinishLayout.setOpen(false);
             mTimerFrame.setVisibility(View.VISIBLE);
             mTimerLl.startAnimation(mBottomInAnim);
         }
     }

     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             if (mPlayListFrame.getVisibility() == View.VISIBLE) {
                 togglePlayListView();
                 return true;
             } else if (mSoundListFrame.getVisibility() == View.VISIBLE) {
                 toggleSoundListView();
                 return true;
             } else if (mTimerFrame.getVisibility() == View.VISIBLE) {
                 toggleTimerView();
                 return true;
             }
         }
         return super.onKeyDown(keyCode, event);
     }

     @Override
     public boolean useEventBus() {
         return true;
     }

     @Override
     public Object newP() {
         return null;
     }

     @Override
     public void onFinish() {
         finish();
     }

     @Override
     public void onDestroy() {
         LogUtils.d(TAG, "onDestroy: " + isFinishService);
         try {
             if (isFinishService && mService != null) {
                 mService.closeListenerBook();
             }
             unbindService(sc);
             mRemindTime.stop();
             mCountdownView.stop();
             if (mScreenReceiver != null) {
                 unregisterReceiver(mScreenReceiver);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
         super.onDestroy();
     }

     // 隐藏虚拟按键
     public void hideNavigationBarStatusBar() {
         // API 12 to 18 only hides the navigation bar. From KitKat on, immersive sticky is added
         // so that the bar hides again after a swipe reveals it, and API 11 and below are left
         // unchanged.
         if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
             View v = this.getWindow().getDecorView();
             if (v != null) {
                 v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
             }
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
             //for new api versions.
             getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
         }
     }

     /**
      * Starts true and is kept current by ScreenBroadcastReceiver. The pay and error dialog
      * methods read it.
      */
     private boolean isScreenOn = true;


     /**
      * Screen on, screen off and user-present broadcasts can only be received by a receiver
      * registered at run time, so this one is registered here rather than in the manifest.
      */
     private void startScreenBroadcastReceiver() {
         mScreenReceiver = new ScreenBroadcastReceiver();
         IntentFilter filter = new IntentFilter();
         filter.addAction(Intent.ACTION_SCREEN_ON);
         filter.addAction(Intent.ACTION_SCREEN_OFF);
         filter.addAction(Intent.ACTION_USER_PRESENT);
         context.registerReceiver(mScreenReceiver, filter);
     }

     /**
      * Screen on and unlock (user present) both set isScreenOn to true, and screen off sets it to
      * false; other actions leave it unchanged.
      */
     private class ScreenBroadcastReceiver extends BroadcastReceiver {

         @Override
         public void onReceive(Context context, Intent intent) {
             String action = intent.getAction();
             LogUtils.d(TAG, "action: " + action);
             if (Intent.ACTION_SCREEN_ON.equals(action)) {
                 isScreenOn = true;
             } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                 isScreenOn = false;
             } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                 isScreenOn = true;
             }
         }
     }
 }
