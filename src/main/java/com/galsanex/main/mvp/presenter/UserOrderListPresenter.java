/*
 * Contract for loading the user's order list, given a book count.
 */
package com.galsanex.main.mvp.presenter;

public interface UserOrderListPresenter {
    void getOrderListPageView(int bookcount);
}
