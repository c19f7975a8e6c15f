/*
 * Implements the comment-detail contract for folder comments: loading a page of replies,
 * publishing a reply and deleting one. All three calls pass through XApi's transformer and
 * scheduler and are bound to the detail activity's lifecycle. Loading reports to the view, with
 * either the comments and their total count or an error. Publish and delete report only through
 * the optional callback, which gets the error's code and message as strings. A response is good
 * only when its code is "0", and for loading its body must also be present; otherwise a
 * NoDataError goes down the failure path.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserCommentsDetailActivity;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryFolderCommentRepliesResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserFolderCommentsDetailPresent extends UserCommentsDetailPresent {


    @Override
    public void getUserCommentReplyList(long topicId, int commentId, int page) {
        ApiMangerClient.QueryFolderCommentRepliesRequest(topicId, commentId, page)
                .compose(XApi.<DataResponse<QueryFolderCommentRepliesResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryFolderCommentRepliesResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<QueryFolderCommentRepliesResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryFolderCommentRepliesResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryFolderCommentRepliesResponse.Body> userCommentsReplyResponse) {
                        // A missing body or a code other than "0" becomes a NoDataError, which
                        // reaches showErrorMsg just like a network failure.
                        if (null != userCommentsReplyResponse.body && "0".equals(userCommentsReplyResponse.code)) {
                            getV().showUserComments(userCommentsReplyResponse.body.comments, userCommentsReplyResponse.body.totalCount);

                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    @Override
    public void publishCommentReply(UserCommentLog userCommentLog, PublishCommentReplyCallback callback) {
        ApiMangerClient.PublishFolderCommentReplyRequest(userCommentLog)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (callback != null) {
                            // The NetError is split into its code and message, since the callback
                            // takes two strings.
                            callback.onError(error.getCode(), error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {
                        // A null code fails the check, and the NoDataError it produces reaches the
                        // callback through onFailure as a code and message.
                        if (null != voidDataResponse.code && "0".equals(voidDataResponse.code)) {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    @Override
    public void deleteCommentReply(UserCommentLog userCommentLog, PublishCommentReplyCallback callback) {
        // Only the topic, comment and reply ids are read from the log; nothing else from it is
        // sent.
        ApiMangerClient.DeleteFolderCommentRequest(userCommentLog.getTopicId(), userCommentLog.getCommentId(), userCommentLog.getReplyId())
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (callback != null) {
                            callback.onError(error.getCode(), error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> voidDataResponse) {
                        // Same success rule as publishing: the code must be "0".
                        if (null != voidDataResponse.code && "0".equals(voidDataResponse.code)) {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }
}
