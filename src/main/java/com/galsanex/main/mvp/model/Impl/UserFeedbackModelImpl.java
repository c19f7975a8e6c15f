/*
 * Uploads one BookFeedBack through ApiMangerClient and reports the result to the listener given at
 * construction. The upload runs on the io scheduler and the listener is called on the Android main
 * thread. On success the listener gets the integer code found inside the response body, which is
 * separate from the top-level code that must be 0 to reach it. Failures are reduced to a message
 * string.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.BookFeedBack;
import com.galsanex.main.mvp.bean.list.UploadFeedbackResponse;
import com.galsanex.main.mvp.model.UserFeedbackModel;
import com.galsanex.main.net.ApiMangerClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserFeedbackModelImpl implements UserFeedbackModel {

    UserFeedbackOnlistener mUserFeedbackOnlistener;

    public UserFeedbackModelImpl(UserFeedbackOnlistener dreamOnlistener) {
        this.mUserFeedbackOnlistener = dreamOnlistener;
    }

    @Override
    public void updateFeedback(BookFeedBack info) {

        // The feedback object is passed to the request as is; no validation happens here.
        Observable<UploadFeedbackResponse> observable = ApiMangerClient.UploadFeedbackRequest(info);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadFeedbackResponse>() {
                    @Override
                    public void call(UploadFeedbackResponse list) {
                        if(list != null && list.code == 0){
                            // There are two codes: list.code is the outer status, already checked
                            // to be 0, while body.code is passed on for the listener to interpret.
                            mUserFeedbackOnlistener.onSuccessFeedback(list.body.code);
                        }else {
                            mUserFeedbackOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors lose their Throwable; only the fixed text "error" is
                        // reported.
                        mUserFeedbackOnlistener.onFailureMsg("error");
                    }
                });
    }


    public interface UserFeedbackOnlistener{
        void onSuccessFeedback(int code);
        void onFailureMsg(String msg);
    }

}
