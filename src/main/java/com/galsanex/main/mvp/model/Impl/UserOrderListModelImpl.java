/*
 * Fetches one page of the user's book orders through ApiMangerClient and reports them to the
 * listener given at construction. The request runs on the io scheduler and callbacks run on the
 * Android main thread. Server failures forward errMsg, and stream errors become the fixed text
 * "error".
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.BookOrderList;
import com.galsanex.main.mvp.bean.list.QueryBookOrderListResponse;
import com.galsanex.main.mvp.model.UserOrderListModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserOrderListModelImpl implements UserOrderListModel {

    UserOrderListOnlistener mUserOrderListOnlistener;

    public UserOrderListModelImpl(UserOrderListOnlistener dreamOnlistener) {
        this.mUserOrderListOnlistener = dreamOnlistener;
    }

    @Override
    public void getUserOrderList(int page) {
        // The page number is forwarded unchanged, with no bounds check here.
        Observable<QueryBookOrderListResponse> observable = ApiMangerClient.QueryBookOrderListRequest(page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookOrderListResponse>() {
                    @Override
                    public void call(QueryBookOrderListResponse list) {
                        if(list != null && list.code == 0){
                            // The orders field is passed without a null check, so the listener
                            // must accept a null list if the server leaves it out.
                            mUserOrderListOnlistener.onSuccessOrderList(list.body.orders);
                        }else {
                            mUserOrderListOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is dropped; only "error" reaches the listener.
                        mUserOrderListOnlistener.onFailureMsg("error");
                    }
                });
    }


    /**
     * Both callbacks run on the Android main thread because the request observes there.
     */
    public interface UserOrderListOnlistener{
        void onSuccessOrderList(List<BookOrderList> list);
        void onFailureMsg(String msg);
    }

}
