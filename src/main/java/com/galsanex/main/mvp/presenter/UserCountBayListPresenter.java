/*
 * Contract with one request that loads the account bay list, given a book count.
 */
package com.galsanex.main.mvp.presenter;

public interface UserCountBayListPresenter {
    void getCountBayList(int bookcount);
}
