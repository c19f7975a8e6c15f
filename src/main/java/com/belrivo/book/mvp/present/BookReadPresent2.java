/*
 * Drives the reading screen: it works out which chapter to open, loads the chapter list, fetches
 * chapter contents and handles shelf, read-event, share and download actions. getBookStartPage
 * resolves a start chapter from the caller, the local reading record or the server, then calls
 * getAllBookChapterList. That method reads chapters from the local repository and falls back to
 * remoteRequestAllChapterList when the list is empty or the read fails. loadChapter fetches
 * content for each chapter in a given list, tracking every request in mChapterSub. detachV
 * disposes the pending local query and cancels those content requests.
 */
package com.belrivo.book.mvp.present;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belrivo.book.PageView.read.ReadActivity2;
import com.belrivo.book.event.AddShelfEvent;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.PageClickEvent;
import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.mvp.bean.ShelfEvent;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterContentResponse;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterResponse;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.book.net.entity.response.book.StartReadResponse;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.readveiw.manager.CacheManager;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.NetworkUtils;
import com.belrivo.framework.utils.RxUtils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galsanex.main.R;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public class BookReadPresent2 extends XPresent<ReadActivity2> {
    private static final String TAG = "BookReadPresent2";

    /**
     * Sort order passed to both the local repository query and the server chapter query, so both
     * lists come back in the same order.
     */
    private static final String order = "asc";
    /**
     * Handle of the latest local chapter-list query; a new getAllBookChapterList call or detachV
     * disposes it, so only the newest query reports to the view.
     */
    private Disposable mDisposable;

    /**
     * Subscriptions of the content requests started by the latest loadChapter call; the next
     * loadChapter and detachV cancel and clear them.
     */
    private final List<Subscription> mChapterSub = new ArrayList<>();
    /**
     * Share target built by showBookShare; it stays null until share data has arrived once, and
     * getWeb returns whatever was built last.
     */
    private UMWeb web;

    /**
     * 获取开始阅读的位置
     *
     * @param lastChapterOrder 如果开始阅读的位置 lastChapterOrder 已经存在 无需查询直接返回
     */
    public void getBookStartPage(final String bookid, final int lastChapterOrder) {
        LogUtils.d(TAG, "bookid: " + bookid + ", lastChapterOrder: " + lastChapterOrder);
        // 直接获取所有的章节列表
        if (lastChapterOrder > 0) {
            // A positive order from the caller wins outright, with no local-record or server
            // lookup.
            getAllBookChapterList(bookid, lastChapterOrder);
            return;
        }

        // 获取系统上次阅读的章节
        int lastpage = 0;
        // The stored chapter is turned into an order by adding one, for example a recorded chapter
        // 4 gives order 5; with no record or a negative chapter the order stays 0.
        BookRecordBean bookRecList = BookRepository.getInstance().getBookRecord(bookid);
        if (bookRecList != null && bookRecList.getChapter() >= 0) {
            lastpage = bookRecList.getChapter() + 1;
        }
        // Clamps the local position to at least 1, so a book with no record opens at order 1.
        lastpage = lastpage > 0 ? lastpage : 1;

        // When offline, the server is skipped and the local position is used directly.
        if (!NetworkUtils.isConnected(getV())) {
            getAllBookChapterList(bookid, lastpage);
            return;
        }

        // Final copy of the local position, used by the anonymous subscriber as its fallback.
        final int cache = lastpage;
        ApiMangerClient.startReadRequest(bookid)
                .compose(XApi.<DataResponse<StartReadResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<StartReadResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<StartReadResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<StartReadResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // Any server failure, including the no-data case below, falls back to the
                        // locally derived position.
                        BookReadPresent2.this.getAllBookChapterList(bookid, cache);
                    }

                    @Override
                    public void onNext(DataResponse<StartReadResponse.Body> response) {
                        if (response.body != null) {
                            // A server chapterorder of 0 or less is ignored; for example, server 0
                            // with recorded chapter 4 opens order 5, while server 12 opens 12.
                            BookReadPresent2.this.getAllBookChapterList(bookid, response.body.chapterorder <= 0 ? cache : response.body.chapterorder);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * 获取图书章节列表，本地没有时从服务器获取
     */
    public void getAllBookChapterList(final String bookid, final int chapterorder) {
        // Drops any earlier local query so a stale result cannot call showChapterList after a
        // newer request.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        // The repository read runs inside a Single, so its result or exception reaches the
        // observer below.
        Single.create(new SingleOnSubscribe<List<Charpter>>() {
            @Override
            public void subscribe(SingleEmitter<List<Charpter>> emitter) throws Exception {
                emitter.onSuccess(BookRepository.getInstance().getChapterList(bookid, order));
            }
        }).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<List<Charpter>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next call or detachV can dispose this query.
                        mDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<Charpter> list) {
                        // A non-empty local list is shown with its own size as the total and the
                        // last flag set to true; the remote path passes false.
                        if (list != null && list.size() > 0) {
                            LogUtils.d(TAG, "get Book Chapter List from db: " + bookid + ", size: " + list.size());
                            getV().showChapterList(list, list.size(), order, chapterorder, true);
                        } else {
                            // Empty local list while offline: the view gets a null list with count
                            // 0, so it has to handle the no-chapters case itself.
                            if (!NetworkUtils.isConnected(getV())) {
                                getV().showChapterList(null, 0, order, chapterorder, false);
                            } else {
                                remoteRequestAllChapterList(bookid, chapterorder);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed local read is treated the same as an empty one: an empty result
                        // offline, otherwise the server.
                        if (!NetworkUtils.isConnected(getV())) {
                            getV().showChapterList(null, 0, order, chapterorder, false);
                        } else {
                            remoteRequestAllChapterList(bookid, chapterorder);
                        }
                    }
                });
    }

    private void remoteRequestAllChapterList(String bookid, final int chapterorder) {
        // Page 1 with a page size of Integer.MAX_VALUE asks for every chapter in a single page.
        ApiMangerClient.queryBookCharpterRequest(bookid, 1, Integer.MAX_VALUE, order)
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookCharpterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // The view gets a dedicated chapter-list error here, unlike the local
                        // path, which never reports errors.
                        getV().showChapterListError(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterResponse.Body> response) {
                        if (response.body != null) {
                            // The count comes from the server's totalCount rather than the list
                            // size, and the flag is false to mark a server list.
                            getV().showChapterList(response.body.charpters, response.body.totalCount, order, chapterorder, false);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * 加载已有的章节
     */
    public void loadChapter(final String bookid, List<Charpter> chapterlist, final int currChapterOrder) {
        // A null list is treated as empty.
        int size = chapterlist == null ? 0 : chapterlist.size();
        LogUtils.d(TAG, "size: " + size);

        // An empty list returns before cancelling anything, so requests from the previous call
        // keep running.
        if (size == 0) {
            return;
        }

        // Cancels the previous batch of content requests before starting a new one, so results for
        // an old position stop arriving.
        for (Subscription sub : mChapterSub) {
            if (sub != null)
                sub.cancel();
        }
        mChapterSub.clear();

        for (int i = 0; i < size; i++) {

            Charpter chapter = chapterlist.get(i);
            Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> responseFlowable;
            // Only the chapter whose order matches currChapterOrder uses
            // QueryBookCharpterContentRequest; every other chapter in the list uses
            // cacheBookCharpterContentRequest.
            if (chapter.getChapterorder() == currChapterOrder) {
                responseFlowable = ApiMangerClient.QueryBookCharpterContentRequest(chapter.getChapterid(), chapter.getBookid());
            } else {
                responseFlowable = ApiMangerClient.cacheBookCharpterContentRequest(chapter.getChapterid(), chapter.getBookid());
            }
            // Each chapter gets its own request and subscriber, so results reach the view one by
            // one and in no fixed order.
            loadChapterContent(responseFlowable, chapterlist.get(i), currChapterOrder);
        }
    }

    private void loadChapterContent(Flowable<DataResponse<QueryBookCharpterContentResponse.Body>> responseFlowable, final Charpter chapter, final int currChapterOrder) {
        responseFlowable
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Requests an unbounded amount on subscription and records the
                        // subscription so loadChapter or detachV can cancel it later.
                        subscription.request(Integer.MAX_VALUE);
                        mChapterSub.add(subscription);
                    }
                })
                .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterContentResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookCharpterContentResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterContentResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // On failure, a copy of the chapter carrying its identifying fields, fee
                        // and vip flag is sent to errorChapter together with currChapterOrder.
                        LogUtils.e(TAG, "error: " + String.valueOf(chapter) + ",currChapterOrder: " + currChapterOrder);
                        Charpter charpter = new Charpter();
                        charpter.setBookid(chapter.getBookid());
                        charpter.setChapterid(chapter.getChapterid());
                        charpter.setChapterorder(chapter.getChapterorder());
                        charpter.setChaptername(chapter.getChaptername());
                        charpter.setFee(chapter.getFee());
                        charpter.setVip(chapter.getVip());
                        getV().errorChapter(charpter, currChapterOrder);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterContentResponse.Body> response) {
                        LogUtils.d(TAG, "complete : " + String.valueOf(chapter) + ",currChapterOrder: " + currChapterOrder);
                        String code = response.code;
                        boolean hasBody = response.body != null;
                        // Fields from the response body win; without a body, the id, name and
                        // order fall back to the requested chapter.
                        String chapterid = hasBody ? response.body.chapterid : chapter.getChapterid();
                        String chaptername = hasBody ? response.body.chaptername : chapter.getChaptername();
                        int chapterder = hasBody ? response.body.chapterorder : chapter.getChapterorder();
                        int fee = hasBody ? response.body.fee : 0;
                        String content = hasBody ? response.body.content : null;
                        Charpter charpter = new Charpter();
                        charpter.setBookid(chapter.getBookid());
                        charpter.setChapterid(chapterid);
                        charpter.setChapterorder(chapterder);
                        charpter.setChaptername(chaptername);
                        // Fee and vip are copied from the requested chapter, not from the
                        // response.
                        charpter.setFee(chapter.getFee());
                        charpter.setVip(chapter.getVip());
                        // Code "0" with a body saves the content to CacheManager, keyed by book id
                        // and chapter id, before the view is told the chapter is finished.
                        if ("0".equals(code) && hasBody) {
                            CacheManager.getInstance().saveChapterInfo(chapter.getBookid(), chapterid, content);
                            getV().finishChapter(charpter, currChapterOrder);
                        } else if ("30001".equals(code) || "30002".equals(code)) {
                            getV().finishPayChapter(charpter, currChapterOrder);
                        } else {
                            // Any other code, including "0" without a body, ends in errorChapter.
                            getV().errorChapter(charpter, currChapterOrder);
                        }
                    }
                });
    }

    public void addShelf(@NonNull final CollBookBean bookBean) {

        // A book whose collection flag is already set is only updated locally: no server call and
        // no AddShelfEvent, and it shows a different toast string from the server path.
        if (bookBean.isBookCollection()) {
            BookRepository.getInstance().updateBookCollection(bookBean, "1");
            getV().showToast(R.string.book_add_succesed);
            getV().updateShelfView(true);
            return;
        }

        // Otherwise an "Add" shelf event carrying only the book id is sent to the server.
        ShelfEvent event = new ShelfEvent();
        event.bookid = bookBean.getBookid();
        ApiMangerClient.UploadShelfEventRequest(event, "Add")
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onNext(DataResponse<Void> response) {
                        // Only after server success is the AddShelfEvent posted, the bean flagged
                        // "1", persisted, and the view updated.
                        BusProvider.getEventBus3().post(new AddShelfEvent(bookBean.getBookid()));
                        bookBean.setIsCollection("1");
                        BookRepository.getInstance().updateBookCollection(bookBean, "1");
                        getV().showToast(R.string.book_add_success);
                        getV().updateShelfView(true);
                    }

                    // A server failure leaves the bean, the repository and the view unchanged,
                    // with no message.
                    @Override
                    public void onFailure(NetError e) {
                    }
                });
    }

    /**
     * Sends a "Read"/"PageClick" event for the given book and chapter; the reply and any failure
     * are ignored.
     */
    public void updateReadInfo(String bookId, String chapterId) {
        PageClickEvent event = new PageClickEvent();
        event.setBookid(bookId);
        event.setEvent("Read");
        event.setEventKey("PageClick");
        event.setChapterid(chapterId);
        ApiMangerClient.UploadReadEventRequest(event)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onNext(DataResponse<Void> response) {
                    }

                    @Override
                    public void onFailure(NetError e) {

                    }
                });
    }

    /**
     * 获取后台分享书籍信息
     */
    public void getBookShareInfo(String bookid, final boolean showDialog) {
        ApiMangerClient.ShareBookOutRequest(bookid).compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<ShareBookOutResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<ShareBookOutResponse.Body>>() {
                    @Override
                    public void onNext(DataResponse<ShareBookOutResponse.Body> response) {
                        // Share data is applied only when both the body and its shareData are
                        // present; otherwise nothing happens and the share object keeps its
                        // previous value.
                        if (response.body != null && response.body.shareData != null) {
                            showBookShare(response.body.shareData, showDialog);
                        }
                    }

                    @Override
                    public void onFailure(NetError e) {

                    }
                });
    }

    /**
     * Builds the share object from the title, description, page link and thumbnail image, and
     * replaces any earlier one; the dialog opens only when show is true.
     */
    public void showBookShare(ShareData data, boolean show) {
        UMImage image = new UMImage(getV(), data.getImgUrl());//网络图片
        web = new UMWeb(data.getUrl());
        web.setTitle(data.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(data.getDesc());//描述
        if (show) {
            getV().openShareDialog();
        }
    }

    public UMWeb getWeb() {
        return web;
    }

    /**
     * 检查图书是否需要下载更新
     */
    public void checkChartperUpdate(@NonNull final CollBookBean collBookBean, final boolean showDialog) {
        // When neither the book nor a task for it exists locally, the view just shows the download
        // status, with no network or save.
        if (!BookRepository.getInstance().isExistBook(collBookBean.getBookid()) && !BookRepository.getInstance().isExistTask(collBookBean.getBookid())) {
            getV().showDownStatus();
        } else {
            // With showDialog the chapter list is fetched again before saving; without it the bean
            // is saved as it is.
            if (showDialog) {
                ApiMangerClient.queryBookCharpterRequest(collBookBean.getBookid(), 1, Integer.MAX_VALUE, order)
                        .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getApiTransformer())
                        .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getScheduler())
                        .compose(getV().<DataResponse<QueryBookCharpterResponse.Body>>bindToLifecycle())
                        .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                            // A failed fetch is ignored, so showDownStatus is never called on this
                            // path.
                            @Override
                            public void onFailure(NetError e) {
                            }

                            @Override
                            public void onNext(DataResponse<QueryBookCharpterResponse.Body> response) {
                                // A null body is also ignored, so on this path the bean is neither
                                // saved nor is the status shown.
                                if (response.body != null) {
                                    collBookBean.setBookChapters(response.body.charpters);
                                    BookRepository.getInstance().saveCollBookWithAsync(collBookBean, new Runnable() {
                                        @Override
                                        public void run() {
                                            // The save callback posts back through runOnUiThread
                                            // before touching the view.
                                            getV().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    getV().showDownStatus();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
            } else {
                BookRepository.getInstance().saveCollBookWithAsync(collBookBean, new Runnable() {
                    @Override
                    public void run() {
                        getV().runOnUiThread(new Runnable() {
                            public void run() {
                                getV().showDownStatus();
                            }
                        });
                    }
                });
            }
        }
    }

    public void goDownloadTask(final CollBookBean finalBean) {
        // Fetches every chapter in one page, attaches them to the bean, saves it, then reports
        // success on the UI thread.
        ApiMangerClient.queryBookCharpterRequest(finalBean.getBookid(), 1, Integer.MAX_VALUE, order)
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCharpterResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookCharpterResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // The view gets a download error for network failures and, through the
                        // call below, for an empty body.
                        getV().dokDownloadError();
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterResponse.Body> response) {
                        if (response.body != null) {
                            finalBean.setBookChapters(response.body.charpters);
                            BookRepository.getInstance().saveCollBookWithAsync(finalBean, new Runnable() {
                                @Override
                                public void run() {
                                    getV().runOnUiThread(new Runnable() {
                                        public void run() {
                                            getV().doDownloadSuccess(finalBean);
                                        }
                                    });
                                }
                            });

                        } else {
                            onFailure(new NetError("No data", NetError.NoDataError));
                        }
                    }
                });
    }

    @Override
    public void detachV() {
        // Besides the base detach, this disposes the pending local chapter query and cancels every
        // tracked content request, so none of them report to a detached view.
        super.detachV();
        if (mDisposable != null) mDisposable.dispose();
        for (Subscription sub : mChapterSub) {
            if (sub != null)
                sub.cancel();
        }
        mChapterSub.clear();
    }
}
