/*
 * Sends a user's book feedback to the model and passes the resulting code to the feedback view.
 * The model calls back into this presenter because the constructor passes this as its listener.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.BookFeedBack;
import com.galsanex.main.mvp.model.Impl.UserFeedbackModelImpl;
import com.galsanex.main.mvp.model.UserFeedbackModel;
import com.galsanex.main.mvp.presenter.UserFeedbackPresenter;
import com.galsanex.main.mvp.view.UserFeedBackView;

public class UseFeedbackPresenterImpl implements UserFeedbackPresenter,UserFeedbackModelImpl.UserFeedbackOnlistener{
    private UserFeedBackView mUserFeedbackView;
    private UserFeedbackModel mUserFeedbackModel;

    public UseFeedbackPresenterImpl(UserFeedBackView userFeedBackView) {
        mUserFeedbackView = userFeedBackView;
        mUserFeedbackModel = new UserFeedbackModelImpl(this);
    }
    @Override
    public void onSuccessFeedback(int code) {
        // The code is forwarded as is; what each value means is left to the view.
        mUserFeedbackView.showFeedBack(code);
    }

    @Override
    public void onFailureMsg(String msg) {

    }

    @Override
    public void updateFeedback(BookFeedBack info) {
        // The BookFeedBack object goes to the model untouched, and no progress indicator is shown
        // for it.
        mUserFeedbackModel.updateFeedback(info);
    }
}
