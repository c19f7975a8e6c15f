/*
 * Drives the recharge screen. getCoinProductList loads the coin products and payment modes, and
 * reCharge submits a purchase for one product with one payment mode. Both calls pass through the
 * framework transformer, the scheduler and the activity's lifecycle binding. Each reports to its
 * own pair of activity methods, and missing bodies become NoDataError failures. The two calls
 * share no state, so the caller supplies the product id and the mode.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.ReChargeActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class ReChargePresent extends XPresent<ReChargeActivity> {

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
                        // Products and pay modes come from the same body and are shown in that
                        // order. Either list may be null and is passed on unchecked.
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
     * payMode is final so the subscriber can send it back along with the pay result. This lets the
     * activity know which mode the result belongs to.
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
                        // Without a body there is no payResult, so the reply is reported as a
                        // NoDataError through reChargeError.
                        if(bodyDataResponse.body!=null){
                            getV().reChargeSuccess(payMode,bodyDataResponse.body.payResult);
                        }else{
                            onFailure(new NetError("error", NetError.NoDataError));
                        }
                    }
                });
    }
}
