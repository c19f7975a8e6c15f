/*
 * Loads one page of folders for a discovery column and hands them to the folder list fragment. The
 * request passes through the framework's API transformer, its scheduler and the fragment's
 * lifecycle binding before it is subscribed. A reply with a body and a folder list reaches
 * showPageFolderList, while network errors and empty replies both end in showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.discovery.DiscoveryFolderListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryFolderListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class DiscoveryFolderPorletPresent extends XPresent<DiscoveryFolderListFragment> {

    /**
     * The call returns at once, and results arrive later through the subscriber. Page and pageSize
     * are forwarded to the request unchanged, with no range check here.
     */
    public void getPageFolderList(Long columnId, final int page, final int pageSize) {
        ApiMangerClient.QueryDiscoveryFolderListRequest(columnId, page, pageSize)
                .compose(XApi.<DataResponse<QueryDiscoveryFolderListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryDiscoveryFolderListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryDiscoveryFolderListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryDiscoveryFolderListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e);
                    }

                    @Override
                    public void onNext(DataResponse<QueryDiscoveryFolderListResponse.Body> bodyDataResponse) {
                        // A null body or a null folder list becomes a NoDataError sent through
                        // onFailure, so the view handles it like a network error. A list that is
                        // present but empty still counts as data.
                        if (bodyDataResponse.body == null || bodyDataResponse.body.folders == null) {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        } else {
                            getV().showPageFolderList(bodyDataResponse.body.folders);
                        }

                    }
                });
    }
}
