/*
 * Presenter for the settings activity that logs the user out on the server and tells the activity
 * whether it worked.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserSettingActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserSettingPresent extends XPresent<UserSettingActivity> {

    public void logout() {
        LoginUtil.getInstance().getUserInfo();

        ApiMangerClient.logout()
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Network failures and rejected codes share onLogoutFail, so the activity
                        // handles both alike.
                        getV().onLogoutFail(error);
                    }

                    @Override
                    public void onNext(DataResponse<Void> bodyDataResponse) {
                        // Only code "0" counts as success. A null code is tested first, so equals
                        // never runs on null. Any other code, for example "1", becomes a
                        // NoDataError built from "response.code=1".
                        if (bodyDataResponse.code == null || !bodyDataResponse.code.equals("0")) {
                            getV().onLogoutFail(new NetError("response.code="+bodyDataResponse.code, NetError.NoDataError));
                        } else {
                            getV().onLogoutSuccess();
                        }
                    }
                });
    }
}
