/*
 * Wraps the reading screen's server calls (chapter lists, chapter text, chapter purchase, resume
 * position and read-event upload) as RxJava requests that run on the io scheduler and deliver on
 * the Android main thread. Every result goes to the one BookReadOnlistener passed to the
 * constructor. Each handler treats code 0 as success and unpacks the response body for the
 * matching callback. In the list, content, purchase and resume calls, other codes and thrown
 * errors become onFailure, with a server errMsg wrapped in an Exception. The Subscription from
 * each subscribe call is not kept, so no request can be cancelled through this class.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.BookMixAToc;
import com.galsanex.main.mvp.bean.PageClickEvent;
import com.galsanex.main.mvp.bean.list.QueryBookChapterOrderListResponse;
import com.galsanex.main.mvp.bean.list.QueryBookCharpterContentResponse;
import com.galsanex.main.mvp.bean.list.QueryBookCharpterResponse;
import com.galsanex.main.mvp.bean.list.StartReadResponse;
import com.galsanex.main.mvp.bean.list.UploadReadEventResponse;
import com.galsanex.main.mvp.model.BookReadModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookReadModelImpl implements BookReadModel {

    /**
     * Set once in the constructor and shared by every request below. Because of observeOn, each
     * callback on it arrives on the main thread, so the listener may update views directly.
     */
    BookReadOnlistener mBookReadOnlistener;

    public BookReadModelImpl(BookReadOnlistener homeOnlistener) {
        mBookReadOnlistener = homeOnlistener;
    }

    /**
     * Loads the full chapter list. Only a non-null response with code 0 reaches onSuccessList. Any
     * other code, like a thrown error, goes to onFailure.
     */
    @Override
    public void getBookChapterList(String bookid) {
        // subscribeOn moves the network call onto the io pool, and observeOn moves both handlers
        // onto the main thread. Changing either order or scheduler changes which thread the
        // listener runs on.
        ApiMangerClient.queryBookCharpterRequest(bookid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookCharpterResponse>() {
                    @Override
                    public void call(QueryBookCharpterResponse listData) {
                        if (listData != null && listData.code == 0) {

                            mBookReadOnlistener.onSuccessList(listData.body.charpters);
                        } else {
                            // A null response carries no errMsg, so the fixed text "error" is used
                            // instead.
                            mBookReadOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookReadOnlistener.onFailure(throwable);
                    }
                });
    }

    /**
     * Fetches one chapter's text. chapterNumber is never sent to the server. It is final so the
     * anonymous handler can capture it and echo it back, which tells the listener which chapter
     * the content belongs to. Code 0 goes to onSuccessEvent, codes 30001 and 30002 go to
     * onChapterNeedBayEvent with the body's content and fee, and anything else, including a thrown
     * error, goes to onFailure.
     */
    @Override
    public void getBookChapterDate(String chapterid, String bookid, final int chapterNumber) {

        ApiMangerClient.QueryBookCharpterContentRequest(chapterid, bookid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookCharpterContentResponse>() {
                    @Override
                    public void call(QueryBookCharpterContentResponse chapterData) {
                        // Example: a response with code 30002 and fee 50 fails this test, matches
                        // the next one, and calls onChapterNeedBayEvent(content, chapterNumber,
                        // 50).
                        if (chapterData != null && chapterData.code == 0) {

                            mBookReadOnlistener.onSuccessEvent(chapterData.body.content,chapterNumber);
                        } else if (chapterData != null && (chapterData.code == 30001 || chapterData.code == 30002)) {
                            // 30001 / 30002: the chapter has to be bought before it can be read
                            mBookReadOnlistener.onChapterNeedBayEvent(chapterData.body.content, chapterNumber, chapterData.body.fee);
                        } else {
                            mBookReadOnlistener.onFailure(new Exception(chapterData != null ? chapterData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookReadOnlistener.onFailure(throwable);
                    }
                });
    }

    /**
     * Sends the same content request as getBookChapterDate but reports to
     * onSuccessChapterConentCacheEvent. It echoes bookid, chapterid and chapterNumber back so the
     * listener can tell which chapter of which book arrived. All three parameters are final
     * because the handler reads them after this method has returned. Only a code-0 response
     * reaches the listener.
     */
    @Override
    public void cacheBookChapterData(final String chapterid, final String bookid, final int chapterNumber) {
        ApiMangerClient.QueryBookCharpterContentRequest(chapterid, bookid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookCharpterContentResponse>() {
                    @Override
                    public void call(QueryBookCharpterContentResponse chapterData) {
                        if (chapterData != null && chapterData.code == 0) {

                            mBookReadOnlistener.onSuccessChapterConentCacheEvent(chapterData.body.content, bookid, chapterid, chapterNumber);
                        } else if (chapterData != null && (chapterData.code == 30001)) {
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Buys the chapters in chapterId for bookId, and autobay is forwarded to the request
     * unchanged. On code 0, onBaySuccess receives the same list that was passed in, not anything
     * read from the response body. That is why the list is final.
     */
    @Override
    public void bayChapter(final List<Integer> chapterId, String bookId, boolean autobay) {
        ApiMangerClient.PayBookCharpterRequest(chapterId, bookId, autobay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookChapterOrderListResponse>() {
                    @Override
                    public void call(QueryBookChapterOrderListResponse chapterData) {
                        if (chapterData != null && chapterData.code == 0) {

                            mBookReadOnlistener.onBaySuccess(chapterId);
                        } else {
                            mBookReadOnlistener.onFailure(new Exception(chapterData != null ? chapterData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookReadOnlistener.onFailure(throwable);
                    }
                });
    }

    /**
     * Asks the server where reading should resume for bookid. On code 0 the body's chapterid and
     * chapterorder go to readLastChapter, and anything else goes to onFailure.
     */
    @Override
    public void startReadRequest(String bookid) {
        ApiMangerClient.startReadRequest(bookid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StartReadResponse>() {
                    @Override
                    public void call(StartReadResponse listData) {
                        if (listData != null && listData.code == 0) {
                            mBookReadOnlistener.readLastChapter(listData.body.chapterid, listData.body.chapterorder);
                        } else {
                            mBookReadOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookReadOnlistener.onFailure(throwable);
                    }
                });

    }

    /**
     * Loads chapter-list data with pageNo forwarded to the request. Results go to
     * onSuccessFirstList rather than onSuccessList. Both carry the same list type, so this
     * separate callback is the only way the listener can tell this load from the full list.
     */
    @Override
    public void getBookChapterListFirst(final String bookId, final int pageNo) {
        ApiMangerClient.queryBookCharpterFirstRequest(bookId, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookCharpterResponse>() {
                    @Override
                    public void call(QueryBookCharpterResponse listData) {
                        if (listData != null && listData.code == 0) {

                            mBookReadOnlistener.onSuccessFirstList(listData.body.charpters);
                        } else {
                            mBookReadOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookReadOnlistener.onFailure(throwable);
                    }
                });
    }

    /**
     * Uploads a page-click reading event. No listener callback is made for any outcome, so the
     * caller gets no confirmation that the upload arrived.
     */
    @Override
    public void updateReadInfo(PageClickEvent info) {

        ApiMangerClient.UploadReadEventRequest(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadReadEventResponse>() {
                    @Override
                    public void call(UploadReadEventResponse listData) {
                        if (listData != null && listData.code == 0) {
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Callbacks for this class's requests, all invoked on the main thread. onFailure is shared by
     * several requests, so a listener can tell which one failed only from the Throwable it
     * receives.
     */
    public interface BookReadOnlistener {

        void onFailure(Throwable t);

        void onSuccessList(List<BookMixAToc.mixToc.Chapters> list);

        void onSuccessFirstList(List<BookMixAToc.mixToc.Chapters> list);

        void onSuccessEvent(String content, int chapternumber);

        void onSuccessChapterConentCacheEvent(String content, String bookId, String charpterId, int chapternumber);

        /**
         * fee is the body's fee from a 30001 or 30002 content response. content is passed along
         * with it.
         */
        void onChapterNeedBayEvent(String content, int chapternumber, int fee);

        void onBaySuccess(List<Integer> chapterid);

        /**
         * Both values come from the startReadRequest response body, in the order chapterid, then
         * chapterorder.
         */
        void readLastChapter(int chapterid, int order);

    }
}
