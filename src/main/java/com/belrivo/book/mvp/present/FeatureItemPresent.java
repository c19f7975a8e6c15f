/*
 * Requests recommended books for one special and passes the total count, the total page count and
 * the list to the recommend fragment. It uses the same transformer, scheduler and lifecycle chain
 * as the other presenters here. Failures and missing bodies both go to showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.feature.FeatureRecommendFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QuerySpecialBookRecommendResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class FeatureItemPresent extends XPresent<FeatureRecommendFragment> {


    /**
     * The caller gets nothing back; the result arrives later through the subscriber, tied to the
     * fragment's lifecycle.
     */
    public void QuerySpecialBookRecommend(int specialId) {
        ApiMangerClient.QuerySpecialBookRecommendRequest(specialId)
                .compose(XApi.<DataResponse<QuerySpecialBookRecommendResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QuerySpecialBookRecommendResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QuerySpecialBookRecommendResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QuerySpecialBookRecommendResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e);
                    }

                    @Override
                    public void onNext(DataResponse<QuerySpecialBookRecommendResponse.Body> bodyDataResponse) {
                        // A NoDataError is raised through onFailure only for a null body. The list
                        // inside a present body is forwarded without a check.
                        if (bodyDataResponse.body == null) {
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        } else {
                            getV().showSpecialBookRecommend(bodyDataResponse.body.totalCount, bodyDataResponse.body.totalPage, bodyDataResponse.body.list);
                        }
                    }
                });
    }
}
