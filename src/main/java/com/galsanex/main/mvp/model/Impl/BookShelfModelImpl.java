/*
 * Reports a bookshelf change to the server. updateBookRack copies the book id and the old and new
 * positions from a BookAct into a new ShelfEvent, then sends it together with the BookAct's type.
 * The request runs on the io scheduler, and the result comes back on the main thread through the
 * listener given at construction.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.BasicResponse;
import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.ShelfEvent;
import com.galsanex.main.mvp.model.BookShelfModel;
import com.galsanex.main.net.ApiMangerClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookShelfModelImpl implements BookShelfModel {
    BookShelfOnlistener mBookRackOnlistener;

    public BookShelfModelImpl(BookShelfOnlistener homeOnlistener) {
        mBookRackOnlistener = homeOnlistener;
    }

    @Override
    public void updateBookRack(BookAct bookact) {
        ShelfEvent event = new ShelfEvent();
        event.bookid = bookact.getBookId();
        event.newPosition = bookact.getNewPosition();
        event.oldPosition = bookact.getOldPosition();
        // type travels as a separate argument to the request, not inside the event.
        ApiMangerClient.UploadShelfEventRequest(event, bookact.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BasicResponse>() {
                    @Override
                    public void call(BasicResponse listData) {
                        // Only code 0 calls onSuccessEvent. A non-zero code or a null response
                        // calls nothing at all, while a thrown error goes to onFailure.
                        if (listData != null && listData.getCode() == 0) {

                            mBookRackOnlistener.onSuccessEvent();
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookRackOnlistener.onFailure(throwable);
                    }
                });

    }

    public interface BookShelfOnlistener {
        void onSuccessEvent();

        void onFailure(Throwable t);
    }
}
