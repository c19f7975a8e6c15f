/*
 * Runs chapter downloads for books one at a time in the background and reports progress to bound
 * listeners. Callers use MyBinder to queue tasks. addToExecutor takes the oldest queued task and
 * hands it to a single worker thread. executeTask fetches and caches the chapter, saves its final
 * status, removes it from the queue, clears isBusy and posts true on RxBus. The subscription made
 * in onStartCommand receives that event and starts the next task. Status changes reach listeners
 * on the main thread through mHandler, and each finished chapter also triggers a per-book progress
 * check.
 */
package com.belrivo.book.PageView.read;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belrivo.book.event.IBusAddShelfEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.bean.DownloadTaskBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShelfEvent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterContentResponse;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.util.RxBus;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.RxUtils;
import com.galsanex.main.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.reactivestreams.Subscription;

public class ChapterDownloadService extends Service {
    private static final String TAG = "ChapterDownloadService";
    /***************************状态参数**********************************/
    // 加载错误
    private static final int LOAD_ERROR = -1;
    // 加载成功
    private static final int LOAD_NORMAL = 0;
    // 加载暂停
    private static final int LOAD_PAUSE = 1;

    // 单线程池
    private final ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Pending tasks keyed by chapter id. The map keeps insertion order, so the head is always the
     * oldest task still waiting. Keying by id also stops one chapter being queued twice.
     */
    private final Map<String,DownloadTaskBean> mDownloadTaskQueue = Collections.synchronizedMap(new LinkedHashMap<String, DownloadTaskBean>());
    private final MyBinder mBinder = new MyBinder();
    /**
     * True while a task is on the worker thread. It is volatile because the worker clears it while
     * addToExecutor reads it from other threads.
     */
    private volatile boolean isBusy = false;
    /**
     * When set, the next task that reaches the network step is paused instead of loaded, and the
     * flag is cleared so only that one task is affected.
     */
    private boolean isCancel = false;
    /**
     * Bound to the main looper, so every listener callback posted through it runs on the UI
     * thread.
     */
    private Handler mHandler;
    /**
     * Plain list filled through the binder and walked on the main thread. It stays null until the
     * first listener is added.
     */
    private List<OnChapterDownloadListener> mOnChapterDownloadListeners;
    /**
     * Request subscriptions kept so onDestroy can cancel any that are still in flight.
     */
    private List<Subscription> mSubscriptions;
    private CompositeDisposable mDisposable;

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
        mHandler = new Handler(getMainLooper());
    }

    @Nullable @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand: " + Thread.currentThread().getName());
        // 每个任务结束后通过事件触发下一个任务
        addDisposable(RxBus.getInstance()
                .toObservable(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    LogUtils.d(TAG, "subscribe event: " + aBoolean+", "+Thread.currentThread().getName());
                    // Each true posted after a task ends lands here on the main thread and pulls
                    // the next task. onStartCommand can run more than once and each run adds
                    // another subscription, so one event may call addToExecutor several times;
                    // isBusy stops the extra calls from starting a second task.
                    addToExecutor();
                })
        );
        // Without this start call, no subscription exists and a finished task does not start the
        // next one by itself.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Synchronized, so two callers cannot both see isBusy false and start two tasks. isBusy is set
     * before executeTask so later callers return at once until the worker clears it.
     */
    private synchronized void addToExecutor(){
        LogUtils.d(TAG, "TaskQueue: " + mDownloadTaskQueue.size()+", isBusy: "+isBusy);
        if (!isBusy) {
                final DownloadTaskBean downloadTaskBean = getFirstDownloadTaskQueue();
                LogUtils.d(TAG, "downloadTaskBean: "+ downloadTaskBean);
                if (downloadTaskBean != null) {
                    isBusy = true;
                    executeTask(downloadTaskBean);
                }
        }
    }

    /**
     * Returns the head of the queue without removing it. The task stays queued while it runs and
     * is removed only when it ends. Returns null when the queue is empty.
     */
    private DownloadTaskBean getFirstDownloadTaskQueue(){
        DownloadTaskBean downloadTaskBean = null;
        if (mDownloadTaskQueue.size()>0) {
            // Iterating a synchronized map's view must hold the map's lock. The outer size check
            // is only a cheap pre-test, so emptiness is checked again inside the lock.
            synchronized (mDownloadTaskQueue) {
                if (!mDownloadTaskQueue.isEmpty()) {
                    downloadTaskBean = mDownloadTaskQueue.values().iterator().next();
                }
            }
        }
        return downloadTaskBean;
    }

    /**
     * The worker runs one task through status 1, then 5, 4 or 3, persists it, and frees the slot
     * for the next task.
     */
    private void executeTask(@NonNull DownloadTaskBean downloadTaskBean){
        Runnable runnable = () -> {
            int result = LOAD_NORMAL;
            downloadTaskBean.setStatus(1);
            // An already cached chapter keeps result LOAD_NORMAL, so it is reported as done
            // without a request.
            if (BookCacheManager.getInstance().isChapterCached(downloadTaskBean.getBookId(), downloadTaskBean.getChapterId())) {
                postDownloadChange(downloadTaskBean, 1, downloadTaskBean.getChapterId());
            } else  {
                postDownloadChange(downloadTaskBean, 1, downloadTaskBean.getChapterId());
                // With no connection the task is paused, not failed, so it keeps a resumable
                // status.
                if (NetworkUtils.isConnected(ChapterDownloadService.this)) {
                    if (isCancel) {
                        result = LOAD_PAUSE;
                        isCancel = false;
                    } else {
                        // 加载章节
                        result = loadChapter(downloadTaskBean.getBookId(), downloadTaskBean.getChapterId());
                    }
                } else {
                    // 没有网络
                    result = LOAD_PAUSE;
                }
            }
            LogUtils.d(TAG, "result: "+result+", "+Thread.currentThread().getName());
            // Maps the load result to stored statuses: LOAD_NORMAL gives 5, LOAD_ERROR gives 4 and
            // LOAD_PAUSE gives 3.
            if (result == LOAD_NORMAL) {
                downloadTaskBean.setStatus(5);
                postDownloadChange(downloadTaskBean, 5, "下载完成");
            } else if (result == LOAD_ERROR) {
                downloadTaskBean.setStatus(4);
                postDownloadChange(downloadTaskBean, 4, "资源或网络错误");
            } else if (result == LOAD_PAUSE) {
                downloadTaskBean.setStatus(3);
                postDownloadChange(downloadTaskBean, 3, "暂停加载");
            }
                    // Saves the final status, so getNeedDownloadTask can later decide whether this
                    // chapter needs another attempt.
                    BookRepository.getInstance().saveDownloadTask(downloadTaskBean);
            try {
                // The task is still in the queue during this pause, so continueDownloadBookTask's
                // containsKey check will not queue it again in the meantime. An interrupt from
                // shutdownNow ends the pause early, is only logged, and the steps below still run.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The task is removed and isBusy cleared before the event is posted, so the
            // addToExecutor it triggers finds a free slot and a new head.
            mDownloadTaskQueue.remove(downloadTaskBean.getChapterId());
            isBusy = false;
            RxBus.getInstance().post(true);
        };
        mSingleExecutor.execute(runnable);
    }

    /**
     * 同步章节
     */
    private int loadChapter(String bookId, String chapterId) {
        // A one-element array, so the subscriber callbacks can write the result. It starts at 0
        // (LOAD_NORMAL) and is changed only by a failure or a rejected response.
        int[] result = new int[1];
        ApiMangerClient.cacheBookCharpterContentRequest(chapterId, bookId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Tracked so onDestroy can cancel a request that is still running.
                        addSubscription(subscription);
                    }
                })
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterContentResponse.Body>>() {
                    @Override
                    protected void onFailure(NetError error) {
                        result[0] = LOAD_ERROR;
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterContentResponse.Body> charpterDataResponse) {
                        String code = charpterDataResponse.code;
                        String chapterId = charpterDataResponse.body.chapterid;
                        String content = charpterDataResponse.body.content;

                        // Only code "0" counts as success, and then only if the content was saved
                        // to the temp cache. Codes 30001, 30002 and every other code all give
                        // LOAD_ERROR.
                        if ("0".equals(code)) {
                            if (!BookCacheManager.getInstance().saveChapterInfoToTemp(bookId, chapterId, content)) {
                                result[0] = LOAD_ERROR;
                            }
                        } else if ("30001".equals(code) || "30002".equals(code)) {
                            result[0] = LOAD_ERROR;
                        } else {
                            result[0] = LOAD_ERROR;
                        }
                    }
                });
        // The returned value shows only the callbacks that have run by the time subscribe returns.
        return result[0];
    }

    /**
     * Sends the new status with the book and chapter ids to every listener on the main thread; msg
     * does not reach them. For status 5 it also recounts the book's tasks.
     */
    private void postDownloadChange(final DownloadTaskBean task, final int status, String msg){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnChapterDownloadListeners != null) {
                    for (OnChapterDownloadListener listener : mOnChapterDownloadListeners) {
                        listener.onChapterStatusChanged(task.getBookId(),task.getChapterId(),status);
                    }
                }
            }
        });

        if (status == 5) {
            Single.create(new SingleOnSubscribe<int[]>() {
                @Override
                public void subscribe(SingleEmitter<int[]> e) throws Exception {
                    // getDownTaskCount returns a two-element array: finished chapters first, then
                    // the total.
                    e.onSuccess(BookRepository.getInstance().getDownTaskCount(task.getBookId()));
                }
            }).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<int[]>() {
                @Override
                public void onSuccess(int[] downCount) {
                    // With downCount {3, 10}, listeners receive onChapterProgress(bookId, 10, 3).
                    // The shelf step below runs only when both values are equal, for example {10,
                    // 10}.
                    int downTaskCount = downCount[0];
                    int totalTaskCount = downCount[1];
                    if (mOnChapterDownloadListeners != null) {
                        for (OnChapterDownloadListener listener : mOnChapterDownloadListeners) {
                            listener.onChapterProgress(task.getBookId(),totalTaskCount, downTaskCount);
                        }
                    }

                    CollBookBean collBook = BookRepository.getInstance().getCollBook(task.getBookId());
                    if (collBook != null) {
                        // Completion is judged from stored counts rather than from the queue, so
                        // chapters that finished in earlier runs also count. A book with no
                        // CollBookBean record gets progress updates but no shelf add and no toast.
                        if (downTaskCount == totalTaskCount) {
                            addShelf(collBook);
                            String finishText = getString(R.string.book_chapter_download_finish,collBook.getTitle());
                            ToastUtils.showLong(ChapterDownloadService.this,finishText);
                        }
                    }
                }
                @Override
                public void onSubscribe(Disposable d) {

                }
                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Asks the server to add the book to the shelf. Only a successful reply posts the shelf event
     * and stores the collection flag as "1"; a failure changes nothing locally.
     */
    public void addShelf(@NonNull CollBookBean bookBean) {
        ShelfEvent shelfEvent = new ShelfEvent();
        shelfEvent.bookid = bookBean.getBookid();

        ApiMangerClient.UploadShelfEventRequest(shelfEvent,"Add")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        ChapterDownloadService.this.addSubscription(subscription);
                    }
                })
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onNext(DataResponse<Void> s) {
                        BusProvider.getEventBus3().post(new IBusAddShelfEvent(bookBean.getBookid()));
                        bookBean.setIsCollection("1");
                        BookRepository.getInstance().updateBookCollection(bookBean, "1");
                    }

                    @Override
                    public void onFailure(NetError error) {
                    }
                });

    }

    /**
     * Synchronized because both the worker thread, inside loadChapter, and addShelf's subscription
     * can add to the list.
     */
    private synchronized void addSubscription(Subscription subscription){
        if (mSubscriptions == null) {
            mSubscriptions = new ArrayList<>();
        }
        mSubscriptions.add(subscription);
    }

    /**
     * Creates the container lazily; everything added here is disposed together in onDestroy.
     */
    private void addDisposable(Disposable disposable){
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
        // Listeners are dropped first, so callbacks still pending no longer reach UI objects.
        if (mOnChapterDownloadListeners != null) {
            mOnChapterDownloadListeners.clear();
            mOnChapterDownloadListeners = null;
        }
        if (mSubscriptions != null) {
            for (Subscription sub : mSubscriptions) {
                if (sub != null) {
                    sub.cancel();
                }
            }
        }
        if (mDisposable != null ) {
            mDisposable.dispose();
        }
        // shutdownNow interrupts a running task and drops tasks that have not started. Removing
        // the handler's pending messages then discards status posts already queued for the main
        // thread.
        mSingleExecutor.shutdownNow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both callbacks run on the main thread. Status values are 1 (started), 3 (paused), 4 (error)
     * and 5 (done).
     */
    public interface  OnChapterDownloadListener{
        void onChapterProgress(String bookId, int totalTaskCount, int downTaskCount);
        void onChapterStatusChanged(String bookId,String chapterId,int status);
    }

    public interface IListenerManager{
        //将Book对应的所有未下载的免费Chapter加入到下载队列中
        void addDownloadBookTask(String bookId);
        void continueDownloadBookTask(String bookId);
        void addOnChapterDownloadListener(OnChapterDownloadListener listener);
        void removeOnChapterDownloadListener(OnChapterDownloadListener listener);
    }

    /**
     * Returned from onBind, so bound clients call these methods directly on the live service
     * instance.
     */
    public class MyBinder extends Binder implements IListenerManager {

        public ChapterDownloadService getService(){
            return ChapterDownloadService.this;
        }

        @Override
        public void addDownloadBookTask(String bookId) {
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> e) throws Exception {
                    // A blank book id ends the Single with an error before any database work, so
                    // nothing is queued.
                    if (TextUtils.isEmpty(bookId)) {
                        e.onError(null);
                        return;
                    }
                    List<Charpter> charpterList = BookRepository.getInstance().getChapterList(bookId,"asc");
                    if (charpterList != null && !charpterList.isEmpty()) {
                        List<DownloadTaskBean> downloadTasks = new ArrayList<>();
                        for (Charpter charpter : charpterList) {
                            // A task is made only for chapters with both ids set, vip equal to
                            // "0", and no stored task yet. Chapters that already have a record are
                            // left to continueDownloadBookTask, whatever their status.
                            if (!TextUtils.isEmpty(charpter.getBookid())
                                    && !TextUtils.isEmpty(charpter.getChapterid())
                                    && "0".equals(charpter.getVip())
                                    && BookRepository.getInstance().getDownloadTask(charpter.getBookid(), charpter.getChapterid()) == null) {
                                DownloadTaskBean downloadTaskBean = new DownloadTaskBean();
                                downloadTaskBean.setBookId(charpter.getBookid());
                                downloadTaskBean.setChapterId(charpter.getChapterid());
                                downloadTaskBean.setStatus(1);
                                downloadTasks.add(downloadTaskBean);
                            }
                        }
                        if (!downloadTasks.isEmpty()) {
                            BookRepository.getInstance().saveDownloadTask(downloadTasks);
                            LogUtils.d(TAG, "saveCollBooksWithAsync: 进行存储, taskBeans: " + downloadTasks.size());
                        }
                    }
                    //先把是否下载完成设置为false
                    BookRepository.getInstance().updateBookStatus(bookId,false);
                    // The book is marked not finished before queuing. continueDownloadBookTask
                    // then loads every pending task for the book, both new and older ones, into
                    // the queue and tries to start one.
                    continueDownloadBookTask(bookId);
                }
            })
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }
                @Override
                public void onSuccess(Boolean b) {

                }
                @Override
                public void onError(Throwable e) {

                }
            });
        }

        @Override
        public void continueDownloadBookTask(String bookId) {
            // Reads the tasks the repository reports as still needing download. A null result adds
            // nothing, but addToExecutor still runs in case other books have tasks waiting.
            final List<DownloadTaskBean> taskBeans = BookRepository.getInstance().getNeedDownloadTask(bookId);
            if (taskBeans != null) {
                LogUtils.d(TAG, "NeedDownloadTask: " + taskBeans.size());
                for (DownloadTaskBean task : taskBeans) {
                    // A chapter already queued, including the one now running, is skipped, so it
                    // is never queued twice and keeps its place in line.
                    if (!mDownloadTaskQueue.containsKey(task.getChapterId())) {
                        mDownloadTaskQueue.put(task.getChapterId(),task);
                    }
                }
            }
            addToExecutor();
        }

        @Override
        public void addOnChapterDownloadListener(OnChapterDownloadListener listener) {
            // The list is created on first use. Adding the same listener twice makes it receive
            // each callback twice.
            if (mOnChapterDownloadListeners == null) {
                mOnChapterDownloadListeners = new ArrayList<>();
            }
            mOnChapterDownloadListeners.add(listener);
        }

        @Override
        public void removeOnChapterDownloadListener(OnChapterDownloadListener listener) {
            if (mOnChapterDownloadListeners != null) {
                mOnChapterDownloadListeners.remove(listener);
            }
        }
    }
}
