/*
 * Loads one page of a user's chat messages within a start-time window, and sends new chat
 * messages; results go back to the chat activity. Each call passes through XApi's transformer and
 * scheduler and is bound to the view's lifecycle before it subscribes. A response counts as good
 * only when its code is the string "0". Any other outcome becomes a NoDataError and goes down the
 * same failure path, so the list page shows a single kind of error and the send path reports
 * through its callback.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserChatMsgListActivity;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.SyncUserChatListResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.panghaha.it.testchatdemo.bean.ChatBean;

import java.util.Collections;
import java.util.List;

public class UserChatMsgListPresent extends XPresent<UserChatMsgListActivity> {

    /**
     * orderby is dereferenced in onNext, so it must be non-null; it is also handed back to the
     * view along with the list.
     */
    public void getChatMessageList(Long userId, int page, int pageSize, Long start_start_time, Long end_start_time, String orderby) {
        ApiMangerClient.SyncUserChatListRequest(userId, page, pageSize, start_start_time, end_start_time, orderby)
                .compose(XApi.<DataResponse<SyncUserChatListResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<SyncUserChatListResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<SyncUserChatListResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<SyncUserChatListResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<SyncUserChatListResponse.Body> listResponse) {
                        // Both a missing body and a code other than "0" fall to the else branch,
                        // so the view never receives a partial result.
                        if (listResponse.body != null && "0".equals(listResponse.code)) {
                            List<ChatBean> users = listResponse.body.chats;
                            if (orderby.equals("desc")){
                                // Reverses the body's list in place before display; for "desc", a
                                // page of chats A, B, C reaches the view as C, B, A.
                                Collections.reverse(users);
                            }
                            getV().showChatMessageList(users,orderby);

                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }

                });
    }

    public void sendChatMessage(ChatBean chatBean, SendChatMessageCallback callback) {
        ApiMangerClient.SendUserChatRequest(chatBean)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (null != callback) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {
                        // Success needs a non-null code equal to "0"; the callback is optional and
                        // is skipped when null on both paths.
                        if (voidDataResponse.code != null && "0".equals(voidDataResponse.code)) {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    public interface SendChatMessageCallback {
        void onSuccess();

        void onError(NetError netError);
    }

}
