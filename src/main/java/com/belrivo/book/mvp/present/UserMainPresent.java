/*
 * Presenter that fetches the current user's account info for a fragment and hands the response
 * body to showUserAccountInfo. The request is bound to the fragment's lifecycle, so it is disposed
 * along with the fragment.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserMainFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserMainPresent extends XPresent<UserMainFragment> {

    public void getUserAccountInfo(){
        ApiMangerClient.QueryUserAccountRequestNew()
                .compose(XApi.<DataResponse<QueryUserAccountResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserAccountResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryUserAccountResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserAccountResponse.Body>>() {
                    // Failures do not reach the view, so it keeps whatever it showed before.
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<QueryUserAccountResponse.Body> bodyDataResponse) {
                        // The body is passed without a null check, so the view receives null when
                        // the response carries none.
                        getV().showUserAccountInfo(bodyDataResponse.body);
                    }
                });
    }

}
