/*
 * Presenter for an activity that checks whether a user's binding is valid and binds user info on
 * the server. Each method builds an RxJava pipeline from an ApiMangerClient request, ties it to
 * the view's lifecycle and the shared schedulers, and reports the outcome back to the attached
 * view. bindUserInfo also stores the returned user through LoginUtil before it notifies the view.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserLogAcctListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.user.UserInfoResponse;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.LogUtils;

public class UserLogAcctListPresent extends XPresent<UserLogAcctListActivity> {

    /**
     * Every outcome, network failure included, is reported as a boolean through
     * validBindingResult. The same userInfo is passed back so the view can tell which request
     * answered.
     */
    public void queryBindingInfo(final UserInfo userInfo){

        ApiMangerClient.QueryBindingByParamRequest(userInfo)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().validBindingResult(userInfo, false);
                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {
                        LogUtils.d("login success!");
                        // only code "10009" marks the binding as valid
                        if (voidDataResponse.code.equals("10009")){
                            getV().validBindingResult(userInfo, true);
                        }else{
                            getV().validBindingResult(userInfo, false);
                        }
                    }
                });
    }

    /**
     * 绑定用户信息
     */
    public void bindUserInfo(UserInfo userInfo) {
        ApiMangerClient.BindUserInfoRequest(userInfo)
                .compose(XApi.<DataResponse<UserInfoResponse.Body>>getApiTransformer())
                .compose(getV().<DataResponse<UserInfoResponse.Body>>bindToLifecycle())
                .compose(XApi.<DataResponse<UserInfoResponse.Body>>getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<UserInfoResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().bindFailure(error);
                    }

                    @Override
                    public void onNext(DataResponse<UserInfoResponse.Body> bodyDataResponse) {
                        LogUtils.d("login success!");

                        // The null checks cover the whole chain because the response may lack a
                        // body or a user. Saving happens before bindSuccess, so anything the view
                        // reads through LoginUtil in that callback already sees the new user.
                        if (bodyDataResponse != null && bodyDataResponse.body != null && bodyDataResponse.body.userInfo != null) {

                            LoginUtil.getInstance().saveUserInfo(bodyDataResponse.body.userInfo);

                            getV().bindSuccess(bodyDataResponse.body.userInfo);
                        } else {
                            // A missing user becomes a NetError with code "1", so the view handles
                            // it through the same bindFailure path as a network error.
                            getV().bindFailure(new NetError("1", "response userinfo not found."));
                        }
                    }
                });
    }
}
