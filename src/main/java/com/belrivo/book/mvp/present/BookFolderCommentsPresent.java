/*
 * Reads, posts, replies to and deletes comments on a shelf folder for ShelfFolderCommentsFragment.
 * Listing pages report to the fragment directly, while the three write calls report through a
 * PublishFolderCommentCallback. A write counts as done only when the reply code is "0". Any other
 * code becomes a business error that reaches the same onError path as a network failure.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookfolder.ShelfFolderCommentsFragment;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryFolderCommentsResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class BookFolderCommentsPresent extends XPresent<ShelfFolderCommentsFragment> {

    /**
     * Result hook for the write calls. onError receives the code and message taken from the
     * NetError.
     */
    public interface PublishFolderCommentCallback{
        void onSuccess();
        void onError(String code, String message);
    }

    public void getBookFolderComments(ShelfFolder shelfFolder, final int pageNo, final int pageSize){
        ApiMangerClient.QueryFolderCommentsRequest(shelfFolder.getUserId(), shelfFolder.getUserdirid(), pageNo, pageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryFolderCommentsResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryFolderCommentsResponse.Body> data) {

                        if (data.body != null) {
                            // Passes the page number, the size, the comments and the total comment
                            // count from the reply.
                            getV().showBookFolderComments(pageNo, pageSize, data.body.comments, data.body.totalCount);

                        } else {
                            onFailure(new NetError("No Data", NetError.NoDataError));
                        }
                    }
                });

    }

    /**
     * callback may be null. The request is still sent, and its result is then dropped.
     */
    public void publishComments(UserCommentLog comment, final PublishFolderCommentCallback callback){
        ApiMangerClient.PublishFolderCommentRequest(comment)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if(callback != null){
                            callback.onError(error.getCode(), error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> data) {
                        // A null code counts as failure, and so does any value other than "0".
                        if(data.code != null && data.code.equals("0")){
                            // 发布成功
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {

                            // Calls this subscriber's own onFailure, so the callback's onError
                            // gets this business error's code and message.
                            onFailure(new NetError("result error",  NetError.BusinessError));
                        }
                    }
                });
    }

    /**
     * Same flow as publishComments, but the comment is posted as a reply through its own request.
     */
    public void publishCommentReply(UserCommentLog comment, final PublishFolderCommentCallback callback){
        ApiMangerClient.PublishFolderCommentReplyRequest(comment)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if(callback != null){
                            callback.onError(error.getCode(), error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> data) {
                        if(data.code != null && data.code.equals("0")){
                            // 发布成功
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {

                            onFailure(new NetError("result error",  NetError.BusinessError));
                        }
                    }
                });
    }


    /**
     * comment must be non-null, because its topic, comment and reply ids select what the server
     * deletes.
     */
    public void deleteBookFolderComments(UserCommentLog comment, final PublishFolderCommentCallback callback) {

        ApiMangerClient.DeleteFolderCommentRequest(comment.getTopicId(),  comment.getCommentId(),comment.getReplyId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if(callback != null){
                            callback.onError(error.getCode(), error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> data) {
                        if(data.code != null && data.code.equals("0")){
                            // 删除成功
                            if(callback != null){
                                callback.onSuccess();
                            }
                        } else {

                            onFailure(new NetError("result error",  NetError.BusinessError));
                        }
                    }
                });


    }


}
