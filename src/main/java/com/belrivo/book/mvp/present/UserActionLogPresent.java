/*
 * Overrides ActionLogPresent's loader to fetch one user's action logs page by page and show them
 * in the attached UserActionLogFragment. The request is composed with the framework's API
 * transformer, scheduler and the view's lifecycle binding, and every failure reaches the view's
 * showErrorMsg.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserActionLogFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserActionLogResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserActionLogPresent extends ActionLogPresent {

    @Override
    public void getUserActionLog(Long userid, final int pageno, final int pagesize) {
        // The topic-id position, which getUserActionLogInfo fills from the log, is null here.
        // pageno and pagesize are final because the subscriber sends them back to the view.
        ApiMangerClient.QueryUserActionLogRequest(userid, null, pageno, pagesize)
                .compose(XApi.<DataResponse<QueryUserActionLogResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserActionLogResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryUserActionLogResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserActionLogResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserActionLogResponse.Body> resp) {
                        // Only a null body is an error. A body whose logs list is empty still goes
                        // to showUserActionLog.
                        if (resp.body != null) {
                            getV().showUserActionLog(pageno, pagesize, resp.body.logs);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
