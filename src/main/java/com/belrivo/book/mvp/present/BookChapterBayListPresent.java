/*
 * Prices and buys chapters for BookChapterBayListActivity. getMoreChapter fetches the openable
 * chapters of a book and their cost, and bayMoreChapter buys a chosen payment item. Each method
 * reports success or failure to the activity through its own pair of callbacks, with the
 * subscription bound to the activity's lifecycle.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.BookView.BookChapterBayListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookChapterPayItemResponse;
import com.belrivo.book.net.entity.response.user.PayBookCharpterItemResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookChapterBayListPresent extends XPresent<BookChapterBayListActivity> {

    /* 获取每本书，可打开的章节和花币数 */
    public void getMoreChapter(String bookid, String errorOrder) {
        ApiMangerClient
                .QueryBookChapterPayItemRequest(bookid, errorOrder)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookChapterPayItemResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().onFailureCountBayListMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookChapterPayItemResponse.Body> data) {

                        if (data.body != null) {
                            getV().onSuccessCountBayListByBew(data.body);
                        } else {
                            // A null body is turned into a no-data error and shown through the
                            // same failure callback as a network error.
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /* 购买章节 */
    public void bayMoreChapter(String bookid, String errorOrder, String payment_item) {
        ApiMangerClient
                .PayBookCharpterItemRequest(bookid, errorOrder, payment_item)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<PayBookCharpterItemResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().onFailureBayMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<PayBookCharpterItemResponse.Body> data) {
                        // Success is reported for any reply that reaches onNext, because the body
                        // is not inspected here.
                        getV().onBaySuccess();
                    }
                });
    }


}
