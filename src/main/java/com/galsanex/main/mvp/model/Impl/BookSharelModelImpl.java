/*
 * Requests a book's share data on the io scheduler and reports it on the main thread to the
 * listener given at construction. Code 0 passes the body's shareData to showBookShare.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.ShareData;
import com.galsanex.main.mvp.bean.list.ShareBookOutResponse;
import com.galsanex.main.mvp.model.BookShareModel;
import com.galsanex.main.net.ApiMangerClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookSharelModelImpl implements BookShareModel {

    /**
     * Holds the listener passed to the constructor. It is used for both the success and the
     * failure path.
     */
    BookShareOnlistener mBookDetailOnlistener;

    public BookSharelModelImpl(BookShareOnlistener dreamOnlistener) {
        mBookDetailOnlistener = dreamOnlistener;
    }


    @Override
    public void getBookShare(String bookid) {
        ApiMangerClient.ShareBookOutRequest(bookid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShareBookOutResponse>() {
                    @Override
                    public void call(ShareBookOutResponse bookDate) {
                        if (bookDate != null && bookDate.code == 0) {
                            mBookDetailOnlistener.showBookShare(bookDate.body.shareData);
                        } else {
                            // A server error code and a null response both end up here with no
                            // detail.
                            mBookDetailOnlistener.onFailureMsg();
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // The Throwable is dropped, so from onFailureMsg alone the listener cannot
                        // tell a network error from a server error.
                        mBookDetailOnlistener.onFailureMsg();
                    }
                });
    }

    public interface BookShareOnlistener {
        void showBookShare(ShareData shareData);

        void onFailureMsg();

    }
}
