/*
 * Backs the folder detail screen by loading a page of a user's shelf folders into
 * ShelfFolderDetailActivity and by publishing comments on a folder. Each request is composed with
 * the framework's API transformer, scheduler and the view's lifecycle binding before subscribing.
 * Folder loading sends every problem to the view's showErrorMsg. Comment publishing reports only
 * through the caller's callback and never uses the view's error display.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookfolder.ShelfFolderDetailActivity;
import com.belrivo.book.mvp.bean.UserCommentLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.QueryUserFoldersResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

/**
 * 书单详情
 */
public class ShelfFolderDetailPresent extends XPresent<ShelfFolderDetailActivity> {
    /**
     * All four arguments go straight to the request in the same order.
     */
    public void getShelfFolderList(String userid, Long folderid, Long pageno, Long pagesize) {
        ApiMangerClient.QueryUserFoldersRequest(userid, folderid, pageno, pagesize)
                .compose(XApi.<DataResponse<QueryUserFoldersResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<QueryUserFoldersResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<QueryUserFoldersResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserFoldersResponse.Body>>() {

                    @Override
                    public void onFailure(com.belrivo.framework.net.exception.NetError error) {
                        getV().showErrorMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<QueryUserFoldersResponse.Body> resp) {
                        // An absent body is turned into a NetError with code 3 and sent through
                        // onFailure, so the view handles it like a failed request.
                        if (resp.body != null) {
                            getV().showShelfFolderList(resp.body.dirs);
                        } else {
                            this.onFailure(new com.belrivo.framework.net.exception.NetError("No Data", 3));
                        }
                    }
                });
    }

    public void publishComments(UserCommentLog comment,final PublishFolderCommentCallback callback) {
        ApiMangerClient.PublishFolderCommentRequest(comment)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(this.getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // A null callback is allowed, and the outcome is then dropped.
                        if(callback != null){
                            callback.onError(error.getCode(),error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<Void> response) {
                        // Only a response code of exactly "0" counts as success. A null code or
                        // any other code becomes a BusinessError that goes back into onFailure and
                        // is reported to the callback.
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
     * Callback passed to publishComments. onSuccess runs for code "0", and onError gets the
     * NetError's code and message otherwise.
     */
    public interface PublishFolderCommentCallback{
        void onError(String code,String msg);
        void onSuccess();
    }
}
