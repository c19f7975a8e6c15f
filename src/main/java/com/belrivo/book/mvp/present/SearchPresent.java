/*
 * Fetches the hot-search word list for the search screen and hands it to the attached
 * SearchActivity. The request is composed with the framework's API transformer, scheduler and the
 * view's lifecycle binding before subscribing. Network failures and an empty body both end in the
 * view's loadHotSearchError.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.search.SearchActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.HotSearchListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class SearchPresent extends XPresent<SearchActivity>{

    public SearchPresent(){

    }

    public void loadHotSearch() {
        ApiMangerClient.hotSearchList()
                .compose(XApi.<DataResponse<HotSearchListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<HotSearchListResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<HotSearchListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<HotSearchListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().loadHotSearchError(error);
                    }

                    @Override
                    public void onNext(DataResponse<HotSearchListResponse.Body> res) {
                        // A reply with no body is turned into a NoDataError and sent through
                        // onFailure, so the view treats it exactly like a failed request.
                        if(res.body != null){
                            getV().loadHotSearchSuccess(res.body.hotWords);
                        }else {
                            onFailure(new NetError("error",NetError.NoDataError));
                        }
                    }
                });
    }
}
