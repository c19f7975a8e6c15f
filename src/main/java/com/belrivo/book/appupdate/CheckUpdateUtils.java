/*
 * Requests the latest version record through ApiMangerClient and turns the result into a
 * CheckCallBack call. The request passes through XApi's transformer and scheduler before the
 * subscriber receives it. A NetError becomes onError with no details. A response has its body's
 * version, url and desc copied into a new UpdateAppInfo.UpdateInfo, which goes to onSuccess.
 */
package com.belrivo.book.appupdate;

import com.belrivo.book.appupdate.bean.UpdateAppInfo;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryVersionResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class CheckUpdateUtils {

    public static void checkUpdate(final CheckCallBack updateCallback) {
        ApiMangerClient.QueryVersionRequest()
                .compose(XApi.<DataResponse<QueryVersionResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryVersionResponse.Body>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryVersionResponse.Body>>() {
                    @Override
                    public void onFailure(NetError apiError) {
                        updateCallback.onError();
                    }

                    @Override
                    public void onNext(DataResponse<QueryVersionResponse.Body> bodyDataResponse) {
                        // The fields map across as version to serverVersion, url to updateurl and
                        // desc to upgradeinfo; CheckAppUpdate splits serverVersion on dots.
                        UpdateAppInfo.UpdateInfo info = new UpdateAppInfo.UpdateInfo();
                        info.setServerVersion(bodyDataResponse.body.version);
                        info.setUpdateurl(bodyDataResponse.body.url);
                        info.setUpgradeinfo(bodyDataResponse.body.desc);
                        updateCallback.onSuccess(info);
                    }
                });

    }

    /**
     * 更新回调接口
     *
     */
    public interface CheckCallBack {

        /**
         * http请求成功
         * @param updateInfo 更新信息
         */
        void onSuccess(UpdateAppInfo.UpdateInfo updateInfo);

        /**
         * http请求失败
         */
        void onError();
    }
}
