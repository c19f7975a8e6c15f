/*
 * Drives the book detail screen for one book id fixed at construction. getBookDetail loads the
 * book and stores it, then checkChartperUpdate checks the local BookRepository. If the book is
 * stored or has a task, it refreshes the full chapter list, saves it and keeps the bean for
 * goDownloadTask to reuse. The chapter preview, related-books and share-data calls each ignore
 * failures. getCollBookBean turns the current book, or the stored copy, into the bean that the
 * repository and the download flow use.
 */
package com.belrivo.book.mvp.present;

import android.content.Context;

import com.belrivo.book.PageView.BookView.BookDetailViewActivity;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterResponse;
import com.belrivo.book.net.entity.response.book.QueryBookResponse;
import com.belrivo.book.net.entity.response.book.QueryRelationBookResponse;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class BookDetailPresent extends XPresent<BookDetailViewActivity> {

    /**
     * Share target built by getBookShareInfo. It stays null until that request succeeds with share
     * data.
     */
    private UMWeb web = null;
    /**
     * Current book: null, a placeholder holding only the id, or the server copy once getBookDetail
     * succeeds.
     */
    private Book book = null;
    private String bookId;
    /**
     * Bean with refreshed chapters from checkChartperUpdate. goDownloadTask reuses it instead of
     * fetching again.
     */
    private CollBookBean mCheckBookBean;

    public BookDetailPresent(String bookId) {
        this.bookId = bookId;
    }

    public void getBookDetail() {
        // This placeholder carries only the id. Until the reply arrives, getCollBookBean still
        // uses the local repository copy.
        if (book == null) {
            book = new Book();
            book.setBookid(bookId);
        }

        ApiMangerClient.queryBookRequest(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showDetailError(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookResponse.Body> data) {
                        // Both body and book must be present, or else the reply becomes a no-data
                        // error.
                        if (data.body != null && data.body.book != null) {
                            book = data.body.book;
                            getV().showBookDetailView(data.body.book);

                            // Runs only after book is replaced, so getCollBookBean inside it
                            // builds from server data rather than the placeholder.
                            checkChartperUpdate();

                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    public void getBookSectionChapterList(final String order) {
        // Requests page 1 with a page size of 5 as a short preview. order is passed back to the
        // view with the result.
        ApiMangerClient.queryBookCharpterRequest(bookId, 1, 5, order)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                    // Failures are ignored, so the view receives nothing for this request.
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterResponse.Body> data) {
                        if (data.body != null) {
                            getV().showBookChapterListView(data.body.charpters, data.body.totalCount, order);
                        }
                    }
                });
    }

    public void getBookRelation() {
        ApiMangerClient.QueryRelationBookRequest(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryRelationBookResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<QueryRelationBookResponse.Body> data) {
                        if (data.body != null) {
                            getV().showBookRelation(data.body.books);
                        }
                    }
                });

    }


    public void getBookShareInfo() {
        ApiMangerClient.ShareBookOutRequest(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<ShareBookOutResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<ShareBookOutResponse.Body> data) {
                        if (data.body != null && data.body.shareData != null) {

                            // The view is cast to Context to build the thumbnail image from the
                            // reply's image URL.
                            UMImage image = new UMImage((Context) getV(), data.body.shareData.getImgUrl());
                            web = new UMWeb(data.body.shareData.getUrl());
                            web.setTitle(data.body.shareData.getTitle());
                            web.setThumb(image);
                            web.setDescription(data.body.shareData.getDesc());
                        }
                    }
                });
    }


    /**
     * True only when a book is held and its collection flag is "1". A placeholder without the flag
     * gives false.
     */
    public boolean isAddShelf() {
        if (book != null) {
            return "1".equals(book.getIsCollection());
        }
        return false;
    }


    /**
     * Changes only the in-memory flag, and nothing is sent or saved here.
     */
    public void setAddShelf() {
        if (book != null) {
            book.setIsCollection("1");
        }
    }

    public String getBookId() {
        return bookId;
    }

    public UMWeb getWeb() {
        return web;
    }

    public Book getBook() {
        return book;
    }

    /**
     * If the book is neither downloaded nor queued, the view is told at once to show the download
     * status. Otherwise the full chapter list is fetched, stored on the bean and saved before the
     * status is shown.
     */
    public void checkChartperUpdate() {
        boolean isDownload = BookRepository.getInstance().isExistBook(bookId);
        boolean isTask = BookRepository.getInstance().isExistTask(bookId);
        if (isDownload || isTask) {
            final CollBookBean finalBean = getCollBookBean();
            // Integer.MAX_VALUE as the page size asks for every chapter on page 1 in a single
            // request.
            ApiMangerClient.queryBookCharpterRequest(finalBean.getBookid(), 1, Integer.MAX_VALUE, "asc")
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .compose(getV().bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                        // A failed refresh leaves mCheckBookBean null, so a later goDownloadTask
                        // fetches the chapters itself.
                        @Override
                        public void onFailure(NetError error) {

                        }

                        @Override
                        public void onNext(DataResponse<QueryBookCharpterResponse.Body> data) {
                            if (data.body != null) {
                                finalBean.setBookChapters(data.body.charpters);

                                // Set before the asynchronous save finishes, so goDownloadTask can
                                // pick the bean up even while it is still being saved.
                                mCheckBookBean = finalBean;
                                BookRepository.getInstance()
                                        .saveCollBookWithAsync(finalBean, new Runnable() {
                                            @Override
                                            public void run() {
                                                // The view update is posted to the UI thread,
                                                // whichever thread the save finishes on.
                                                getV().runOnUiThread(new Runnable() {
                                                    @Override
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
            getV().showDownStatus();
        }

    }

    // update and create task.
    public void goDownloadTask() {
        // Reuses the bean already refreshed by checkChartperUpdate and skips the request.
        if (mCheckBookBean != null) {
            getV().doDownloadSuccess(mCheckBookBean);

        } else {
            // Otherwise fetches all chapters, saves the bean and reports success on the UI thread.
            // A failure or an empty body ends in doDownloadError.
            final CollBookBean finalBean = getCollBookBean();
            ApiMangerClient.queryBookCharpterRequest(finalBean.getBookid(), 1, Integer.MAX_VALUE, "asc")
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .compose(getV().bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                        @Override
                        public void onFailure(NetError error) {
                            getV().doDownloadError();
                        }

                        @Override
                        public void onNext(DataResponse<QueryBookCharpterResponse.Body> data) {
                            if (data.body != null) {
                                finalBean.setBookChapters(data.body.charpters);
                                BookRepository.getInstance()
                                        .saveCollBookWithAsync(finalBean, new Runnable() {
                                            @Override
                                            public void run() {
                                                getV().runOnUiThread(new Runnable() {
                                                    @Override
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
    }

    /**
     * Builds a fresh bean from the in-memory book when it has been fetched. Otherwise it uses the stored
     * copy, or a new bean holding just the id. Each call that has a book returns a new object.
     */
    public CollBookBean getCollBookBean() {
        // A book name marks real server data. The placeholder made by getBookDetail has only an
        // id, so it falls through to the repository.
        if (book != null && book.getBookname() != null) {
            CollBookBean bean = new CollBookBean();
            bean.setBookid(book.getBookid());
            bean.setTitle(book.getBookname());
            bean.setBookPic(book.getBookpic());
            bean.setAuthor(book.getAuthorname());
            bean.setIntro(book.getIntro());
            bean.setIsCollection(book.getIsCollection());
            bean.setPath(book.getBookUrl());
            return bean;
        }
        CollBookBean collBook = BookRepository.getInstance().getCollBook(bookId);
        if (collBook == null) {
            collBook = new CollBookBean();
            collBook.setBookid(bookId);
        }
        return collBook;
    }

}
