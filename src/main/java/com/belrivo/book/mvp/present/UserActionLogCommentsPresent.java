/*
 * Drives the action-log detail screen. It loads one log entry, the author's interest info and the
 * paged comments, subscribes to the author, and publishes, replies to or deletes comments. Each
 * method builds one ApiMangerClient request and composes it with the framework's API transformer,
 * scheduler and the view's lifecycle binding before subscribing. The loaders and subscribeInterest
 * report errors to the view's showErrorMsg with a first argument of 1. The comment writers report
 * only through the caller's PublishActionLogCommentCallback. For subscribeInterest and all comment
 * writers, success means a response code of exactly "0".
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserActionLogDetailActivityNew;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryActionLogCommentsResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserActionLogResponse;
import com.belrivo.book.net.entity.response.v40.QueryUserInterestResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

/**
 * 用戶發表的微詞
 */
public class UserActionLogCommentsPresent extends XPresent<UserActionLogDetailActivityNew> {
    /**
     * 查询用户发表的微评查看详细信息
     *
     * @param log
     */
    public void getUserActionLogInfo(UserActionLog log) {
        // Queries the log again by its user id and topic id, with page 1 and size 20, then shows
        // only the first entry returned. log must not be null, because its getters are called
        // before the request.
        ApiMangerClient.QueryUserActionLogRequest(log.getUserId(), log.getTopicId(), 1, 20)
                .compose(XApi.<DataResponse<QueryUserActionLogResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserActionLogResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryUserActionLogResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserActionLogResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // This handler passes the same fixed 1 as every other view error handler
                        // in this class, together with the error's message.
                        getV().showErrorMsg(1,error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserActionLogResponse.Body> resp) {
                        // The body, the list and at least one entry are all required. An empty
                        // list, for example zero logs for the topic, is reported as a NoDataError
                        // instead of showing nothing.
                        if (resp.body != null && resp.body.logs != null&&resp.body.logs.size() > 0) {
                            getV().showActionLogDetail(resp.body.logs.get(0));
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    public void getUserInterestInfo(Long userId){
        ApiMangerClient.QueryUserInterestRequest(userId)
                .compose(XApi.<DataResponse<QueryUserInterestResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserInterestResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryUserInterestResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserInterestResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(1,error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserInterestResponse.Body> resp) {
                        // Both the body and its user object must be present, otherwise a
                        // NoDataError is shown through onFailure.
                        if (resp.body != null&&resp.body.user != null) {
                            getV().showInterestInfo(resp.body.user);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Unlike the comment writers, this callback only hears about success. Failures, including a
     * code other than "0", go to the view's showErrorMsg.
     */
    public void subscribeInterest(Long userId, final SubscriberCallback callback){
        ApiMangerClient.SubscribeUserRequest(userId,1)//1:订阅
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(this.getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(1,error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<Void> resp) {
                        if (resp.code != null&&resp.code.equals("0")) {
                            if (callback != null){
                                callback.onSuccess();
                            }
                        } else {
                            // A rejected subscription builds a NetError from the literal "1" and
                            // the server's errMsg and passes it to onFailure.
                            onFailure(new NetError("1",resp.errMsg));
                        }
                    }
                });
    }

    /**
     * The subscriber captures pageno and pagesize and sends them back to the view with the
     * comments and totalCount, so each result arrives tagged with the page that was requested.
     */
    public void getComments(Long topicId,Long userId,int pageno,int pagesize) {
        ApiMangerClient.QueryActionLogCommentsRequest(topicId,userId,pageno,pagesize)
                .compose(XApi.<DataResponse<QueryActionLogCommentsResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryActionLogCommentsResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryActionLogCommentsResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryActionLogCommentsResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(1,error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<QueryActionLogCommentsResponse.Body> resp) {
                        // Only a null body counts as failure here. A body with an empty comment
                        // list is still passed to the view.
                        if (resp.body != null) {
                            getV().showUserComments(resp.body.comments,pageno,pagesize,resp.body.totalCount);
                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * Posts a new comment on an action log. A null callback is allowed, and the outcome is then
     * dropped.
     */
    public void publishComments(UserCommentLog comment,final PublishActionLogCommentCallback callback) {
        ApiMangerClient.PublishActionLogCommentRequest(comment)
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
                        // Any code other than "0", including null, becomes a BusinessError that
                        // goes through onFailure to the callback's onError.
                        if (response.code != null&&response.code.equals("0")) {
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("result error",NetError.BusinessError));
                        }

                    }
                });
    }

    /**
     * Posts a reply to an existing comment, using the same success rule and callback handling as
     * publishComments.
     */
    public void publishCommentReply(UserCommentLog commentLog,final PublishActionLogCommentCallback callback) {
        ApiMangerClient.PublishActionLogCommentReplyRequest(commentLog)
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
                        if (response.code != null&&response.code.equals("0")) {
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("result error",NetError.BusinessError));
                        }
                    }
                });
    }
    /**
     * Deletes using the topic, comment and reply ids read from commentLog, so commentLog must not
     * be null. The result follows the same code "0" rule as publishing.
     */
    public void deleteActionLogComments(UserCommentLog commentLog,final PublishActionLogCommentCallback callback){
        ApiMangerClient.DeleteActionLogCommentRequest(commentLog.getTopicId(), commentLog.getCommentId(), commentLog.getReplyId())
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
                        if (response.code != null&&response.code.equals("0")) {
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {
                            this.onFailure(new NetError("result error",NetError.BusinessError));
                        }
                    }
                });
    }
    /**
     * Result callback shared by the comment writers. onError receives the NetError's code and
     * message.
     */
    public interface PublishActionLogCommentCallback{
        void onError(String code,String msg);
        void onSuccess();
    }
    /**
     * Success-only callback for subscribeInterest. Errors are shown by the view and never arrive
     * here.
     */
    public interface SubscriberCallback{
        void onSuccess();
    }
}
