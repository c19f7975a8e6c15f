/*
 * Callbacks that report a feedback result as an int code or error text.
 */
package com.galsanex.main.mvp.view;

public interface UserFeedBackView {
    void showFeedBack(int code);

    void showErrorMsg(String msg);
}
