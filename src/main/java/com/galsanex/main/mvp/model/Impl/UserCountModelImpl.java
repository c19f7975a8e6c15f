/*
 * Requests account information through ApiMangerClient, taking no parameters, and reports an
 * AccountInfo or a Throwable to the listener given at construction. The call runs on the io
 * scheduler and the listener is called on the Android main thread. Server-side failures and stream
 * errors share onFailure and differ only in the Throwable passed: a plain Exception holding
 * errMsg, or whatever the stream raised.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.bean.list.QueryUserAccountResponse;
import com.galsanex.main.mvp.model.UserCountModel;
import com.galsanex.main.net.ApiMangerClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCountModelImpl implements UserCountModel {

    /**
     * Receives every result of this model; assigned once in the constructor.
     */
    UserCountOnlistener mUserCountOnlistener;


    public UserCountModelImpl(UserCountOnlistener userCountOnlistener) {
        this.mUserCountOnlistener = userCountOnlistener;
    }

    @Override
    public void getUserCountData() {
        Observable<QueryUserAccountResponse> observable = ApiMangerClient.QueryUserAccountRequest();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryUserAccountResponse>() {
                    @Override
                    public void call(QueryUserAccountResponse countDate) {

                        // A response with a non-zero code reaches onFailure with errMsg, as do
                        // Throwables raised by the stream.
                        if(countDate != null && countDate.code == 0){
                            // Only body.accountInfo is forwarded; the response code and errMsg are
                            // not passed on with it.
                            mUserCountOnlistener.onSuccess(countDate.body.accountInfo);
                        } else {
                            mUserCountOnlistener.onFailure(new Exception(countDate != null ? countDate.errMsg : "error"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors go out unwrapped, so the listener can check the original
                        // Throwable type.
                        mUserCountOnlistener.onFailure(throwable);
                    }
                });


    }

    /**
     * Callbacks run on the Android main thread because the request observes there.
     */
    public interface UserCountOnlistener{
        void onSuccess(AccountInfo v);
        void onFailure(Throwable t);
    }

}
