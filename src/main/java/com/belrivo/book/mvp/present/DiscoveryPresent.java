/*
 * Fetches the discovery columns, stores them in the shared DiscoveryRepository singleton and asks
 * the discovery fragment to build its tabs from that store. getMyPorlets drives the network path.
 * getRecommendPorlets only reads the repository, so it reflects server columns only after a
 * successful getMyPorlets has run initTabFragments.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.discovery.DiscoveryFragment;
import com.belrivo.book.greendaot.local.DiscoveryRepository;
import com.belrivo.book.mvp.bean.TabFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryDiscoveryColumnsResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.List;

public class DiscoveryPresent extends XPresent<DiscoveryFragment> {

    public void getMyPorlets() {
        ApiMangerClient.QueryDiscoveryColumnsRequest(null)
                .compose(XApi.<DataResponse<QueryDiscoveryColumnsResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryDiscoveryColumnsResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryDiscoveryColumnsResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryDiscoveryColumnsResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // Errors reach the fragment as code 1 plus the message text, not as the
                        // NetError object.
                        getV().showFragmentError(1, e.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryDiscoveryColumnsResponse.Body>
                                               porlets) {
                        if (porlets.body == null || porlets.body.columns == null) {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        } else {
                            // The repository must be filled before getDisplayFragments is read on
                            // the next line; reversed, the fragment would get the previous tab
                            // set. The fragment then opens at index 0.
                            DiscoveryRepository.getInstance().initTabFragments(porlets.body.columns);
                            getV().initFragments(DiscoveryRepository.getInstance().getDisplayFragments(), 0);
                        }
                    }
                });
    }

    /**
     * Returns synchronously with no request. Before any successful column load, its content
     * depends only on the repository's existing state.
     */
    public List<TabFragment> getRecommendPorlets() {
        return DiscoveryRepository.getInstance().getRecomendFragments();
    }

}
