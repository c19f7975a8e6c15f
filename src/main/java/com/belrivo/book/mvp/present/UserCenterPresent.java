/*
 * Fetches the user's account information from the server and passes it to the attached
 * UserCenterFragment.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserCenterFragment;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserCenterPresent extends XPresent<UserCenterFragment> {

    public void getUserAccountInfo() {
        ApiMangerClient.QueryUserAccountRequestNew()
                .compose(XApi.<DataResponse<QueryUserAccountResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserAccountResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryUserAccountResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserAccountResponse.Body>>() {
                    @Override
                    public void onNext(DataResponse<QueryUserAccountResponse.Body> response) {
                        // The body goes to the view as it is, without a null check, so
                        // showUserAccountInfo must accept null.
                        getV().showUserAccountInfo(response.body);
                    }

                    // Failures are ignored, so the fragment keeps whatever it last showed.
                    @Override
                    public void onFailure(NetError e) {

                    }
                });
    }
}
