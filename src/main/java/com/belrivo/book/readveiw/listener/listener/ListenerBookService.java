/*
 * Bound and started Android service that reads a book aloud with the Baidu speech synthesizer. It
 * speaks one text bag at a time from ListenerBookPlayData, and when a chapter runs out it moves to
 * the next chapter held by ListenerPageChapter. Chapter text is read from BookCacheManager; if the
 * chapter is not cached, it is first fetched from the server and saved there. Synthesizer
 * callbacks arrive as messages on a main-thread handler. There, each utterance id is matched
 * against the current one, so stale callbacks are dropped. Play state, chapter, progress, speed,
 * speaker and timer changes are all posted on the event bus.
 */
package com.belrivo.book.readveiw.listener.listener;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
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
import com.belrivo.book.readveiw.listener.util.MainHandlerConstant;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.event.IBus;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;

import java.io.BufferedReader;

/**
 * 听书服务：按段朗读章节（ListenerBookPlayData 切分），一章读完接着读下一章；暂停、继续、语速、发音人和定时关闭。
 * 状态与进度都经事件总线发给听书页、阅读页和悬浮窗。
 */
public class ListenerBookService extends Service implements MainHandlerConstant {
    private static final String TAG = "ListenerBookService";

    /**
     * 可选语速，依次切换
     */
    private static final SpeedParams[] SPEEDS = {new SpeedParams("5", "1.0X"),
            new SpeedParams("7", "1.5X"), new SpeedParams("9", "2.0X"), new SpeedParams("3", "0.8X")};

    /**
     * Lets bound clients call the public methods directly on this instance.
     */
    private final IBinder mBinder = new MyBinder();
    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Starts as PLAY_STOP, so the first togglePlayPause() goes to playCurrChapter().
     */
    private ListenerEvent.Event mPlayState = ListenerEvent.Event.PLAY_STOP;
    /**
     * 正在朗读那段的序列号，过时的回调（切章、跳转之后）由它识别并丢弃
     */
    private String mUtteranceId;
    /**
     * Grows by one on each speak(). Its string form becomes mUtteranceId, so the first bag spoken
     * gets id "1".
     */
    private int mUtteranceSeq;
    private Speaker mSpeaker = Speaker.FEMALE;
    /**
     * Index into SPEEDS, starting at 0: speed "5", shown as 1.0X.
     */
    private int mSpeedIndex;
    private TimerTaskRegular mTimerTask = TimerTaskRegular.NOT;
    /**
     * Wall-clock time when the sleep timer fires. It is meaningful only while mTimerTask is not
     * NOT.
     */
    private long mTimerEndTime;

    public class MyBinder extends Binder {
        public ListenerBookService getService() {
            return ListenerBookService.this;
        }
    }

    /**
     * Callbacks come back on the main looper, so they touch state on the same thread as the public
     * methods.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A message for an older id is ignored. For example, seeking while id "4" is speaking
            // starts id "5"; the late finish for "4" then cannot advance a second time. A null
            // mUtteranceId (after stop or release) drops everything.
            if (msg.obj == null || !msg.obj.equals(mUtteranceId)) {
                return true;
            }
            switch (msg.what) {
                // Each bag start refreshes the highlighted lines and the chapter/line progress.
                case SPEECH_START:
                    setPlayState(ListenerEvent.Event.PLAYING);
                    ListenerEvent event = new ListenerEvent(ListenerEvent.Event.PLAYING_POS_LINES);
                    event.setTxtPage(ListenerBookPlayData.getInstance().getListenerTxtPage());
                    post(event);
                    int[] position = ListenerBookPlayData.getInstance().getPlayPosition();
                    post(new ReadProgressEvent(position[0], position[1]));
                    break;
                case SPEECH_FINISH:
                    playNextBag();
                    break;
            }
            return true;
        }
    });

    /**
     * On expiry it pauses only if playing. A paused or stopped playback just has the timer
     * cleared.
     */
    private final Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // 定时到了：暂停朗读
            mTimerTask = TimerTaskRegular.NOT;
            post(new TimeChangedEvent(mTimerTask, 0));
            if (mPlayState == ListenerEvent.Event.PLAYING) {
                togglePlayPause();
            }
        }
    };

    /**
     * 定时进行中：每秒把剩余时间发给听书页，倒计时随之走动
     */
    private final Runnable mTimerTickRunnable = new Runnable() {
        @Override
        public void run() {
            // Setting mTimerTask to NOT ends this loop at its next tick, with no need to remove
            // it.
            if (mTimerTask != TimerTaskRegular.NOT) {
                post(new TimeChangedEvent(mTimerTask, getRemindTime()));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
        // 前台服务保活，AssistService 随即撤下同一通知
        AssistService.startForeground(this);
        startService(new Intent(this, AssistService.class));

        String voice = ReadSettingManager.getInstance().getSpeakerVoice();
        // A saved voice that matches no Speaker leaves FEMALE in place.
        for (Speaker speaker : Speaker.values()) {
            if (speaker.getValue().equals(voice)) {
                mSpeaker = speaker;
            }
        }
        // Speaker, speed and mix mode are set before initTts.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(this);
        mSpeechSynthesizer.setSpeechSynthesizerListener(new UiMessageListener(mHandler));
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, mSpeaker.getValue());
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, SPEEDS[mSpeedIndex].getSpeed());
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        mSpeechSynthesizer.initTts(TtsMode.MIX);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed. The intent is not used.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        // Pending timer and tick runnables are cleared before release, so none fires on a released
        // synthesizer.
        mHandler.removeCallbacksAndMessages(null);
        mSpeechSynthesizer.release();
        // releaseBook() runs only when a book is loaded.
        if (ListenerPageChapter.getInstance().getCollBookBean() != null) {
            releaseBook();
        }
        super.onDestroy();
    }

    /**
     * 从指定章节（列表位置）和页开始朗读；同一本书的同一章正在播放时只刷新界面
     */
    public void playAppointChapter(CollBookBean book, int chapterPos, int pagePos) {
        ListenerPageChapter pageChapter = ListenerPageChapter.getInstance();
        // Same book id, same chapter position, and playing or paused. Example: paused in chapter 3
        // and asked for chapter 3 of the same book, the service only reposts state; asking for
        // chapter 4 restarts playback.
        boolean isPlayingSame = pageChapter.getCollBookBean() != null
                && pageChapter.getCollBookBean().getBookid().equals(book.getBookid())
                && pageChapter.getChapterPosition() == chapterPos
                && (mPlayState == ListenerEvent.Event.PLAYING || mPlayState == ListenerEvent.Event.PLAY_PAUSE);
        if (!isPlayingSame) {
            pageChapter.initCollBookInfo(book, chapterPos);
        }
        // Book, speech settings and timer are posted in both branches, so the newly opened page is
        // fully refreshed.
        post(new UpdateBookEvent(UpdateBookEvent.Event.UPDATE_BOOK, pageChapter.getCollBookBean()));
        post(new ListenSettingEvent(mSpeaker, SPEEDS[mSpeedIndex]));
        post(new TimeChangedEvent(mTimerTask, getRemindTime()));
        if (isPlayingSame) {
            postChapterInfo();
            // Posted explicitly because setPlayState posts nothing when the state is unchanged.
            post(new ListenerEvent(mPlayState));
            int[] position = ListenerBookPlayData.getInstance().getPlayPosition();
            post(new ReadProgressEvent(position[0], position[1]));
        } else {
            playChapter(chapterPos, pagePos);
        }
    }

    /**
     * 跳到指定章节（列表位置）从头朗读
     */
    public void skitChapter(int chapterPos) {
        playChapter(chapterPos, 0);
    }

    /**
     * 重新朗读当前章节，从当前页开始
     */
    public void playCurrChapter() {
        playChapter(ListenerPageChapter.getInstance().getChapterPosition(), ListenerBookPlayData.getInstance().getPagePosition());
    }

    public void playNextChapter() {
        int pos = ListenerPageChapter.getInstance().getChapterPosition();
        // At the last chapter this does nothing.
        if (hasNext(pos)) {
            playChapter(pos + 1, 0);
        }
    }

    public void playPrevChapter() {
        int pos = ListenerPageChapter.getInstance().getChapterPosition();
        if (hasPrev(pos)) {
            playChapter(pos - 1, 0);
        }
    }

    /**
     * From any state other than playing or paused, it restarts the current chapter at the current
     * page.
     */
    public void togglePlayPause() {
        if (mPlayState == ListenerEvent.Event.PLAYING) {
            mSpeechSynthesizer.pause();
            setPlayState(ListenerEvent.Event.PLAY_PAUSE);
        } else if (mPlayState == ListenerEvent.Event.PLAY_PAUSE) {
            mSpeechSynthesizer.resume();
            setPlayState(ListenerEvent.Event.PLAYING);
        } else {
            playCurrChapter();
        }
    }

    /**
     * 拖动进度条：按章节行数的百分比定位后接着朗读
     */
    public void seekBarPlay(int progress) {
        // A null bag from seekPlay leaves playback as it is.
        SpeechSynthesizeBag bag = ListenerBookPlayData.getInstance().seekPlay(progress);
        if (bag != null) {
            speak(bag);
        }
    }

    public void changeSpeedMultiple() {
        // Cycles 0→1→2→3→0, giving 1.0X, 1.5X, 2.0X, 0.8X, then 1.0X again. Unlike the speaker,
        // speed is not saved, and a new service starts at 1.0X.
        mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, SPEEDS[mSpeedIndex].getSpeed());
        post(new ListenSettingEvent(mSpeaker, SPEEDS[mSpeedIndex]));
    }

    public void setSpeedSpeaker(Speaker speaker) {
        mSpeaker = speaker;
        // Saved so that onCreate restores the same voice next time.
        ReadSettingManager.getInstance().setSpeakerVoice(speaker.getValue());
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker.getValue());
        post(new ListenSettingEvent(mSpeaker, SPEEDS[mSpeedIndex]));
    }

    public void setTimerTaskRegular(TimerTaskRegular timerTaskRegular) {
        // Both runnables are removed before rescheduling, so only one timer and one tick loop
        // exist at a time.
        mHandler.removeCallbacks(mTimerRunnable);
        mHandler.removeCallbacks(mTimerTickRunnable);
        mTimerTask = timerTaskRegular;
        if (timerTaskRegular != TimerTaskRegular.NOT) {
            // The long literal makes the arithmetic long. For example, 30 minutes gives 30 × 60 ×
            // 1000 = 1,800,000 ms.
            long delay = timerTaskRegular.getMinutes() * 60 * 1000L;
            mTimerEndTime = System.currentTimeMillis() + delay;
            mHandler.postDelayed(mTimerRunnable, delay);
            mHandler.postDelayed(mTimerTickRunnable, 1000);
        }
        post(new TimeChangedEvent(mTimerTask, getRemindTime()));
    }

    public boolean hasNext(int chapterPos) {
        return ListenerPageChapter.getInstance().hasNext(chapterPos);
    }

    public boolean hasPrev(int chapterPos) {
        return ListenerPageChapter.getInstance().hasPrev(chapterPos);
    }

    public Charpter getCurrChapter() {
        return ListenerPageChapter.getInstance().getCurrPlayChapter();
    }

    public CollBookBean getSimpleBook() {
        return ListenerPageChapter.getInstance().getSimpleBookBean();
    }

    /**
     * 关闭听书：停止朗读、取消定时并撤下悬浮窗
     */
    public void closeListenerBook() {
        // The timer is cancelled first, so it cannot fire after release. stopSelf() ends the
        // service once no client is bound.
        setTimerTaskRegular(TimerTaskRegular.NOT);
        releaseBook();
        stopSelf();
    }

    private void releaseBook() {
        // The id is cleared before stop(), so callbacks from the stopped utterance are dropped.
        mUtteranceId = null;
        mSpeechSynthesizer.stop();
        setPlayState(ListenerEvent.Event.PLAY_RELEASE);
        ListenerBookPlayData.getInstance().clearData();
        ListenerPageChapter.getInstance().clearData();
    }

    private long getRemindTime() {
        // Clamped at 0, so a late read never reports negative time.
        return mTimerTask == TimerTaskRegular.NOT ? 0 : Math.max(0, mTimerEndTime - System.currentTimeMillis());
    }

    private void playChapter(int chapterPos, int pagePos) {
        // The position must be set first, because getCurrPlayChapter() reads it.
        ListenerPageChapter.getInstance().setChapterPosition(chapterPos);
        Charpter charpter = ListenerPageChapter.getInstance().getCurrPlayChapter();
        // The current speech is cut off and its callbacks are invalidated before the new chapter
        // starts.
        mUtteranceId = null;
        mSpeechSynthesizer.stop();
        if (charpter == null) {
            setPlayState(ListenerEvent.Event.PLAY_STOP);
            return;
        }
        setPlayState(ListenerEvent.Event.PLAY_PREPARE);
        postChapterInfo();
        // Cached text is read at once; otherwise it is loaded over the network, and that path also
        // ends in startChapter.
        if (BookCacheManager.getInstance().isChapterCached(charpter.getBookid(), charpter.getChapterid())) {
            startChapter(charpter, pagePos);
        } else {
            loadChapterContent(charpter, pagePos);
        }
    }

    private void loadChapterContent(final Charpter charpter, final int pagePos) {
        ApiMangerClient.QueryBookCharpterContentRequest(charpter.getChapterid(), charpter.getBookid())
                .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterContentResponse.Body>>() {
                    @Override
                    protected void onFailure(NetError error) {
                        // A result is dropped if the user moved to another chapter while it
                        // loaded.
                        if (isCurrChapter(charpter)) {
                            setPlayState(ListenerEvent.Event.PLAY_STOP);
                            post(new ChapterContentEvent(ChapterContentEvent.Event.ERROR, charpter, false));
                        }
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterContentResponse.Body> response) {
                        if (!isCurrChapter(charpter)) {
                            return;
                        }
                        // Code "0" saves the content to the cache, and startChapter then reads it
                        // back from there.
                        if ("0".equals(response.code) && response.body != null) {
                            BookCacheManager.getInstance().saveChapterInfo(charpter.getBookid(), charpter.getChapterid(), response.body.content);
                            startChapter(charpter, pagePos);
                        } else if ("30001".equals(response.code) || "30002".equals(response.code)) {
                            // 付费章节：由听书页弹出订购
                            setPlayState(ListenerEvent.Event.PLAY_STOP);
                            post(new ChapterContentEvent(ChapterContentEvent.Event.SUCCESS, charpter, true));
                        } else {
                            // Any other code goes through the same failure path as a network
                            // error.
                            onFailure(new NetError(response.errMsg, NetError.BusinessError, response.code));
                        }
                    }
                });
    }

    private boolean isCurrChapter(Charpter charpter) {
        // Compares by identity, so it matches only the very object ListenerPageChapter currently
        // returns.
        return charpter == ListenerPageChapter.getInstance().getCurrPlayChapter();
    }

    private void startChapter(Charpter charpter, int pagePos) {
        try {
            BufferedReader reader = BookCacheManager.getInstance().getCacheChapterBufferedReader(charpter.getBookid(), charpter.getChapterid());
            // Splits the cached text into bags and positions playback at pagePos. Any error here
            // stops playback and reports the chapter as failed.
            ListenerBookPlayData.getInstance().splitPairList(ListenerPageChapter.getInstance().getCollBookBean(), charpter, reader, pagePos);
        } catch (Exception e) {
            LogUtils.e(TAG, "startChapter: " + e);
            setPlayState(ListenerEvent.Event.PLAY_STOP);
            post(new ChapterContentEvent(ChapterContentEvent.Event.ERROR, charpter, false));
            return;
        }
        SpeechSynthesizeBag bag = ListenerBookPlayData.getInstance().getCurrPlayBag();
        // With no bag at the start position, playback falls through to playNextBag, which may move
        // on to the next chapter.
        if (bag == null) {
            playNextBag();
        } else {
            speak(bag);
        }
    }

    /**
     * 一段读完：读下一段；本章读完接着读下一章，最后一章读完就停止
     */
    private void playNextBag() {
        SpeechSynthesizeBag bag = ListenerBookPlayData.getInstance().getNextPlayBag();
        if (bag != null) {
            speak(bag);
            return;
        }
        int pos = ListenerPageChapter.getInstance().getChapterPosition();
        // A finished chapter leads straight into the next one from page 0.
        if (hasNext(pos)) {
            playChapter(pos + 1, 0);
        } else {
            // After the last chapter, the id is cleared so any leftover callback is ignored.
            mUtteranceId = null;
            setPlayState(ListenerEvent.Event.PLAY_STOP);
        }
    }

    private void speak(SpeechSynthesizeBag bag) {
        // The previous utterance is stopped before the new id is made, so only the new bag's
        // callbacks are handled.
        mSpeechSynthesizer.stop();
        mUtteranceId = String.valueOf(++mUtteranceSeq);
        mSpeechSynthesizer.speak(bag.getText(), mUtteranceId);
        // stop 会解除暂停：暂停中换段（拖动进度）仍保持暂停
        if (mPlayState == ListenerEvent.Event.PLAY_PAUSE) {
            mSpeechSynthesizer.pause();
        }
    }

    private void postChapterInfo() {
        ListenerPageChapter pageChapter = ListenerPageChapter.getInstance();
        int pos = pageChapter.getChapterPosition();
        // Sends the play list, the position and the chapter's order, then the changed chapter
        // itself.
        post(new PlayListEvent(pageChapter.getPlayList(), pos, pageChapter.getCurrPlayChapterOrder()));
        post(new ChapterChangedEvent(pos, pageChapter.getCurrPlayChapter()));
    }

    private void setPlayState(ListenerEvent.Event state) {
        // Posts only on an actual change. Setting the same state again sends nothing.
        if (mPlayState != state) {
            mPlayState = state;
            post(new ListenerEvent(state));
        }
    }

    private void post(IBus.IEvent event) {
        // Every event in the service goes out through this single bus.
        BusProvider.getEventBus3().post(event);
    }
}
