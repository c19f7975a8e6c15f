/*
 * Requests the page listing for one channel id and passes the result to the attached fragment. The
 * call chain is composed with the shared API transformer and scheduler and bound to the fragment's
 * lifecycle, then either shows the channels or shows an error message.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.rank.WellCableFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryPageChannelResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class WellCablePresent extends XPresent<WellCableFragment> {
    public void getBoutiqueDetail(String channelId){
        ApiMangerClient.queryPageChannelListRequestNew(channelId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())//生命周期管理器
                .subscribe(new ApiSubcriber<DataResponse<QueryPageChannelResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error.getApiErrorMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryPageChannelResponse.Body> data) {
                        // A response with no body is not shown as an empty list. It becomes a
                        // NetError of type NoDataError and goes through onFailure, so the view
                        // shows the same error message path as a failed request.
                        if (data.body != null) {
                            getV().showChannellist(data.body.channels);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }

                    }
                });
    }
}
