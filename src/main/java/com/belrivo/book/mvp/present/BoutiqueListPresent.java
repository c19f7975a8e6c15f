/*
 * Loads the boutique portlet list for a rank and a paged list of more books for
 * BoutiqueListFragment. Both requests use the shared XApi transformers and the view's
 * bindToLifecycle. The portlet list reports network failures with the API error message, while the
 * more-books list reports them with the plain exception message and sends a null body through its
 * own onFailure.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.boutique.BoutiqueListFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryPortletDetailResponse;
import com.belrivo.book.net.entity.response.book.QueryPortletListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BoutiqueListPresent  extends XPresent<BoutiqueListFragment> {
    public void getPortletList(Integer rankid) {
        // A null body reports "NO Data" as an error message, like getPortletListMore.
        ApiMangerClient.QueryPortletListRequest(rankid)
                .compose(XApi.<DataResponse<QueryPortletListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPortletListResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPortletListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Uses the API error message, unlike getPortletListMore, which uses
                        // getMessage.
                        getV().showErrorMsg(error.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPortletListResponse.Body> response) {
                        if (response.body != null) {
                            getV().showPortallist(response.body.portlets);
                        } else {
                            getV().showErrorMsg("NO Data");
                        }
                    }
                });
    }

    /**
     * Both ints are passed in order to QueryPortletDetailRequest, and the view gets the total
     * count, total page count and books.
     */
    public void getPortletListMore(int pagen0, int pagesize) { //精品分类下的更多书籍
        ApiMangerClient.QueryPortletDetailRequest(pagen0, pagesize)
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPortletDetailResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPortletDetailResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPortletDetailResponse.Body> response) {
                        if(response.body != null){
                            getV().showPortallistMore(response.body.totalCount,response.body.totalPage, response.body.books);
                        } else {
                            // Goes through onFailure, so the view receives the NetError's message,
                            // not a separate text.
                            onFailure(new NetError("NO Data", NetError.NoDataError));
                        }
                    }
                });
    }

}
