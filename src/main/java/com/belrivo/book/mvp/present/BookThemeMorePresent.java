/*
 * Fetches one page of a special book list for BookThemeMoreActivity and hands its total count,
 * total page count and books to the view. A null body is turned into a NoDataError and sent
 * through onFailure, so the view gets every error as a NetError.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.BookView.BookThemeMoreActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QuerySpecialBookListDetailResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookThemeMorePresent extends XPresent<BookThemeMoreActivity> {

    public void QuerySpecialBookListDetail(int pageno,String specialId) {

        ApiMangerClient.QuerySpecialBookListDetailRequest(pageno,specialId)
                .compose(XApi.<DataResponse<QuerySpecialBookListDetailResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QuerySpecialBookListDetailResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QuerySpecialBookListDetailResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QuerySpecialBookListDetailResponse.Body> response) {
                        if(response.body != null){
                            getV().showSpecialBookListDetail(response.body.totalCount, response.body.totalPage, response.body.booklist);
                        } else {
                            // Calling onFailure directly keeps one error path: the view's
                            // showErrorMsg receives this NetError just as it would a network
                            // error.
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        }
                    }
                });
    }

}
