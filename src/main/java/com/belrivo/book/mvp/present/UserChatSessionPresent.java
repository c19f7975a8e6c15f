/*
 * Fetches one page of chat sessions and hands the session list to the session fragment, or routes
 * an error to it. The request's first argument is fixed at 0, and only page and pageSize come from
 * the caller. The stream passes through XApi's transformer and scheduler and is tied to the
 * fragment's lifecycle.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserChatSessionFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.SyncUserChatSessionListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserChatSessionPresent extends XPresent<UserChatSessionFragment> {

    public void getChatSessionList(int page, int pageSize) {

        ApiMangerClient.SyncUserChatSessionListRequest(0, page, pageSize)
                .compose(XApi.<DataResponse<SyncUserChatSessionListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<SyncUserChatSessionListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<SyncUserChatSessionListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<SyncUserChatSessionListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<SyncUserChatSessionListResponse.Body> listResponse) {
                        // A null body or any code other than "0" is sent back through onFailure as
                        // a NoDataError, so the fragment handles it exactly like a network error.
                        if (listResponse.body != null && "0".equals(listResponse.code)) {
                            getV().showChatSessionList(listResponse.body.chats);

                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }

                });

    }
}
