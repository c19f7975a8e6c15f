/*
 * Fetches one page of a book's chapter list for BookChapterListActivity. It hands the total count,
 * total page count and chapters to the activity, or an error message on failure.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.BookView.BookChapterListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookCharpterResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookChapterListPresent extends XPresent<BookChapterListActivity> {

    public void getBookChapterList(final String bookId, final int pageno, int pagesize, String order) {
        ApiMangerClient.queryBookCharpterRequest(bookId, pageno, pagesize, order)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookCharpterResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Only the API error message text is passed on, not the NetError itself.
                        getV().onSuccessAllBookChapterListFailure(error.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookCharpterResponse.Body> data) {

                        if (data.body != null) {

                            getV().onSuccessAllBookChapterList(data.body.totalCount, data.body.totalPage, data.body.charpters);

                        } else {
                            // A reply with no body reaches the view as the same message-based
                            // failure, by way of this NetError.
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
