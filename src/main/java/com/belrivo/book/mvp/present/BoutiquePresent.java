/*
 * Loads a boutique channel page by channelId for BoutiqueFragment and hands its channels to the
 * view. A network failure and a reply with no body or no channels both reach showChannelError as a
 * NetError.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.boutique.BoutiqueFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryPageChannelResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BoutiquePresent extends XPresent<BoutiqueFragment> {

    public void getBoutiqueDetail(String channelId) {
        ApiMangerClient.queryPageChannelListRequestNew(channelId)
                .compose(XApi.<DataResponse<QueryPageChannelResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryPageChannelResponse.Body>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryPageChannelResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showChannelError(error);
                    }
                    @Override
                    public void onNext(DataResponse<QueryPageChannelResponse.Body> response) {
                        // Both the body and its channel list must be present; otherwise the
                        // reply's code is put into a NetError of type 7 and sent through
                        // onFailure.
                        if(response.body != null && response.body.channels != null){
                            getV().showChannellist(response.body.channels);
                        } else {
                            onFailure(new NetError("response error=" + response.code, 7));
                        }
                    }
                });
    }



}
