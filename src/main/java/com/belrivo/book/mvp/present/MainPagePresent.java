/*
 * Sends a page duration event to the server on behalf of the home page activity. The request uses
 * the shared transformer, scheduler and lifecycle chain, and the reply carries no data.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.StartActivity.HomePageActivity;
import com.belrivo.book.mvp.bean.PageDurationEvent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class MainPagePresent extends XPresent<HomePageActivity> {

    /**
     * The event object is sent as given. The reply's Void body is not read, and nothing is
     * reported back to the activity.
     */
    public void UploadPageDurationEvent( PageDurationEvent pde){
        ApiMangerClient.UploadPageEventRequest(pde)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError e) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> bodyDataResponse) {


                    }
                });
    }
}
