/*
 * Loads the user's messages from the server for UserMessageActivity and sends status updates for
 * single messages back to the server.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserMessageActivity;
import com.belrivo.book.mvp.bean.list.QueryMsgInfoResponse;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserMessagePresent extends XPresent<UserMessageActivity> {

    /**
     * 获取服务器用户消息
     */
    public void getMessageList(int pagesize) {
        // The page size is passed straight to the request; the reply's messages, or an error text,
        // go to the view.
        ApiMangerClient.QueryMsgInfoRequest(pagesize).compose(XApi.<DataResponse<QueryMsgInfoResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryMsgInfoResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryMsgInfoResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryMsgInfoResponse.Body>>() {
                    @Override
                    public void onFailure(NetError e) {
                        // Network failures and empty replies reach the same view method with
                        // different texts, "error" and "No Data", so the screen can tell them
                        // apart.
                        getV().showMsgListErrorMsg("error");
                    }

                    @Override
                    public void onNext(DataResponse<QueryMsgInfoResponse.Body> response) {
                        if (response.body != null) {
                            getV().showMessageList(response.body.msgInfos);
                        } else {
                            getV().showMsgListErrorMsg("No Data");
                        }
                    }
                });
    }

    /**
     * 更新消息状态
     */
    public void updateMessageInfo(String id, String status) {
        // Sends the new status for the message with the given id; this is fire-and-forget, since
        // both callbacks are empty.
        ApiMangerClient.UpdateMsgInfoRequest(id, status).compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    // A failed update is silent, so the screen is not told that the server kept
                    // the old status.
                    @Override
                    public void onFailure(NetError e) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> response) {

                    }
                });
    }
}
