/*
 * Drives the reading screen from the server, with the local database as the first source for the
 * chapter list. startBookReading resolves the starting chapter from the argument, the saved read
 * record, and then the server's start-read answer. getAllBookChapterList reads the ascending list
 * from BookRepository and falls back to remoteRequestAllChapterList when the database yields
 * nothing and the device is online. loadChapter requests content for each chapter, and
 * loadChapterContent caches good text and routes each result to finishChapter, finishPayChapter or
 * errorChapter. Every server call uses the same transformer, scheduler and lifecycle-binding
 * chain.
 */
package com.belrivo.book.mvp.present;

import android.support.annotation.NonNull;

import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.PageClickEvent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterContentResponse;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterResponse;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.book.net.entity.response.book.StartReadResponse;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.reactivestreams.Subscription;

public class BookReadPresentNet extends BookReadPresent {
    private static final String TAG = BookReadPresentNet.class.getName();

    /**
     * Resolves a chapter order and always finishes in getAllBookChapterList. The order comes from
     * the argument, the read record or the start-read response, depending on which one applies.
     */
    @Override
    public void startBookReading(CollBookBean collBookBean,int currReadChapterOrder) {
        final String bookid = collBookBean.getBookid();
        LogUtils.d(TAG,"bookid: " + bookid + ", lastChapterOrder: " + currReadChapterOrder);
        //第一次
        if (currReadChapterOrder > 0){
            // A positive order from the caller is used as given, so the read record and the
            // start-read request are both skipped.
            getAllBookChapterList(bookid,currReadChapterOrder);
        } else {
            // One is added to the stored chapter, so a stored 4 becomes order 5; a missing record
            // or a negative stored chapter gives 0.
            BookRecordBean bookRecordBean = BookRepository.getInstance().getBookRecord(bookid);
            if (bookRecordBean != null && bookRecordBean.getChapter() >= 0){
                currReadChapterOrder = bookRecordBean.getChapter() + 1;
            } else {
                currReadChapterOrder = 0;
            }
            // The local fallback is at least 1 from here on, so it is a usable order even if the
            // server gives none.
            currReadChapterOrder = currReadChapterOrder > 0 ? currReadChapterOrder : 1;
            // When offline, the local list opens at the order from the record and the server is
            // not asked.
            if (!NetworkUtils.isConnected(getV().getActivity())){
                getAllBookChapterList(bookid, currReadChapterOrder);
                return;
            }
            // A final copy, so the anonymous subscriber can use it as the fallback order.
            final int cache = currReadChapterOrder;
            ApiMangerClient.startReadRequest(bookid)
                    .compose(XApi.<DataResponse<StartReadResponse.Body>>getApiTransformer())
                    .compose(XApi.<DataResponse<StartReadResponse.Body>>getScheduler())
                    .compose(getV().<DataResponse<StartReadResponse.Body>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<StartReadResponse.Body>>() {
                        @Override
                        public void onFailure(NetError error) {
                            // A failed start-read call still opens the book, at the order worked
                            // out locally.
                            getAllBookChapterList(bookid, cache);
                        }

                        @Override
                        public void onNext(DataResponse<StartReadResponse.Body> response) {
                            if (response.body != null){
                                // The server's order wins only when it is positive. A server order
                                // of 0 with a record order of 5 opens chapter 5.
                                getAllBookChapterList(bookid,response.body.chapterorder <= 0 ? cache : response.body.chapterorder);
                            } else {
                                // A missing body is handled as a failure, which again falls back
                                // to the local order.
                                onFailure(new NetError("No Data", NetError.NoDataError));
                            }
                        }
                    });
        }
    }

    /**
     * Cancels the previous pending database read first, so an older read does not deliver its list
     * after a newer request.
     */
    private void  getAllBookChapterList(final String bookid, final int chapterorder){
        if (mDisposable != null){
            mDisposable.dispose();
        }
        Single.create(new SingleOnSubscribe<List<Charpter>>() {
            @Override
            public void subscribe(SingleEmitter<List<Charpter>> emitter) throws Exception {
                // RxJava 2 does not allow a null value in onSuccess and turns it into onError. A
                // null list from the repository therefore takes the error path below.
                emitter.onSuccess(BookRepository.getInstance().getChapterList(bookid, "asc"));
            }
        })
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<List<Charpter>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that the next call to this method can dispose of this read.
                mDisposable = d;
            }

            @Override
            public void onSuccess(List<Charpter> chaptersList) {
                if (chaptersList != null && chaptersList.size() > 0){
                    LogUtils.d(TAG,"get Book Chapter List from db: " + bookid + ", size: " + chaptersList.size());
                    // The final true marks a list read from the database; both remote and
                    // offline-empty results pass false.
                    getV().showChapterList(chaptersList,chaptersList.size(),"asc",chapterorder,true);
                } else {
                    // An empty local list when offline gives the view a null list with count 0,
                    // and no request is made.
                    if (!NetworkUtils.isConnected(getV().getActivity())){
                        getV().showChapterList(null,0,"asc", chapterorder,false);
                        return;
                    }
                    remoteRequestAllChapterList(bookid,chapterorder);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed or null database read follows the same rule as an empty one: offline it
                // shows nothing, online it asks the server.
                if (!NetworkUtils.isConnected(getV().getActivity())){
                    getV().showChapterList(null,0,"asc", chapterorder,false);
                    return;
                }
                remoteRequestAllChapterList(bookid,chapterorder);
            }
        });
    }

    /**
     * Fetches the whole chapter list in one call, with 1 and Integer.MAX_VALUE as the bounds in
     * ascending order.
     */
    private void remoteRequestAllChapterList(String s, final int chapterorder) {
        ApiMangerClient.queryBookCharpterRequest(s, 1, Integer.MAX_VALUE, "asc")
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookCharpterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Network errors and a missing body both end here as showChapterListError.
                        getV().showChapterListError(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterResponse.Body> response) {
                        if (response.body != null){
                            // The count passed is the server's totalCount, not the size of the
                            // list, and false marks the list as remote.
                            getV().showChapterList(response.body.charpters,response.body.totalCount,"asc",chapterorder,false);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Starts one independent request per chapter. Results may come back in any order, and each
     * callback carries its own chapter plus the current order.
     */
    @Override
    public void loadChapter(CollBookBean collBookBean, List<Charpter> chapters, int claChapterorder) {
        int size = chapters == null ? 0 : chapters.size();
        LogUtils.d(TAG,"size: " + size);
        if (size == 0){
            return;
        }
        for (int i = 0; i < size; i++) {
            Charpter curChaper = chapters.get(i);
            // Only the chapter whose order equals the current order uses the content query. The
            // others use the cache request, so current order 5 with chapters 4 to 6 sends one
            // query and two cache calls.
            Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> queryFlowable = curChaper.getChapterorder() == claChapterorder ?
                    ApiMangerClient.QueryBookCharpterContentRequest(curChaper.getChapterid(),curChaper.getBookid()) :
                    ApiMangerClient.cacheBookCharpterContentRequest(curChaper.getChapterid(),curChaper.getBookid());
            loadChapterContent(queryFlowable,chapters.get(i),claChapterorder);
        }
    }

    private void loadChapterContent(Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> queryFlowable, final Charpter chapter , final int claChapterorder){
        queryFlowable
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription s) throws Exception {
                        // Requests Integer.MAX_VALUE items from the upstream subscription as soon
                        // as it is subscribed.
                        s.request(Integer.MAX_VALUE);
                    }
                })
                .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookCharpterContentResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterContentResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        LogUtils.e(TAG,"error: " + chapter  + ",currChapterOrder: " + claChapterorder);
                        // Builds a new Charpter holding only the id, order, name, fee and vip of
                        // the requested chapter. No content goes to the view with the error.
                        Charpter charpter = new Charpter();
                        charpter.setBookid(chapter.getBookid());
                        charpter.setChapterid(chapter.getChapterid());
                        charpter.setChapterorder(chapter.getChapterorder());
                        charpter.setChaptername(chapter.getChaptername());
                        charpter.setFee(chapter.getFee());
                        charpter.setVip(chapter.getVip());
                        getV().errorChapter(charpter,claChapterorder);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterContentResponse.Body> chapterContentBodyDataResponse) {
                        LogUtils.d(TAG,"complete : " + chapter  + ",currChapterOrder: " + claChapterorder);
                        String retCode = chapterContentBodyDataResponse.code;
                        QueryBookCharpterContentResponse.Body body = chapterContentBodyDataResponse.body;
                        String chapterid = body != null ? body.chapterid : chapter.getChapterid();
                        String chaptername = body != null ? body.chaptername : chapter.getChaptername();
                        int chapterorder = body != null ? body.chapterorder : chapter.getChapterorder();
                        int fee = body != null ? body.fee : 0;
                        // Content is null without a body, but that case never reaches the caching
                        // branch, because caching needs a body.
                        String content = body != null ? body.content : null;
                        Charpter charpter = new Charpter();
                        charpter.setBookid(chapter.getBookid());
                        // Id, order and name come from the response, or from the requested
                        // chapter when the response has no body. Book id, fee and vip come
                        // from the requested chapter.
                        charpter.setChapterid(chapterid);
                        charpter.setChapterorder(chapterorder);
                        charpter.setChaptername(chaptername);
                        charpter.setFee(chapter.getFee());
                        charpter.setVip(chapter.getVip());

                        // Only "0" with a body caches the content, and it is saved under the book and the
                        // returned chapter id before the view is told. 30001 and 30002 go to the
                        // payment flow without caching. Any other code is reported as an error.
                        if ("0".equals(retCode) && body != null){
                            // The cache key is the book id from the request and the chapter id
                            // from the response body, which is never null in this branch.
                            BookCacheManager.getInstance().saveChapterInfo(chapter.getBookid(),chapterid,content);
                            getV().finishChapter(charpter,claChapterorder);
                        } else if ("30001".equals(retCode) || "30002".equals(retCode)) {
                            //去订阅
                            getV().finishPayChapter(charpter,claChapterorder);
                        } else {
                            getV().errorChapter(charpter,claChapterorder);
                        }
                    }
                });
    }

    /**
     * Runs the base handling first, then reports the chapter as a read event to the server.
     */
    @Override
    public void saveReadChapter(CollBookBean bookBean, Charpter charpter){
        super.saveReadChapter(bookBean, charpter);
        // Passes the chapter's id, not its order, into the string parameter.
        updateReadInfo(bookBean,charpter.getChapterid());
    }

    @Override
    public void updateReadInfo(CollBookBean bookBean, String chapterorder){
        // Builds a Read/PageClick event, and the string parameter is stored as the event's chapter
        // id.
        PageClickEvent pageClickEvent = new PageClickEvent();
        pageClickEvent.setBookid(bookBean.getBookid());
        pageClickEvent.setEvent("Read");
        pageClickEvent.setEventKey("PageClick");
        pageClickEvent.setChapterid(chapterorder);
        ApiMangerClient.UploadReadEventRequest(pageClickEvent)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    // Upload results are ignored in both callbacks, so a failed event is neither
                    // retried nor shown.
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> listDataResponse) {

                    }
                });
    }

    /**
     * 获取图书分享信息
     * @param collBookBean
     * @param showDialog
     */
    @Override
    public void getBookShareInfo(final CollBookBean collBookBean,final boolean showDialog){
        // Sends only the book id. Failures are shown with code "0", and only when showDialog is
        // true; a body without shareData is dropped.
        ApiMangerClient.ShareBookOutRequest(collBookBean.getBookid())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<ShareBookOutResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<ShareBookOutResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (showDialog){
                            getV().shareBookError("0",error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<ShareBookOutResponse.Body> response) {
                        if (response.body != null && response.body.shareData != null){
                            showBookShare(response.body.shareData,showDialog);
                        }
                    }
                });
    }

    /**
     * Checks whether the book has a saved copy or a download task, then either just shows the
     * download status or saves the book first (optionally with a fresh chapter list) and shows the
     * status afterwards.
     */
    @Override
    public void checkChartperUpdate(@NonNull final CollBookBean collBookBean, boolean isRemote) {
        // Only when both the saved book and the download task are absent does the view show its
        // status directly, with no save or request.
        if (!BookRepository.getInstance().isExistBook(collBookBean.getBookid())
                && !BookRepository.getInstance().isExistTask(collBookBean.getBookid())){
            getV().showDownStatus();
        } else if (isRemote){
            // Remote refresh: fetches the full chapter list, attaches it to the bean and saves it.
            // A failure or a null body leaves the stored book and the view unchanged.
            ApiMangerClient.queryBookCharpterRequest(collBookBean.getBookid(), 1, Integer.MAX_VALUE, "asc")
                    .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getApiTransformer())
                    .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getScheduler())
                    .compose(getV().<DataResponse<QueryBookCharpterResponse.Body>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                        @Override
                        public void onNext(DataResponse<QueryBookCharpterResponse.Body> response) {
                            if (response.body != null){
                                collBookBean.setBookChapters(response.body.charpters);
                                // The completion Runnable moves to the UI thread through
                                // runOnUiThread before touching the view.
                                BookRepository.getInstance().saveCollBookWithAsync(collBookBean, new Runnable() {
                                    @Override
                                    public void run() {
                                        getV().getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getV().showDownStatus();
                                            }
                                        });
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(NetError error) {

                        }
                    });
        } else {
            // Without isRemote, the bean is saved with whatever chapters it already holds.
            BookRepository.getInstance().saveCollBookWithAsync(collBookBean, new Runnable() {
                @Override
                public void run() {
                    getV().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getV().showDownStatus();
                        }
                    });
                }
            });
        }
    }

    /**
     * Fetches the full chapter list and saves the book with it before reporting success. A network
     * failure or missing body calls dokDownloadError instead.
     */
    @Override
    public void goDownloadTask(final CollBookBean finalBean) {
        ApiMangerClient.queryBookCharpterRequest(finalBean.getBookid(), 1, Integer.MAX_VALUE, "asc")
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookCharpterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().dokDownloadError();
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterResponse.Body> response) {
                        if (response.body != null){
                            finalBean.setBookChapters(response.body.charpters);
                            // doDownloadSuccess is called only after the save has finished, on the
                            // UI thread, so the view gets a bean whose chapters are already
                            // stored.
                            BookRepository.getInstance().saveCollBookWithAsync(finalBean, new Runnable() {
                                @Override
                                public void run() {
                                    getV().getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getV().doDownloadSuccess(finalBean);
                                        }
                                    });
                                }
                            });
                        } else {
                            // A missing body is sent through onFailure, so the view gets the same
                            // error callback as for a network failure.
                            onFailure(new NetError("No data", NetError.NoDataError));
                        }
                    }
                });
    }
}
