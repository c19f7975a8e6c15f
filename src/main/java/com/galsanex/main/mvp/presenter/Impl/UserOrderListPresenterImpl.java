/*
 * Loads pages of the user's book orders. The page number goes to the model, which was given this
 * presenter as its listener. The callbacks then show either the BookOrderList entries or the error
 * message on the view.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.BookOrderList;
import com.galsanex.main.mvp.model.Impl.UserOrderListModelImpl;
import com.galsanex.main.mvp.model.UserOrderListModel;
import com.galsanex.main.mvp.presenter.UserOrderListPresenter;
import com.galsanex.main.mvp.view.UserOrderView;

import java.util.List;

/**
 * 用户订单列表Persenter层
 */

public class UserOrderListPresenterImpl implements UserOrderListPresenter,UserOrderListModelImpl.UserOrderListOnlistener{
    private UserOrderView mUserOrderView;
    private UserOrderListModel mUserOrderListModel;

    public UserOrderListPresenterImpl(UserOrderView userOrderView) {
        mUserOrderView = userOrderView;
        mUserOrderListModel = new UserOrderListModelImpl(this);
    }

    @Override
    public void onSuccessOrderList(List<BookOrderList> pageChannel) {
        // Each call carries only the page the model returned; the view decides whether to append
        // it or replace earlier entries.
        mUserOrderView.ShowBookOrderList(pageChannel);
    }

    @Override
    public void onFailureMsg(String msg) {
        mUserOrderView.showErrorMsg(msg);
    }

    @Override
    public void getOrderListPageView(int page) {
        // The page number is passed through as given, so numbering follows the model.
        mUserOrderListModel.getUserOrderList(page);
    }
}
