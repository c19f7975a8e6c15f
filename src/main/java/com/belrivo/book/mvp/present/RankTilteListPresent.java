/*
 * Requests the portlet list for a given position and gives the portlets to the rank title
 * fragment. On failure, the fragment is shown the NetError's API error message rather than its
 * general message.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.rank.RankTitleCustomListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryPortletListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class RankTilteListPresent extends XPresent<RankTitleCustomListFragment> {


    /**
     * position is sent as the request's only argument. Nothing is returned, and the result arrives
     * through the subscriber.
     */
    public void getPotalDetail(int position) {
        ApiMangerClient.QueryPortletListRequest(position)
                .compose(XApi.<DataResponse<QueryPortletListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPortletListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryPortletListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPortletListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        getV().showErrorMsg(e.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPortletListResponse.Body> bodyDataResponse) {


                        // With a null body, neither showPortallist nor showErrorMsg is called, so
                        // the fragment keeps whatever it showed before.
                        if (bodyDataResponse.body != null) {
                            getV().showPortallist(bodyDataResponse.body.portlets);
                        }
                    }


                });
    }


}
