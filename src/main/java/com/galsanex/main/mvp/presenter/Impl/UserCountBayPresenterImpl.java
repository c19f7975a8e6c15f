/*
 * Fetches pages of ExCoinBayHistory records for the view. getCountBayList passes the page number
 * to the model. The model's callbacks on this presenter then either show the list or show an error
 * message.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.ExCoinBayHistory;
import com.galsanex.main.mvp.model.Impl.UserCountBayListModelImpl;
import com.galsanex.main.mvp.model.UserCountBayListModel;
import com.galsanex.main.mvp.presenter.UserCountBayListPresenter;
import com.galsanex.main.mvp.view.UserCountBayListView;

import java.util.List;

public class UserCountBayPresenterImpl implements UserCountBayListPresenter,UserCountBayListModelImpl.UserCountBayListOnlistener{
    private UserCountBayListView mUserCountBayView;
    private UserCountBayListModel mUserCountBayListModel;

    public UserCountBayPresenterImpl(UserCountBayListView userCountBayView) {
        mUserCountBayView = userCountBayView;
        mUserCountBayListModel = new UserCountBayListModelImpl(this);
    }


    @Override
    public void getCountBayList(int page) {
        // The page number goes to the model unchanged; this presenter never shows or hides a
        // progress indicator.
        mUserCountBayListModel.getCountBayList(page);
    }

    @Override
    public void onSuccessCountBayList(List<ExCoinBayHistory> list) {
        // Only the list the model delivered is handed over; joining it to earlier pages is up to
        // the view.
        mUserCountBayView.ShowCountBayList(list);
    }

    @Override
    public void onFailureMsg(String msg) {
        mUserCountBayView.showErrorMsg(msg);
    }

}
