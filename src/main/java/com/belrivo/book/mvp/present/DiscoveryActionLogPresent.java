/*
 * Replaces ActionLogPresent's user log lookup with a paged discovery action log query, handing
 * each page's logs to the view. A null body becomes a NoDataError sent through onFailure, so the
 * view gets every error as a NetError.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryActionLogResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class DiscoveryActionLogPresent extends ActionLogPresent {
    @Override
    public void getUserActionLog(final Long userId, int page, int pageSize) {
        // Only page and pageSize go into the request; userId is not part of the query.
        ApiMangerClient.QueryDiscoveryActionLogRequest(page, pageSize)
                .compose(XApi.<DataResponse<QueryDiscoveryActionLogResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryDiscoveryActionLogResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryDiscoveryActionLogResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryDiscoveryActionLogResponse.Body> response) {
                        if(response.body != null){
                            // The requested page and pageSize are passed back with the logs, so
                            // the view knows which page arrived.
                            getV().showUserActionLog(page, pageSize, response.body.logs);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
