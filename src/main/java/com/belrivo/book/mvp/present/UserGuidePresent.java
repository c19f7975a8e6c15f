/*
 * Saves the gender picked on the guide screen. The upload runs only when the new value differs
 * from the stored user info. It sends a fresh UserInfo holding just the user id and sex, and when
 * the reply carries a full user info, that replaces the stored copy. Every path (an unchanged
 * value, a reply or a failed request) ends by calling the optional callback's onSuccess.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.StartActivity.GuideActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.user.UserInfoResponse;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserGuidePresent extends XPresent<GuideActivity> {
    public void updateUserInfo(int sex, final UpdateUserInfoCallback callback) {
        // Reads the stored user info, so LoginUtil must already hold one before this is called.
        if (sex != LoginUtil.getInstance().getUserInfo().getSex()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(LoginUtil.getInstance().getUserId());
            userInfo.setSex(sex);
            ApiMangerClient.UploadUserInfoRequest(userInfo)
                    .compose(XApi.<DataResponse<UserInfoResponse.Body>>getApiTransformer())
                    .compose(XApi.<DataResponse<UserInfoResponse.Body>>getScheduler())
                    .compose(getV().<DataResponse<UserInfoResponse.Body>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<UserInfoResponse.Body>>() {
                        @Override
                        public void onFailure(NetError error) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onNext(DataResponse<UserInfoResponse.Body> userInfoResponse) {
                            // The stored user info is replaced only when the response, its body
                            // and its userInfo are all present; otherwise it stays as it was.
                            if (userInfoResponse != null && userInfoResponse.body != null && userInfoResponse.body.userInfo != null) {
                                LoginUtil.getInstance().saveUserInfo(userInfoResponse.body.userInfo);
                            }
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
        } else {
            if (null != callback) {
                callback.onSuccess();
            }
        }
    }

    public interface UpdateUserInfoCallback {
        void onSuccess();
    }
}
