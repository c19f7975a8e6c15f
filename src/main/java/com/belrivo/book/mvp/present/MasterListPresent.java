/*
 * Loads a page of masters for one category and hands the total and the master list to the master
 * list fragment. The request runs through the framework transformer, the scheduler and the
 * lifecycle binding. Failures and missing bodies both end in showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.feature.MasterListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryMasterListByCategoryResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class MasterListPresent extends XPresent<MasterListFragment> {

    /**
     * categoryId is a boxed Integer and is forwarded as is, null included, together with page. The
     * result arrives later through the subscriber.
     */
    public void getMasterListByCategory(final Integer categoryId,int page){
        ApiMangerClient.QueryMasterListByCategory(categoryId,page)
                .compose(XApi.<DataResponse<QueryMasterListByCategoryResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryMasterListByCategoryResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryMasterListByCategoryResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryMasterListByCategoryResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryMasterListByCategoryResponse.Body> bodyDataResponse) {
                        // Only a present body is required. Total and masterList are passed on
                        // without further checks, and a null body becomes a NoDataError through
                        // onFailure.
                        if (bodyDataResponse.body != null) {
                            getV().showMasterListByCategory(bodyDataResponse.body.total,bodyDataResponse.body.masterList);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
