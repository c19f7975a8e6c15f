/*
 * Contract with a single login request that takes no arguments.
 */
package com.galsanex.main.mvp.presenter;

public interface UserLoginPresenter {
    void login();
}
