/*
 * Loads three paged histories: coin records, book coupons and card coupons. Each follows the same
 * shape: build the request, apply XApi's transformer and scheduler, bind to the lifecycle when
 * possible, and subscribe. The view type is the nested UserCountPayListView interface rather than
 * a concrete activity, so any IView that implements it can use the presenter. Every failure, and
 * every response with a null body, ends in showErrorMsg("error"); no path checks the response
 * code.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.mvp.bean.BookCoupon;
import com.belrivo.book.mvp.bean.CardCoupon;
import com.belrivo.book.mvp.bean.ExCoinHistory;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookCouponResponse;
import com.belrivo.book.net.entity.response.user.QueryCardCouponResponse;
import com.belrivo.book.net.entity.response.user.QueryCoinHistoryResponse;
import com.belrivo.framework.mvp.IView;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Flowable;

import java.util.List;

public class UserCountPayPresent extends XPresent<UserCountPayPresent.UserCountPayListView> {
    /**
     * Results arrive as a total count, a max value and the page's list; each query fills these
     * three differently.
     */
    public interface UserCountPayListView<p extends XPresent> extends IView<p>{
       void showErrorMsg(String msg);
        void ShowCountPayList(int totleCount, int max, List<ExCoinHistory> exCoinHistoryList);
        void ShowCardPayList(int totleCount, int max, List<CardCoupon> cardCouponList);
        void ShowCouponPayList(int totleCount, int max, List<BookCoupon> bookCouponList);
    }
    public void getCountPayList(int page){

        // Kept as a raw Flowable so the result of the optional lifecycle compose below can be
        // assigned back to the same variable.
        Flowable flowable=ApiMangerClient.QueryCoinHistoryRequest(page)
                .compose(XApi.<DataResponse<QueryCoinHistoryResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCoinHistoryResponse.Body>>getScheduler());
        // The RxLifecycle binding is applied only when the view is an RxFragmentActivity; for any
        // other view the subscription is not tied to a lifecycle and runs until the request ends.
        if (getV() instanceof RxFragmentActivity){
            flowable = flowable.compose(((RxFragmentActivity)getV()).bindToLifecycle());
        }

        flowable.subscribe(new ApiSubcriber<DataResponse<QueryCoinHistoryResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg("error");
                    }

                    @Override
                    public void onNext(DataResponse<QueryCoinHistoryResponse.Body> exCoinHistoryListResponse) {
                        if (exCoinHistoryListResponse.body!=null){
                            // Passes 0 as the total count and the body's max value, with the
                            // body's list as the page.
                            getV().ShowCountPayList(0,exCoinHistoryListResponse.body.max,exCoinHistoryListResponse.body.list);
                        }else{
                            getV().showErrorMsg("error");
                        }

                    }

                });
    }
    public void getCouponPayList(int page){

        Flowable flowable= ApiMangerClient.QueryBookCouponRequest(page)
                .compose(XApi.<DataResponse<QueryBookCouponResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookCouponResponse.Body>>getScheduler());
        // Same optional lifecycle binding as the coin query.
        if (getV() instanceof RxFragmentActivity){
            flowable = flowable.compose(((RxFragmentActivity)getV()).bindToLifecycle());
        }

       flowable.subscribe(new ApiSubcriber<DataResponse<QueryBookCouponResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg("error");
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCouponResponse.Body> exCoinHistoryListResponse) {
                        if (exCoinHistoryListResponse.body!=null){
                            // Unlike the coin query, this one forwards the body's totalCount and
                            // max as reported.
                            getV().ShowCouponPayList(exCoinHistoryListResponse.body.totalCount,exCoinHistoryListResponse.body.max,exCoinHistoryListResponse.body.list);
                        }else{
                            getV().showErrorMsg("error");
                        }

                    }

                });
    }
    public void getCardPayList(int page){
        Flowable flowable= ApiMangerClient.QueryCardCouponRequest(page)
                .compose(XApi.<DataResponse<QueryCardCouponResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryCardCouponResponse.Body>>getScheduler());
        if (getV() instanceof RxFragmentActivity){
            flowable = flowable.compose(((RxFragmentActivity)getV()).bindToLifecycle());
        }
        flowable.subscribe(new ApiSubcriber<DataResponse<QueryCardCouponResponse.Body>>() {
            @Override
            public void onFailure(NetError error) {
                getV().showErrorMsg("error");
            }

            @Override
            public void onNext(DataResponse<QueryCardCouponResponse.Body> exCoinHistoryListResponse) {
                if (exCoinHistoryListResponse.body!=null){
                    // Both counts are passed as 0, and the list comes from the body's cards field
                    // rather than list.
                    getV().ShowCardPayList(0,0,exCoinHistoryListResponse.body.cards);
                }else{
                    getV().showErrorMsg("error");
                }

            }

        });
    }


}
