/*
 * Contract for loading the user's account info on the main page.
 */
package com.galsanex.main.mvp.presenter;

public interface MainPagePresenter {
    void getUserCountInfo();
}
