/*
 * Presenter that loads one page of the user's book orders for an activity. It passes the page
 * number, max and order list from the response to ShowBookOrderList.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserOrderActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBookOrderListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserOrderPresent extends XPresent<UserOrderActivity> {

    public void getUserOrderList(int pageNo) {
        ApiMangerClient.QueryBookOrderListRequest(pageNo)
                .compose(XApi.<DataResponse<QueryBookOrderListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryBookOrderListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryBookOrderListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookOrderListResponse.Body>>() {
                    @Override
                    public void onNext(DataResponse<QueryBookOrderListResponse.Body> bodyDataResponse) {

                        // A response without a body and a network failure both end in
                        // showErrorMsg("error"), so the view cannot tell them apart by the
                        // message.
                        if (bodyDataResponse.body != null) {
                            // The page number comes from the response body, not from the requested
                            // pageNo, so the view sees the page the server actually returned.
                            getV().ShowBookOrderList(bodyDataResponse.body.pageNo, bodyDataResponse.body.max, bodyDataResponse.body.orders);
                        } else {
                            getV().showErrorMsg("error");
                        }
                    }

                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg("error");
                    }
                });
    }
}
