/*
 * Wraps the three recharge requests as RxJava calls that run on the io scheduler and answer on the
 * main thread. Each reports to the RechargeOnlistener passed to the constructor. The methods do
 * not call one another, so the caller issues each request itself and carries the chosen product
 * and pay mode into PayCoin. Failure handling is the same in all three: a null response becomes an
 * Exception with the text "error", and a server error becomes an Exception carrying errMsg.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.CoinProduct;
import com.galsanex.main.mvp.bean.PayMode;
import com.galsanex.main.mvp.bean.PayResult;
import com.galsanex.main.mvp.bean.list.PayCoinProductResponse;
import com.galsanex.main.mvp.bean.list.QueryCoinProductListResponse;
import com.galsanex.main.mvp.bean.list.QueryPayModeListResponse;
import com.galsanex.main.mvp.model.RechargeModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Recharge flow: list coin products, list pay modes, then pay. Each request reports code 0 to its
 * own success callback. Non-zero codes and thrown errors from all three requests go to the shared
 * onFailure.
 */
public class RechargeModelImpl implements RechargeModel {
    /**
     * Holds the listener passed to the constructor. Every callback from the three requests goes
     * through it.
     */
    RechargeOnlistener mRechargeOnlistener;

    public RechargeModelImpl(RechargeOnlistener RechargeOnlistener) {
        mRechargeOnlistener = RechargeOnlistener;
    }

    @Override
    public void getRechargeList() {
        ApiMangerClient.QueryCoinProductListRequest("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryCoinProductListResponse>() {
                    @Override
                    public void call(QueryCoinProductListResponse listData) {
                        // Example: a response with code 0 and three products passes those three to
                        // onSuccessProductList. The same response with code 1 instead passes an
                        // Exception whose message is its errMsg.
                        if (listData != null && listData.code == 0) {
                            mRechargeOnlistener.onSuccessProductList(listData.body.products);
                        } else {
                            mRechargeOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors arrive as the original Throwable, unlike
                        // server error codes, which are wrapped in a new Exception.
                        mRechargeOnlistener.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getPAYMode() {
        // Takes no arguments. On code 0, the body's paymodes go to onSuccessPayList.
        ApiMangerClient.QueryPayModeListRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryPayModeListResponse>() {
                    @Override
                    public void call(QueryPayModeListResponse listData) {
                        if (listData != null && listData.code == 0) {
                            mRechargeOnlistener.onSuccessPayList(listData.body.paymodes);
                        } else {
                            mRechargeOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRechargeOnlistener.onFailure(throwable);
                    }
                });
    }

    /**
     * productId and paymode are forwarded as given. onSuccessPayResult receives the body's
     * payResult. A non-zero code reaches onFailure with errMsg.
     */
    @Override
    public void PayCoin(String productId, String paymode) {
        // Both values reach the request in the order productId, then paymode.
        ApiMangerClient.PayCoinProductRequest(productId,paymode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayCoinProductResponse>() {
                    @Override
                    public void call(PayCoinProductResponse listData) {
                        if (listData != null && listData.code == 0) {
                            // Only the body's payResult is handed on. The rest of the response
                            // body is not read here.
                            mRechargeOnlistener.onSuccessPayResult(listData.body.payResult);
                        } else {
                            mRechargeOnlistener.onFailure(new Exception(listData != null ? listData.errMsg : "error"));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Same error path as the two list requests, so onFailure alone does not
                        // reveal which request failed.
                        mRechargeOnlistener.onFailure(throwable);
                    }
                });
    }



    /**
     * All callbacks run on the main thread. onFailure receives thrown errors and server error
     * codes.
     */
    public interface RechargeOnlistener {

        /**
         * Receives the body's products from getRechargeList.
         */
        void onSuccessProductList(List<CoinProduct> products);
        /**
         * Receives the body's paymodes from getPAYMode.
         */
        void onSuccessPayList(List<PayMode> payModes);
        void onSuccessPayResult(PayResult pr);
        void onFailure(Throwable t);
    }

}
