/*
 * Serves two paged histories on one view: ExCoinHistory entries and BookCoupon entries. Each
 * getter forwards its page number to the model, which reports back to this presenter. Each list
 * goes to its own view method, and both kinds share one error callback that shows the message.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.BookCoupon;
import com.galsanex.main.mvp.bean.ExCoinHistory;
import com.galsanex.main.mvp.model.Impl.UserCountPayListModelImpl;
import com.galsanex.main.mvp.model.UserCountPayListModel;
import com.galsanex.main.mvp.presenter.UserCountPayListPresenter;
import com.galsanex.main.mvp.view.UserCountPayListView;

import java.util.List;

public class UserCountPayPresenterImpl implements UserCountPayListPresenter,UserCountPayListModelImpl.CountPayListOnlistener {
    private UserCountPayListView mUserCountPayView;
    private UserCountPayListModel mUserCountPayListModel;

    public UserCountPayPresenterImpl(UserCountPayListView userCountPayListView) {
        mUserCountPayView = userCountPayListView;
        mUserCountPayListModel = new UserCountPayListModelImpl(this);
    }

    @Override
    public void onSuccessCountPayList(List<ExCoinHistory> list) {
        // Coin history and coupon history reach different view methods, so the view can keep them
        // in separate lists.
        mUserCountPayView.ShowCountPayList(list);
    }

    @Override
    public void onSuccessCouponPayList(List<BookCoupon> list) {
        mUserCountPayView.ShowCouponPayList(list);
    }

    @Override
    public void onFailureMsg(String msg) {
        // One error path serves both histories, so the message alone does not tell which list
        // failed.
        mUserCountPayView.showErrorMsg(msg);
    }

    @Override
    public void getCountPayList(int page) {
        mUserCountPayListModel.getCountPayList(page);
    }

    @Override
    public void getCouponPayList(int page) {
        // Same page-number handling as getCountPayList, but for the coupon history.
        mUserCountPayListModel.getCouponPayList(page);
    }
}
