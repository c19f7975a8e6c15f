/*
 * Fetches one page of a user's fans and shows them on the fans list activity, or routes an error
 * there. It calls the same request as the interest list presenter and shares its response type,
 * passing 1 as the second argument where that presenter passes 0.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserFansListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserInterestListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserFansListPresent extends XPresent<UserFansListActivity> {

    public void getUserFansList(Long userId, int page, int pageSize) {

        ApiMangerClient.QueryUserInterestListRequest(userId, 1, page, pageSize)
                .compose(XApi.<DataResponse<QueryUserInterestListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserInterestListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryUserInterestListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserInterestListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserInterestListResponse.Body> listResponse) {
                        // Only a null body counts as no data; the response code is not checked,
                        // and the missing-data case is sent through onFailure as a NoDataError.
                        if (listResponse.body != null) {
                            getV().showFansList(listResponse.body.users);

                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
