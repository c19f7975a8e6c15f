/*
 * Contract for loading the account pay list and the coupon pay list, each given a book count.
 */
package com.galsanex.main.mvp.presenter;

public interface UserCountPayListPresenter {
    void getCountPayList(int bookcount);
    void getCouponPayList(int bookcount);
}
