/*
 * Turns each BookChapterBayListModel call into an ApiMangerClient request that runs on the io
 * scheduler, observes results on the Android main thread, and reports them to the listener passed
 * to the constructor. Each response is checked for non-null and code 0 before its data is
 * forwarded. For getCountBayList, bayMoreChapter and getMoreChapter, a bad code sends errMsg to
 * onFailureMsg, and a null response sends "error". A thrown error always becomes
 * onFailureMsg("error"), so the listener never receives the Throwable itself.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.ChapterCollection;
import com.galsanex.main.mvp.bean.list.BaseResponse;
import com.galsanex.main.mvp.bean.list.QueryBookChapterOrderListResponse;
import com.galsanex.main.mvp.bean.list.QueryBookChapterPayItemResponse;
import com.galsanex.main.mvp.model.BookChapterBayListModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookChapterBayListModelImpl implements BookChapterBayListModel {

    /**
     * Callback target for every response. It is set once in the constructor and used without a
     * null check, so it must be non-null.
     */
    BookChapterBayListOnlistener mBookChapterBayListOnlistener;


    public BookChapterBayListModelImpl(BookChapterBayListOnlistener dreamOnlistener) {
        mBookChapterBayListOnlistener = dreamOnlistener;
    }

    /**
     * Fetches the order list for bookId and hands body.orderList, a List<ChapterCollection>, to
     * onSuccessCountBayList.
     */
    @Override
    public void getCountBayList(String bookId) {
        // subscribeOn runs the network call on the io pool, and observeOn moves the callbacks to
        // the main thread, so the listener may update views directly.
        ApiMangerClient.QueryBookChapterOrderListRequest(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookChapterOrderListResponse>() {
                    @Override
                    public void call(QueryBookChapterOrderListResponse list) {
                        // Null is checked before code, so a missing response yields the literal
                        // "error" message instead of a NullPointerException; body is dereferenced
                        // unchecked, so a code-0 response must carry one.
                        if (list != null&&list.code == 0){
                            mBookChapterBayListOnlistener.onSuccessCountBayList(list.body.orderList);
                        }else {
                            mBookChapterBayListOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookChapterBayListOnlistener.onFailureMsg("error");
                    }
                });

    }

    /**
     * chapterId is final because the anonymous Action1 captures it; the same list the caller
     * passed comes back in onBaySuccess, letting the listener match the callback to its request.
     */
    @Override
    public void bayChapter(final List<Integer> chapterId, String bookId, boolean autobay) {
        ApiMangerClient.PayBookCharpterRequest(chapterId,bookId,autobay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse chapterData) {
                        // Only code 0 triggers a callback here; a null or non-zero response ends
                        // without any listener call.
                        if (chapterData != null&&chapterData.code == 0){
                            mBookChapterBayListOnlistener.onBaySuccess(chapterId);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookChapterBayListOnlistener.onFailureMsg("error");
                    }
                });

    }

    /**
     * Success is reported as onBaySuccess(null), the same callback bayChapter uses with a list, so
     * listeners must accept a null list as coming from this per-item path.
     */
    @Override
    public void bayMoreChapter(String bookId,String chapterid, String itemid) {
        ApiMangerClient.PayBookCharpterItemRequest(bookId,chapterid,itemid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse chapterData) {
                        if (chapterData != null&&chapterData.code == 0){
                            mBookChapterBayListOnlistener.onBaySuccess(null);
                        }else {
                            mBookChapterBayListOnlistener.onFailureMsg(chapterData != null ? chapterData.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookChapterBayListOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * Forwards the whole response object, not just its body, to onSuccessCountBayListByBew, so the
     * listener reads body fields itself.
     */
    @Override
    public void getMoreChapter(String bookId,String chapterid) {
        ApiMangerClient.QueryBookChapterPayItemRequest(bookId,chapterid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookChapterPayItemResponse>() {
                    @Override
                    public void call(QueryBookChapterPayItemResponse chapterData) {
                        if (chapterData != null&&chapterData.code == 0){
                            mBookChapterBayListOnlistener.onSuccessCountBayListByBew(chapterData);
                        }else {
                            mBookChapterBayListOnlistener.onFailureMsg(chapterData != null ? chapterData.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookChapterBayListOnlistener.onFailureMsg("error");
                    }
                });

    }

    /**
     * All callbacks run on the main thread; onFailureMsg receives either a server errMsg or the
     * fixed string "error", never an exception.
     */
    public interface BookChapterBayListOnlistener {
        void onSuccessCountBayList(List<ChapterCollection> chapterDatas);

        void onBaySuccess(List<Integer> chapterid);

        void onSuccessCountBayListByBew(QueryBookChapterPayItemResponse dataBean);

        void onFailureMsg(String msg);
    }
}
