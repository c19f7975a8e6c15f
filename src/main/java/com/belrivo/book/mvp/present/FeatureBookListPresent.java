/*
 * Requests the book list of one special by id, then gives the feature book list fragment the total
 * count, the total page count and the list. Replies pass through the framework transformer, the
 * scheduler and the fragment's lifecycle binding. Failures and bodiless replies both reach
 * showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.feature.FeatureBookListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QuerySpecialBookListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class FeatureBookListPresent extends XPresent<FeatureBookListFragment> {

    /**
     * The request carries only specialId, so no page number is sent from here. Nothing is
     * returned, and the list arrives later through the subscriber.
     */
    public void QuerySpecialBookList(int specialId) {
        ApiMangerClient.QuerySpecialBookListRequest(specialId)
                .compose(XApi.<DataResponse<QuerySpecialBookListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QuerySpecialBookListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QuerySpecialBookListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QuerySpecialBookListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e);
                    }

                    @Override
                    public void onNext(DataResponse<QuerySpecialBookListResponse.Body> bodyDataResponse) {
                        // Only the body is checked. If the body is present but its list is null,
                        // the list is still forwarded as is to showSpecialBookList together with
                        // both totals.
                        if (bodyDataResponse.body == null) {
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        } else {
                            getV().showSpecialBookList(bodyDataResponse.body.totalCount,
                                    bodyDataResponse.body.totalPage, bodyDataResponse.body.list);
                        }
                    }
                });
    }
}
