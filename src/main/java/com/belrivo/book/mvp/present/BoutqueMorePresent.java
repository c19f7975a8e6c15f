/*
 * Fetches one page of a portlet's books for BoutqueMoreActivity and hands the total count, total
 * page count and books to the view. A null body becomes a NoDataError sent through onFailure, so
 * the view shows one error message for both cases.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.BookView.BoutqueMoreActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryPortletDetailResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BoutqueMorePresent extends XPresent<BoutqueMoreActivity> {

    public void QueryPortletDetail(int pageno, int portletId) {

        // pageno and portletId are passed in that order as the request's two arguments.
        ApiMangerClient.QueryPortletDetailRequest(pageno, portletId)
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPortletDetailResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPortletDetailResponse.Body> response) {
                        if(response.body != null){
                            getV().showPortalDetail(response.body.totalCount, response.body.totalPage, response.body.books);
                        } else {
                            // Routed through onFailure, so the view receives this NetError's
                            // getMessage().
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        }
                    }
                });
    }

}
