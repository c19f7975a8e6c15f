/*
 * Requests a book list from the server and hands its books to the attached BookListActivity, or an
 * error when the call fails or returns nothing.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.BookView.BookListActivity;
import com.belrivo.book.net.entity.response.book.QueryBookHistoryResponse;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookListPresent extends XPresent<BookListActivity> {

    /**
     * 获取书单列表
     */
    public void getPageBookList() {
        // The response passes through the API transformer, the scheduler and the view's lifecycle
        // binding, in that order, before the subscriber sees it.
        ApiMangerClient.QueryBookHistoryRequest()
                .compose(XApi.<DataResponse<QueryBookHistoryResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookHistoryResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookHistoryResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookHistoryResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookHistoryResponse.Body> response) {
                        // A reply with a null body is turned into a NoDataError and sent through
                        // onFailure, so the view has a single error path.
                        if (response.body != null) {
                            getV().showBookList(response.body.books);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
