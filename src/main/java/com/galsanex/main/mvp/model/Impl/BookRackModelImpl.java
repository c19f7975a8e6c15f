/*
 * Implements BookRackModel with four ApiMangerClient calls, each run on the io scheduler and
 * observed on the Android main thread, reporting to one BookRackOnlistener. Unlike the other Impl
 * classes here, failures reach onFailure as a Throwable: either the original throwable or a new
 * Exception wrapping errMsg or "error". updateBookRack and login both report success through
 * onSuccessEvent, so a listener that issues both cannot tell which one finished. login also stores
 * a non-empty token in the LoginUtil singleton before notifying.
 */
package com.galsanex.main.mvp.model.Impl;

import android.text.TextUtils;

import com.galsanex.main.mvp.bean.BasicResponse;
import com.galsanex.main.mvp.bean.BookAct;
import com.galsanex.main.mvp.bean.ShelfBook;
import com.galsanex.main.mvp.bean.ShelfEvent;
import com.galsanex.main.mvp.bean.list.DeviceResponse;
import com.galsanex.main.mvp.bean.list.LoginResponse;
import com.galsanex.main.mvp.bean.list.QueryBookShelvesResponse;
import com.galsanex.main.mvp.model.BookRackModel;
import com.galsanex.main.net.ApiMangerClient;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.util.LoginUtil.LoginUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookRackModelImpl implements BookRackModel {

    /**
     * Must be non-null, because every success and failure path calls it without a check.
     */
    BookRackOnlistener mBookRackOnlistener;


    public BookRackModelImpl(BookRackOnlistener bookRackOnlistener) {
        mBookRackOnlistener = bookRackOnlistener;
    }

    @Override
    public void getBookRackData() {

        ApiMangerClient.QueryBookShelvesRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookShelvesResponse>() {


                    @Override
                    public void call(QueryBookShelvesResponse listData) {
                        if (listData != null && listData.code == 0) {

                            // On success body.activityInfos is passed on, while a non-zero code
                            // reaches onFailure with errMsg.
                            mBookRackOnlistener.onSuccessList(listData.body.activityInfos);
                        } else {
                            // errMsg is wrapped in an Exception so that this failure fits the
                            // Throwable-based onFailure; when listData is null, the message is
                            // "error".
                            mBookRackOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable passes through unchanged, so the listener sees the real
                        // error type here rather than a wrapped Exception.
                        mBookRackOnlistener.onFailure(throwable);
                    }
                });
    }

    @Override
    public void updateBookRack(BookAct bookAct) {
        // Copies the book id and the old and new positions from bookAct into a ShelfEvent, while
        // bookAct.type is sent as a separate argument; a null bookAct throws here before any
        // request is made.
        ShelfEvent event = new ShelfEvent();
        event.bookid = bookAct.getBookId();
        event.newPosition = bookAct.getNewPosition();
        event.oldPosition = bookAct.getOldPosition();
        ApiMangerClient.UploadShelfEventRequest(event, bookAct.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BasicResponse>() {
                    @Override
                    public void call(BasicResponse listData) {
                        // Only code 0 produces a callback; a null or non-zero response ends with
                        // no listener call.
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

    @Override
    public void login(String userid) {
        ApiMangerClient.login(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse userInfo) {
                        // The token is saved before onSuccessEvent, so the listener can already
                        // read it from LoginUtil.
                        if (userInfo != null && userInfo.code == 0) {
                            // An empty or null token leaves any previously stored token in place,
                            // yet success is still reported.
                            if (!TextUtils.isEmpty(userInfo.body.token)) {
                                LoginUtil.getInstance().setToken(userInfo.body.token);
                            }
                            mBookRackOnlistener.onSuccessEvent();
                        } else {
                            mBookRackOnlistener.onFailure(new Exception(userInfo != null ? userInfo.errMsg : "error"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookRackOnlistener.onFailure(throwable);
                    }
                });
    }

    @Override
    public void registerPhone(String deviceid) {
        ApiMangerClient.DeviceRequest(deviceid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DeviceResponse>() {
                    @Override
                    public void call(DeviceResponse deviceResponse) {
                        if (deviceResponse != null && deviceResponse.code == 0) {
                            // On code 0 the server's userInfo is handed to the listener, and
                            // non-zero codes reach onFailure.
                            mBookRackOnlistener.onRegisterDevice(deviceResponse.body.userInfo);
                        } else {
                            // A null response or non-zero code is wrapped the same way as in the
                            // shelf fetch, so every failure in this class reaches onFailure.
                            mBookRackOnlistener.onFailure(new Exception(deviceResponse != null ? deviceResponse.errMsg : "error"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBookRackOnlistener.onFailure(throwable);
                    }
                });
    }

    /**
     * onSuccessEvent carries no data, and onFailure is shared by all four requests; all callbacks
     * run on the main thread.
     */
    public interface BookRackOnlistener {
        void onSuccessEvent();

        void onSuccessList(List<ShelfBook> actList);

        void onFailure(Throwable throwable);

        void onRegisterDevice(UserInfo userInfo);
    }
}
