/*
 * Callbacks that take coin history and book coupon lists, each in its own call, or error text.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.BookCoupon;
import com.galsanex.main.mvp.bean.ExCoinHistory;

import java.util.List;

public interface UserCountPayListView {
    void ShowCountPayList(List<ExCoinHistory> payHistories);
    void ShowCouponPayList(List<BookCoupon> payHistories);
    void showErrorMsg(String msg);
}
