/*
 * Loads one page of user portlets for a discovery column and passes them to the user list
 * fragment. The request runs through the framework transformer, the scheduler and the lifecycle
 * binding before subscription. A body with a portlet list reaches showPagePorlets, and every other
 * outcome reaches showErrorMsg with a NetError.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.discovery.DiscoveryUserListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryUserPorletResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class DiscoveryUserPorletPresent extends XPresent<DiscoveryUserListFragment> {

    /**
     * The call is asynchronous: it returns at once and results arrive through the subscriber
     * callbacks. Page and pageSize are forwarded as given.
     */
    public void getPagePorlet(Long columnId, final int page, final int pageSize) {
        ApiMangerClient.QueryDiscoveryUserPorletRequest(columnId, page, pageSize)
                .compose(XApi.<DataResponse<QueryDiscoveryUserPorletResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryDiscoveryUserPorletResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryDiscoveryUserPorletResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryDiscoveryUserPorletResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryDiscoveryUserPorletResponse.Body> bodyDataResponse) {
                        // A null body or a null portlet list becomes a NoDataError routed through
                        // onFailure. This gives the fragment a single error path for empty loads
                        // and failed loads.
                        if (bodyDataResponse.body == null || bodyDataResponse.body.porlets == null) {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        } else {
                            getV().showPagePorlets(bodyDataResponse.body.porlets);
                        }
                    }
                });
    }

}
