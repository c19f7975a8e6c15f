/*
 * Requests the latest version record through ApiMangerClient on the io scheduler and delivers the
 * result on the Android main thread to a CheckCallBack.
 */
package com.galsanex.main.appupdate;

import com.galsanex.main.appupdate.bean.UpdateAppInfo;
import com.galsanex.main.mvp.bean.list.QueryVersionResponse;
import com.galsanex.main.net.ApiMangerClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckUpdateUtils {

    public static void checkUpdate(final CheckCallBack updateCallback) {
        ApiMangerClient.QueryVersionRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryVersionResponse>() {
                    @Override
                    public void call(QueryVersionResponse info) {
                        // Only a non-null response with code 0 reaches onSuccess; any other
                        // response calls neither callback, so the caller shows nothing.
                        if (info!=null && info.code == 0){
                            // Copies version, url and desc from the response body into a fresh
                            // UpdateAppInfo.
                            UpdateAppInfo updateInfo = new UpdateAppInfo();
                            updateInfo.data = new UpdateAppInfo.UpdateInfo();
                            updateInfo.data.setServerVersion(info.body.version);
                            updateInfo.data.setUpdateurl(info.body.url);
                            updateInfo.data.setUpgradeinfo(info.body.desc);
                            updateCallback.onSuccess(updateInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from the request is reported through onError.
                        updateCallback.onError();
                    }
                });

    }

    /**
     * Both callbacks run on the main thread, so implementations may show dialogs directly.
     */
    public interface CheckCallBack {
        void onSuccess(UpdateAppInfo updateInfo);

        void onError();
    }
}
