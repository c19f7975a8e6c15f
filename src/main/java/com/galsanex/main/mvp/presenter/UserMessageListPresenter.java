/*
 * Contract with one request, getBookListPageView, that takes a type string.
 */
package com.galsanex.main.mvp.presenter;

public interface UserMessageListPresenter {
    void getBookListPageView(String type);
}
