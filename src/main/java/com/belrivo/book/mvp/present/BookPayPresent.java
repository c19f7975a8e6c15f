/*
 * Drives a BookPayDialog through chapter purchase, coin recharge and auto-pay settings. Each
 * method sends a request from ApiMangerClient through the API and scheduler transformers and hands
 * the reply to a dialog callback. Every method but setAutoPay is also bound to the dialog's
 * lifecycle. Replies without a body are turned into a NoDataError and passed to that method's own
 * onFailure, so each flow has a single error callback on the view. The purchase and recharge calls
 * only act on ids the caller supplies; the presenter keeps no state between calls.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.read.dialog.BookPayDialog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.net.entity.response.book.QueryCoinProductListResponse;
import com.belrivo.book.net.entity.response.user.AutoPaySetResponse;
import com.belrivo.book.net.entity.response.user.PayBookCharpterItemResponse;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookPayPresent extends XPresent<BookPayDialog> {
    /**
     * Fetches the purchase options for the given book and chapter and passes the whole body to the
     * dialog, which builds its pay list from it.
     */
    public void getMoreChapter(String bookId,String chapterId){
        ApiMangerClient.QueryBookChapterPayItemRequest(bookId,chapterId)
                .compose(XApi.<DataResponse<QueryBookChapterPayItemResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookChapterPayItemResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookChapterPayItemResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showProductListError(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookChapterPayItemResponse.Body> response) {
                        if(response.body!=null){
                            getV().showProductPayListView(response.body);
                        }else{
                            // A missing body is reported through the same showProductListError
                            // callback as a network failure.
                            onFailure(new NetError("NO Data",NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Buys chapters for the book starting from chapterId using the chosen mode id; the outcome
     * reaches the dialog only as onBaySuccess or onFailureBayMsg.
     */
    public void bayMoreChapter(final String bookId, final String chapterId,final String modeid){
        ApiMangerClient.PayBookCharpterItemRequest(bookId,chapterId,modeid)
                .compose(XApi.<DataResponse<PayBookCharpterItemResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<PayBookCharpterItemResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<PayBookCharpterItemResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Only the server error code "30005" gets its own message, "余额不足"
                        // (insufficient balance). Every other failure, including network errors,
                        // shows "购买失败" (purchase failed).
                        if("30005".equals(error.getCode())){
                            getV().onFailureBayMsg("余额不足");
                        }else{
                            getV().onFailureBayMsg("购买失败");
                        }
                    }

                    @Override
                    public void onNext(DataResponse<PayBookCharpterItemResponse.Body> response) {
                        // Any reply that reaches onNext counts as a successful purchase; the body
                        // is not inspected.
                        getV().onBaySuccess();

                    }
                });
    }

    public void getCoinProductList(){
        ApiMangerClient.QueryCoinProductListRequest("")
                .compose(XApi.<DataResponse<QueryCoinProductListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCoinProductListResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryCoinProductListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().coinProductListError(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryCoinProductListResponse.Body> response) {
                        // The product list and the pay-mode list come from one reply, and the
                        // products are shown before the pay modes.
                        if(response.body != null) {
                            getV().showProductList(response.body.products);
                            getV().showPayModeList(response.body.paymodes);
                        }else{
                            onFailure(new NetError("error",NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Starts a coin recharge for product PayId with pay mode modeid.
     */
    public void reCharge(final String PayId,final String modeid){
        ApiMangerClient.PayCoinProductRequest(PayId,modeid)
                .compose(XApi.<DataResponse<PayCoinProductResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<PayCoinProductResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<PayCoinProductResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().reChargeError(error);
                    }

                    @Override
                    public void onNext(DataResponse<PayCoinProductResponse.Body> response) {
                        if(response.body != null) {
                            // modeid is passed back together with payResult, so the dialog knows
                            // which pay mode the result belongs to.
                            getV().reChargeSuccess(modeid, response.body.payResult);
                        }else{
                            onFailure(new NetError("error",NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * The boolean is sent as the string "1" for true and "0" for false. This request is not bound
     * to the dialog's lifecycle, and neither callback tells the view the outcome.
     */
    public void setAutoPay(String bookId,boolean autoPay){
        ApiMangerClient.setAutoPay(bookId,autoPay?"1":"0")
                .compose(XApi.<DataResponse<AutoPaySetResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<AutoPaySetResponse.Body>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<AutoPaySetResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<AutoPaySetResponse.Body> response) {

                    }
                });
    }

}
