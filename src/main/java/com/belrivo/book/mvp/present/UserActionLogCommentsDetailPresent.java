/*
 * Specialises UserCommentsDetailPresent for the replies under an action-log topic. It reloads the
 * reply list, publishes a reply, and deletes a comment or reply through the action-log requests.
 * Every request is composed with the framework's API transformer, scheduler and the view's
 * lifecycle binding before subscribing. Reply listing reports problems to the view's showErrorMsg.
 * Publishing and deleting report only through the caller's PublishCommentReplyCallback.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserCommentsDetailActivity;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryActionLogCommentRepliesResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserActionLogCommentsDetailPresent extends UserCommentsDetailPresent {

    @Override
    public void getUserCommentReplyList(long topicid, int pageno, int pagesize) {
        // The topic id, page number and size are passed as given. The view receives the comments
        // together with the server's totalCount.
        ApiMangerClient.QueryActionLogCommentRepliesRequest(topicid, pageno, pagesize)
                .compose(XApi.<DataResponse<QueryActionLogCommentRepliesResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryActionLogCommentRepliesResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryActionLogCommentRepliesResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryActionLogCommentRepliesResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryActionLogCommentRepliesResponse.Body> response) {
                        // Success here needs both a body and a code of exactly "0". Anything else,
                        // including a body with a non-zero code, is reported as a NoDataError
                        // through onFailure.
                        if (response.body != null && "0".equals(response.code)) {
                            getV().showUserComments(response.body.comments, response.body.totalCount);
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }

                    }
                });
    }

    @Override
    public void publishCommentReply(UserCommentLog commentLog, final PublishCommentReplyCallback callback) {
        ApiMangerClient.PublishActionLogCommentReplyRequest(commentLog)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(this.getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {

                    @Override
                    public void onFailure(NetError error) {
                        // The callback may be null, and failures are then discarded.
                        if(callback != null){
                            callback.onError(error.getCode(),error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> response) {
                        // A code other than "0" is reported as a NoDataError with the message "No
                        // Data", even though the server did send a response.
                        if (response.code != null&&"0".equals(response.code)) {
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
    @Override
    public void deleteCommentReply(UserCommentLog commentLog, final PublishCommentReplyCallback callback) {
        // The topic, comment and reply ids are read from commentLog before the request is built,
        // so commentLog must not be null.
        ApiMangerClient.DeleteActionLogCommentRequest(commentLog.getTopicId(), commentLog.getCommentId(),commentLog.getReplyId())
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(this.getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {

                    @Override
                    public void onFailure(NetError error) {
                        if(callback != null){
                            callback.onError(error.getCode(),error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> response) {
                        // As with publishing, only code "0" triggers onSuccess. Any other code
                        // goes to onError with the NoDataError built here.
                        if (response.code != null&&"0".equals(response.code)) {
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
