/*
 * Uploads one book feedback entry and tells the feedback activity the outcome; the request is tied
 * to the activity's lifecycle.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserFeelBackActivity;
import com.belrivo.book.mvp.bean.BookFeedBack;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.UploadFeedbackResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class UserFeelBackPresent extends XPresent<UserFeelBackActivity> {
    /**
     * The feedback object is handed to the request as is; nothing here fills in or checks its
     * fields.
     */
    public void updateFeedback(BookFeedBack bookFeedback){
        ApiMangerClient.UploadFeedbackRequest(bookFeedback)
                .compose(XApi.<DataResponse<UploadFeedbackResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<UploadFeedbackResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<UploadFeedbackResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<UploadFeedbackResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        // Failures go to onFailureMsg, not the showErrorMsg used by the other
                        // presenters here.
                        getV().onFailureMsg(error);
                    }

                    @Override
                    public void onNext(DataResponse<UploadFeedbackResponse.Body> response) {
                        // Any response that reaches onNext counts as done: neither the body nor
                        // the code is inspected.
                        getV().showFeedBack();

                    }
                });
    }
}
