/*
 * Fetches one page of a user's interest list and shows the users on the interest list activity, or
 * routes an error there. It uses the same request and response type as the fans presenter, passing
 * 0 as the second argument where that one passes 1.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserInterestListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserInterestListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserInterestListPresent extends XPresent<UserInterestListActivity> {
    
    public void getUserInterestList(Long userId, int page, int pageSize) {

        ApiMangerClient.QueryUserInterestListRequest(userId, 0, page, pageSize)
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
                        // Only a null body counts as missing data, and the code is not checked;
                        // that case is sent to onFailure as a NoDataError, so the view shows it
                        // like a network error.
                        if (listResponse.body != null) {
                            getV().showInterestList(listResponse.body.users);

                        } else {

                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
