/*
 * Serves the VIP purchase screen with the same product list and payment flow as the coin recharge
 * presenter, plus a query of the user's account. getCoinProductList fills the product and pay mode
 * lists. reCharge submits a product with a payment mode and echoes the mode back with the pay
 * result. getUserAccountInfo fetches account data for display. The three requests are independent:
 * each has its own subscriber and its own error method on the activity, and no state is kept
 * between them.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.ReChargeVipActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

/**
 * Vip购买充值
 */
public class ReChargeVipPresent extends XPresent<ReChargeVipActivity> {


    /**
     * This uses the same request as the coin recharge screen, and both the products and the pay
     * modes are read from a single reply.
     */
    public void getCoinProductList() {
        ApiMangerClient.QueryCoinProductListRequest("")
                .compose(XApi.<DataResponse<QueryCoinProductListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCoinProductListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryCoinProductListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryCoinProductListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().coinProductListError(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryCoinProductListResponse.Body> bodyDataResponse) {
                        // A null body becomes a NoDataError routed to coinProductListError. A
                        // present body sends both lists, products first, with neither list checked
                        // for null.
                        if (bodyDataResponse.body != null) {
                            getV().showProductList(bodyDataResponse.body.products);
                            getV().showPayModeList(bodyDataResponse.body.paymodes);
                        } else {
                            onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * payMode is captured as final so the success callback can hand it to reChargeSuccess together
     * with payResult.
     */
    public void reCharge(String productId, final String payMode) {
        ApiMangerClient.PayCoinProductRequest(productId,payMode)
                .compose(XApi.<DataResponse<PayCoinProductResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<PayCoinProductResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<PayCoinProductResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<PayCoinProductResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().reChargeError(e);
                    }

                    @Override
                    public void onNext(DataResponse<PayCoinProductResponse.Body> bodyDataResponse) {
                        // Only a body is required. payResult is forwarded without inspection, and
                        // the activity decides what to show from it and payMode.
                        if(bodyDataResponse.body!=null){
                            getV().reChargeSuccess(payMode,bodyDataResponse.body.payResult);
                        }else{
                            onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }
    /**
     * Account info uses its own request method. Failures call onErrorUserAccountInfo without the
     * NetError, so the activity gets no error detail.
     */
    public void getUserAccountInfo() {
        ApiMangerClient.QueryUserAccountRequestNew()
                .compose(XApi.<DataResponse<QueryUserAccountResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserAccountResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryUserAccountResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserAccountResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().onErrorUserAccountInfo();
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserAccountResponse.Body> userAccountInfo) {

                        // Unlike the other handlers in this presenter, the body is handed over
                        // with no null check. showUserAccountInfo therefore receives null when the
                        // reply lacks a body.
                        getV().showUserAccountInfo(userAccountInfo.body);

                    }
                });
    }
}
