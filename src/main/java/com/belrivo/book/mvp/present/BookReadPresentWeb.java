/*
 * Supplies the reader with chapter lists and chapter text for books read from a crawled web
 * source, extending BookReadPresent. startBookReading shows the locally stored chapter list, or
 * crawls and stores it when none exists. loadChapter then picks a CrawlSite for a batch of
 * chapters, taken from CrawlUtils' cache or fetched from the server and cached. It hands the batch
 * to successCrawlSite, which fetches each chapter's text off the main thread, stores it with
 * BookCacheManager and reports each chapter to the view. The crawl uses mDisposable and the text
 * fetches use mChapterSub, both inherited; the update, read-info and download overrides do
 * nothing.
 */
package com.belrivo.book.mvp.present;

import android.support.annotation.NonNull;

import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.BookCrawlSiteResponse;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.util.webmagic.CrawlSite;
import com.belrivo.book.util.webmagic.CrawlUtils;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.RxUtils;
import com.belrivo.framework.utils.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import us.codecraft.webmagic.utils.UrlUtils;

public class BookReadPresentWeb extends BookReadPresent {
    private static final String TAG = BookReadPresentWeb.class.getCanonicalName();

    /**
     * Does nothing here, so crawled books get no chapter-update check.
     */
    @Override
    public void checkChartperUpdate(@NonNull CollBookBean collBook, boolean isRead) {
    }

    @Override
    public void updateReadInfo(CollBookBean collBook, String updateTime) {

    }

    /**
     * lastChapterOrder is 1-based; a value of 0 or less means the caller has none, so the saved
     * reading record is used instead.
     */
    @Override
    public void startBookReading(CollBookBean collBook, int lastChapterOrder) {
        LogUtils.d(TAG, "bookid: " + collBook.getBookid() + ", lastChapterOrder: " + lastChapterOrder);
        if (lastChapterOrder <= 0) {
            BookRecordBean recordBean = BookRepository.getInstance().getBookRecord(collBook.getBookid());
            // A negative stored chapter counts as no position; the record stores a 0-based index,
            // so adding 1 gives the order, e.g. stored 4 gives order 5.
            if (recordBean != null && recordBean.getChapter() >= 0) {
                lastChapterOrder = recordBean.getChapter() + 1;
            } else {
                lastChapterOrder = 0;
            }
        }

        List<Charpter> bookChapters = BookRepository.getInstance().getChapterList(collBook.getBookid(), "asc");
        if (bookChapters != null && bookChapters.size() > 0) {
            LogUtils.d(TAG, "bookid: " + collBook.getBookid() + ", List<Charpter>: " + bookChapters.size());
            // Any order outside 1..size opens chapter 1: with order 5 and only 3 stored chapters,
            // chapter 1 is shown.
            if (lastChapterOrder > 0 && lastChapterOrder <= bookChapters.size()) {
                getV().showChapterList(bookChapters, bookChapters.size(), "asc", lastChapterOrder, true);
            } else {
                getV().showChapterList(bookChapters, bookChapters.size(), "asc", 1, true);
            }

        } else {
           // nothing cached locally, crawl the chapter list from the source site
           getAllBookChapterList(collBook, lastChapterOrder);
        }
    }

    /**
     * Does nothing here; crawled books have no download task.
     */
    @Override
    public void goDownloadTask(CollBookBean collBook) {

    }


    /**
     * Crawls the whole chapter list on an io thread and shows it on the main thread. Only one
     * crawl stays in flight, because the previous subscription in mDisposable is disposed first.
     * chapterorder can be 0 here; like the cached path, anything outside 1..size opens chapter 1.
     */
    private void getAllBookChapterList(final CollBookBean book, final int chapterorder) {
        // Disposes the previous crawl, whose Disposable was stored at subscription time, before
        // starting a new one.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        Single.create(new SingleOnSubscribe<List<Charpter>>() {
            @Override
            public void subscribe(SingleEmitter<List<Charpter>> e) throws Exception {
                // Blocking network crawl on the io thread; the site rules are looked up from the
                // book's own path, and the list is saved before it is emitted.
                List<Charpter> chapterlist = CrawlUtils.getChapters(book.getPath(), CrawlUtils.getCrawlSite(book.getPath()), book);
                BookRepository.getInstance().saveBookChapters(chapterlist);
                e.onSuccess(chapterlist);
            }
        }).compose(RxUtils::toSimpleSingle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(new SingleObserver<List<Charpter>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next call to this method can cancel this crawl.
                        mDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<Charpter> charpters) {
                        if (charpters != null && charpters.size() > 0) {
                            LogUtils.d(TAG, "get Book Chapter List from db: " + book.getBookid() + ", size: " + charpters.size());
                            getV().showChapterList(charpters, charpters.size(), "asc",
                                    (chapterorder > 0 && chapterorder <= charpters.size()) ? chapterorder : 1, true);
                        } else {
                            // A crawl that finds no chapters is reported through the same error
                            // callback as a failed one.
                            getV().showChapterListError(new NetError("1", "not found."));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown while crawling or saving ends up here.
                        getV().showChapterListError(new NetError("1", "down chapters error."));
                    }
                });
    }

    /**
     * Every chapter in the batch is reported failed with the same currentChapterOrder; the book
     * argument is not read.
     */
    private void failedCrawlSite(CollBookBean book, List<Charpter> requestlist, int currentChapterOrder) {
        for (Charpter chapter : requestlist) {
            getV().errorChapter(chapter, currentChapterOrder);
        }
    }

    /**
     * Fetches the requested chapters' text; the reader asks for one chapter at a time, so each
     * batch runs to its end (fetches are cancelled when the reader closes).
     */
    private void successCrawlSite(CollBookBean book, List<Charpter> requestlist, int currentChapterOrder, CrawlSite crawlSite) {

        // A final copy for use inside the anonymous FlowableOnSubscribe below.
        final CrawlSite forCrawlSite = crawlSite;
        Flowable.create(new FlowableOnSubscribe<Charpter>() {
            @Override
            public void subscribe(FlowableEmitter<Charpter> e) throws Exception {
                // Works on a copy so removing the current chapter leaves the caller's requestlist
                // unchanged; e.g. orders [3, 4, 5] with current 4 are fetched as 4, 3, 5.
                List<Charpter> list = new ArrayList<>();
                Charpter lastRemove = null;
                list.addAll(requestlist);
                // fetch the current chapter first, then the rest
                for (Charpter charpter : list) {
                    // Only the first chapter with a matching order is moved to the front.
                    if (charpter.getChapterorder() == currentChapterOrder) {
                        lastRemove = charpter;
                        // A blocking fetch; an exception here ends the stream and reaches onError,
                        // so the remaining chapters are not fetched.
                        e.onNext(CrawlUtils.getChapterContent(charpter, forCrawlSite));
                        break;
                    }
                }
                if (lastRemove != null) {
                    list.remove(lastRemove);
                }
                for (Charpter charpter : list) {
                    e.onNext(CrawlUtils.getChapterContent(charpter, forCrawlSite));
                }
            }
        }, BackpressureStrategy.ERROR)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription s) throws Exception {
                        // BackpressureStrategy.ERROR fails the stream when more items are emitted
                        // than requested. Requesting Integer.MAX_VALUE up front avoids that. The
                        // subscription is stored so the reader's close can cancel it.
                        s.request(Integer.MAX_VALUE);
                        // Kept in the inherited mChapterSub so it can be cancelled from outside
                        // this method.
                        mChapterSub.add(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(new Subscriber<Charpter>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit, so emissions are never held back by this
                        // subscriber.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Charpter chapter) {
                        try {
                            // Empty fetched text counts as a failed chapter.
                            if (!StringUtils.isEmpty(chapter.getContent())) {
                                BookCacheManager.getInstance().saveChapterInfo(chapter.getBookid(),
                                        chapter.getChapterid(), chapter.getContent());
                                // The text is now held by BookCacheManager, so the chapter passed
                                // to the view carries an empty content.
                                chapter.setContent("");
                                getV().finishChapter(chapter, currentChapterOrder);
                            } else {
                                getV().errorChapter(chapter, currentChapterOrder);
                            }
                        } catch (Exception ex) {
                            // A failure while saving is caught per chapter, so the stream
                            // continues with the next chapter.
                            getV().errorChapter(chapter, currentChapterOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Marks every chapter in requestlist failed, including any already passed
                        // to finishChapter.
                        failedCrawlSite(book, requestlist, currentChapterOrder);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadChapter(CollBookBean book, List<Charpter> requestlist, int currentChapterOrder) {
        LogUtils.d(TAG, "[loadChapter]->size: " + (requestlist == null ? 0 : requestlist.size()));
        // A null or empty batch returns without any callback to the view.
        if (requestlist == null || requestlist.size() == 0) {
            return;
        }
        // The first chapter's URL picks the crawl site for the whole batch, so all chapters in
        // requestlist should come from the same site.
        Charpter chapter = requestlist.get(0);

        CrawlSite crawlSite = CrawlUtils.getCrawlSite(chapter.getUrl());
        // A site already known to CrawlUtils skips the server query.
        if (crawlSite != null) {
            successCrawlSite(book, requestlist, currentChapterOrder, crawlSite);
            return;
        }

        String crawlurl = CrawlUtils.getCrawlSiteUrl(chapter.getUrl());

        // Asks the server for site rules keyed by CrawlUtils' site URL, or by the chapter URL's
        // domain when that is empty.
        ApiMangerClient.queryBookCrawlSiteRequest(StringUtils.isEmpty(crawlurl) ? UrlUtils.getDomain(chapter.getUrl()) : crawlurl)
                .compose(XApi.<DataResponse<BookCrawlSiteResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<BookCrawlSiteResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<BookCrawlSiteResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        BookReadPresentWeb.this.failedCrawlSite(book, requestlist, currentChapterOrder);
                    }

                    @Override
                    public void onNext(DataResponse<BookCrawlSiteResponse.Body> response) {
                        if (response.body != null && response.body.site != null) {
                            // Registers the site so the next loadChapter for this site finds it at
                            // the getCrawlSite lookup above.
                            CrawlUtils.addCrawlSite(response.body.site);
                            BookReadPresentWeb.this.successCrawlSite(book, requestlist, currentChapterOrder, response.body.site);
                        } else {
                            BookReadPresentWeb.this.failedCrawlSite(book, requestlist, currentChapterOrder);
                        }
                    }
                });
    }

    @Override
    public void getBookShareInfo(CollBookBean collBook, boolean isShowDialog) {
        // isShowDialog only decides whether a failure is shown; a success passes it on to
        // showBookShare, and a null body or shareData is ignored.
        ApiMangerClient.ShareBookOutRequest(collBook.getBookid(), collBook.getContenttype())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<ShareBookOutResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<ShareBookOutResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if(isShowDialog) {
                            getV().shareBookError("0", error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<ShareBookOutResponse.Body> response) {
                        if (response.body != null && response.body.shareData != null) {
                            showBookShare(response.body.shareData, isShowDialog);
                        }
                    }
                });
    }


}
