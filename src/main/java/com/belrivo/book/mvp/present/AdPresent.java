/*
 * Reports one ad event to the server and only logs the outcome. UploadAdEvent packs its four
 * strings into an AdEventData and sends it through the shared API transformer and scheduler. The
 * subscriber then writes an error or a debug log line.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.mvp.bean.AdEventData;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;

public class AdPresent {

    /**
     * Static and not tied to any view lifecycle, so the request runs to completion even if the
     * caller goes away.
     */
    public static void UploadAdEvent(String adid, String adtype, String eventType, String time) {
        AdEventData adEventData = new AdEventData(adid, adtype, eventType, time);
        ApiMangerClient
                .UploadAdEventRequest(adEventData)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        LogUtils.e("login error: " + error);
                    }

                    @Override
                    public void onNext(DataResponse<Void> data) {
                        LogUtils.d("login success!");
                    }

                });

    }
}
