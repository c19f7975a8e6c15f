/*
 * Handles the action-log write screen by uploading the chosen pictures and publishing the finished
 * log. uploadPicture collects each item's local path, uploads them all in one request, and writes
 * each returned url and id back onto the item at the same index. publishActionLog sends the log
 * and reports to the view's publishResult. Both requests are composed with the framework's API
 * transformer, scheduler and the view's lifecycle binding before subscribing.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserActionLogWriteActivity;
import com.belrivo.book.mvp.bean.UserActionItem;
import com.belrivo.book.mvp.bean.UserActionLog;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.UploadImageFileResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.ArrayList;
import java.util.List;

public class UserActionLogWritePresent extends XPresent<UserActionLogWriteActivity> {
    /**
     * 发布微评
     *
     * @param info
     */
    public void publishActionLog(UserActionLog info) {
        ApiMangerClient.PublishActionLogRequest(info)
                .compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler())
                .compose(this.getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    /**
                     * 错误回调
                     */
                    @Override
                    public void onFailure(NetError error) {
                        // Failures are reported with result code "1" and the error's message, the
                        // counterpart of the "0" success call below.
                        getV().publishResult("1", error.getMessage());
                    }

                    @Override
                    public void onNext(DataResponse<Void> response) {
                        if (response.code != null&&response.code.equals("0")) {
                            getV().publishResult("0", "Success");
                        } else {
                            // A code other than "0" becomes a NetError built from the code text
                            // and the server's errMsg, and onFailure then reports it as result
                            // "1".
                            this.onFailure(new NetError("response.code="+response.code,response.errMsg));
                        }
                    }
                });

    }

    public void uploadPicture(final List<UserActionItem> actionItems, final UploadImageCallback callback) {
        // Paths are collected in the same order as actionItems, and that order is what lets the
        // reply be matched back by index. An empty item list sends an empty path list.
        List<String> picpath = new ArrayList<>();
        for (UserActionItem item : actionItems) {
            picpath.add(item.getPath());
        }
        ApiMangerClient.UploadImageFileRequest(picpath)
                .compose(XApi.<DataResponse<UploadImageFileResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<UploadImageFileResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<UploadImageFileResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<UploadImageFileResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // The callback is used without a null check, so callers must pass one.
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(DataResponse<UploadImageFileResponse.Body> response) {
                        if (response.body != null&&response.body.pictures!=null) {
                            List<UploadImageFileResponse.ImageFileInfo> pics= response.body.pictures;
                            for(int i=0;i<pics.size();i++){
                                // Pictures are matched to items by index, and any pictures beyond
                                // the item count are skipped. For example, with 3 items and 2
                                // returned pictures, items 0 and 1 are updated and item 2 is left
                                // unchanged.
                                if(actionItems.size() > i){
                                    actionItems.get(i).setPicUrl(pics.get(i).url);
                                    actionItems.get(i).setPicid(pics.get(i).id);
                                }
                            }
                            callback.onSuccess(response.body.pictures);
                        } else {
                            // A missing body or picture list goes straight to callback.onError
                            // instead of onFailure. The NoDataError's message includes the
                            // response code.
                            callback.onError(new NetError("response.code="+response.code,NetError.NoDataError));
                        }
                    }
                });
    }

    /**
     * onSuccess receives the server's picture list after the matching items have been updated.
     */
    public interface UploadImageCallback{
        void onSuccess(List<UploadImageFileResponse.ImageFileInfo> files);
        void onError(NetError error);
    }
}
