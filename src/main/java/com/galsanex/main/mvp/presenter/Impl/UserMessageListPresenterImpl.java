/*
 * Loads the user's message list. getBookListPageView passes a time value to the model's
 * getMessageList, and the model reports back to this presenter. The presenter then shows either
 * the MsgInfo list or an error message on the view.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.MsgInfo;
import com.galsanex.main.mvp.model.Impl.UserMessageListModelImpl;
import com.galsanex.main.mvp.model.UserMessageListModel;
import com.galsanex.main.mvp.presenter.UserMessageListPresenter;
import com.galsanex.main.mvp.view.UserMessageView;

import java.util.List;

/**
 * 用户消息列表Persenter层
 */

public class UserMessageListPresenterImpl implements UserMessageListPresenter,UserMessageListModelImpl.MessageListOnlistener{
    private UserMessageView mUserMessageView;
    private UserMessageListModel mUserMessageListModel;

    public UserMessageListPresenterImpl(UserMessageView userMessageView) {
        mUserMessageView = userMessageView;
        mUserMessageListModel = new UserMessageListModelImpl(this);
    }

    @Override
    public void onSuccessMessageList(List<MsgInfo> pageChannel) {
        // The list is handed over as delivered; no progress indicator is involved in this
        // presenter.
        mUserMessageView.showMessageList(pageChannel);
    }

    @Override
    public void onFailureMsg(String msg) {
        mUserMessageView.showErrorMsg(msg);
    }

    @Override
    public void getBookListPageView(String time) {
        // The time string is forwarded unchanged, so its format is whatever the model expects.
        mUserMessageListModel.getMessageList(time);
    }
}
