/*
 * Presenter for the profile-edit activity that uploads a picture and saves edited user info.
 * uploadPicture wraps one file path in a list, sends it, and reports through a caller-supplied
 * UploadImageCallback rather than the view. updateUserInfo stores the returned user through
 * LoginUtil and then calls back into the activity. Both requests are tied to the activity's
 * lifecycle.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserEditProfileActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.user.UserInfoResponse;
import com.belrivo.book.net.entity.response.v40.UploadImageFileResponse;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.ArrayList;
import java.util.List;

public class UserProfileEditPresent extends XPresent<UserEditProfileActivity> {

    /**
     * 上传图片
     */
    public void uploadPicture(final String filepath, final UploadImageCallback callback) {

        // The upload API takes a list, so the single path is sent as a one-element list.
        List<String> paths = new ArrayList<>();
        paths.add(filepath);

        ApiMangerClient.UploadImageFileRequest(paths)
                .compose(XApi.<DataResponse<UploadImageFileResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<UploadImageFileResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<UploadImageFileResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<UploadImageFileResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // The callback is used without a null check, so every caller must pass
                        // one.
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(DataResponse<UploadImageFileResponse.Body> bodyDataResponse) {
                        // Success needs a pictures list. A missing body or list becomes a
                        // NoDataError built from the server code, for example "response.code=0".
                        if (bodyDataResponse.body != null && bodyDataResponse.body.pictures != null) {
                            callback.onSuccess(bodyDataResponse.body.pictures);
                        } else {
                            callback.onError(new NetError("response.code=" + bodyDataResponse.code, NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(UserInfo userInfo) {
        ApiMangerClient.UploadUserInfoRequest(userInfo)
                .compose(XApi.<DataResponse<UserInfoResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<UserInfoResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<UserInfoResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<UserInfoResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().callbackUpdateError(error);
                    }

                    @Override
                    public void onNext(DataResponse<UserInfoResponse.Body> bodyDataResponse) {
                        // The user is saved through LoginUtil before callbackUpdateSuccess, so the
                        // stored profile already matches what the view is given. A response
                        // without a user becomes error code "1".
                        if (bodyDataResponse != null && bodyDataResponse.body != null && bodyDataResponse.body.userInfo != null) {
                            LoginUtil.getInstance().saveUserInfo(bodyDataResponse.body.userInfo);
                            getV().callbackUpdateSuccess(bodyDataResponse.body.userInfo);
                        } else {
                            getV().callbackUpdateError(new NetError("1", "response userinfo not found."));
                        }
                    }
                });
    }

    /**
     * Lets uploadPicture report to any caller instead of a fixed view method; onSuccess receives
     * the server's image info list.
     */
    public interface UploadImageCallback {
        void onSuccess(List<UploadImageFileResponse.ImageFileInfo> UploadImageFileInfo);

        void onError(NetError error);
    }
}
