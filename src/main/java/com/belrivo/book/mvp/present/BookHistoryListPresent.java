/*
 * Loads the user's book reading history and clears it, reporting results to a
 * BookHistoryListActivity. Each method builds a request from ApiMangerClient and passes it through
 * the shared API and scheduler transformers. It is bound to the view's lifecycle and the result is
 * handed to a view callback. A missing body, or a non-"0" code on clear, is turned into a
 * NoDataError so it takes the same error path as a network failure.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.BookView.BookHistoryListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookHistoryResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookHistoryListPresent extends XPresent<BookHistoryListActivity> {
    public void getPageBookList(){
        // The request is composed with the view's bindToLifecycle, so the stream is tied to the
        // activity that shows the list.
        ApiMangerClient.QueryBookHistoryRequest()
                .compose(XApi.<DataResponse<QueryBookHistoryResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookHistoryResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookHistoryResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showBookListErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookHistoryResponse.Body> response) {
                        // A response without a body is rerouted to onFailure as NoDataError, so
                        // the view shows its error state instead of getting a null list.
                        if(response.body != null) {
                            getV().showBookList(response.body.books);
                        }else{
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });

    }

    /**
     * Clearing has no data to return, so the reply is typed DataResponse<Void> and only its code
     * is checked.
     */
    public void clearBookHistoryList(){
        ApiMangerClient.ClearBookHistoryRequest()
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showNetErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<Void> response) {
                        // Success is decided only by the code "0"; a null code or any other value
                        // goes through showNetErrorMsg like a network error.
                        if(response.code != null && response.code.equals("0")) {
                            // After a successful clear the view is asked to refresh rather than
                            // being given an emptied list.
                            getV().requestRefresh();
                        }else{
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }


}
