/*
 * Fetches one page of a portlet's books and shows the total count, the total page count and the
 * books in the portal list fragment. Unlike most presenters here, errors reach the view as plain
 * strings. On failure that string is the NetError's message; when the body is missing it is a
 * fixed text.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.rank.PortalListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryPortletDetailResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class PortalListPresent extends XPresent<PortalListFragment> {

    /**
     * portletId and page are forwarded unchanged, and the call returns before any reply arrives.
     */
    public void QueryPortletDetail(int portletId, final int page) {
        ApiMangerClient.QueryPortletDetailRequest(portletId, page)
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryPortletDetailResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPortletDetailResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPortletDetailResponse.Body> bodyDataResponse) {
                        if (bodyDataResponse.body != null) {
                        getV().showPortalDetail(bodyDataResponse.body.totalCount,bodyDataResponse.body.totalPage,bodyDataResponse.body.books);
                        }else{
                            getV().showErrorMsg("NO Data");
                        }
                    }
                });
    }

}
