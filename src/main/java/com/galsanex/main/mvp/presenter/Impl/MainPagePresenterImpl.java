/*
 * Fetches the user's account info for the main page through a UserCountModel built with this
 * presenter as its listener. The returned AccountInfo is passed to the view. Failures are received
 * here but not passed on to the view.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.AccountInfo;
import com.galsanex.main.mvp.model.Impl.UserCountModelImpl;
import com.galsanex.main.mvp.model.UserCountModel;
import com.galsanex.main.mvp.presenter.MainPagePresenter;
import com.galsanex.main.mvp.view.MainPageView;

public class MainPagePresenterImpl implements MainPagePresenter, UserCountModelImpl.UserCountOnlistener {
    private MainPageView mMainPageView;
    private UserCountModel mUserCountModel;

    public MainPagePresenterImpl(MainPageView bookReadView){
        this.mMainPageView = bookReadView;
        this.mUserCountModel=new UserCountModelImpl(this);
    }

    @Override
    public void getUserCountInfo() {
        mUserCountModel.getUserCountData();
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        mMainPageView.showUserCount(accountInfo);
    }
}
