/*
 * Loads two paged histories, coin payments and book coupons, each through its own ApiMangerClient
 * request. Both methods report to one listener and follow the same pattern. The call is subscribed
 * on the io scheduler and results come back on the Android main thread. A code-0 response with a
 * non-null body list goes to the matching success callback. Both failure paths feed the single
 * onFailureMsg, so a caller running both requests cannot tell from the message which one failed. A
 * code-0 response whose body or list is null produces no callback at all.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.BookCoupon;
import com.galsanex.main.mvp.bean.ExCoinHistory;
import com.galsanex.main.mvp.bean.list.QueryBookCouponResponse;
import com.galsanex.main.mvp.bean.list.QueryCoinHistoryResponse;
import com.galsanex.main.mvp.model.UserCountPayListModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCountPayListModelImpl implements UserCountPayListModel {

    /**
     * Shared by both requests, so the listener must implement all three callbacks even when it
     * uses only one of the lists.
     */
    CountPayListOnlistener mCountPayListOnlistener;

    public UserCountPayListModelImpl(CountPayListOnlistener dreamOnlistener) {
        this.mCountPayListOnlistener = dreamOnlistener;
    }

    @Override
    public void getCountPayList(int page) {

        // The page is forwarded unchanged; no bounds are checked here.
        Observable<QueryCoinHistoryResponse> observable = ApiMangerClient.QueryCoinHistoryRequest(page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryCoinHistoryResponse>() {
                    @Override
                    public void call(QueryCoinHistoryResponse list) {
                        if(list != null && list.code == 0){
                            // With code 0 but no body or no list, neither the success nor the
                            // failure callback is called for this request.
                            if(list.body != null && list.body.list != null){
                                mCountPayListOnlistener.onSuccessCountPayList(list.body.list);
                            }
                        }else {
                            // A null response and a non-zero code share this path; only a non-null
                            // response supplies errMsg.
                            mCountPayListOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable itself is discarded, so only the fixed text "error" is
                        // reported.
                        mCountPayListOnlistener.onFailureMsg("error");
                    }
                });
    }

    @Override
    public void getCouponPayList(int page) {
        // Same flow as getCountPayList, except that the list holds BookCoupon items and goes to
        // onSuccessCouponPayList.
        Observable<QueryBookCouponResponse> observable = ApiMangerClient.QueryBookCouponRequest(page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookCouponResponse>() {
                    @Override
                    public void call(QueryBookCouponResponse list) {
                        if(list != null && list.code == 0){
                            // As with the payment list, a code-0 response without a list produces
                            // no callback.
                            if(list.body != null && list.body.list != null){
                                mCountPayListOnlistener.onSuccessCouponPayList(list.body.list);
                            }
                        }else {
                            mCountPayListOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mCountPayListOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * onFailureMsg is shared by both list requests, so its text does not say which request failed.
     */
    public interface CountPayListOnlistener{
        void onSuccessCountPayList(List<ExCoinHistory> list);
        void onSuccessCouponPayList(List<BookCoupon> list);
        void onFailureMsg(String msg);
    }

}
