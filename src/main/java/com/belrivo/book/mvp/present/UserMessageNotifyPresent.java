/*
 * Presenter for a message-notification fragment that loads one page of messages and updates a
 * message's status on the server. Both requests go through the shared API transformer and
 * scheduler and are bound to the fragment's lifecycle. Only the list query reports back to the
 * view.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserMessageNotifyFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.user.QueryMsgInfoResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;


public class UserMessageNotifyPresent extends XPresent<UserMessageNotifyFragment> {

    public void getMessageList(int page) {
        ApiMangerClient.QueryMsgInfoRequest(page)
                .compose(XApi.<DataResponse<QueryMsgInfoResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryMsgInfoResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryMsgInfoResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryMsgInfoResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Failure is reported as a null list, the same value as a response without
                        // a body, so the view has one path for nothing to show.
                        getV().showMessageList(null);
                    }

                    @Override
                    public void onNext(DataResponse<QueryMsgInfoResponse.Body> response) {
                        // Only msgInfos is handed over; any other fields of the body are not used
                        // here.
                        getV().showMessageList(response.body != null ? response.body.msgInfos : null);
                    }
                });
    }

    /**
     * Neither success nor failure reaches the view, so any change to the displayed message state
     * must be made by the caller.
     */
    public void updateMessageInfo(String id,String status) {
        ApiMangerClient.UpdateMsgInfoRequest(id,status)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> bodyDataResponse) {

                    }
                });
    }

}
