/*
 * Contract with one request that submits a BookFeedBack from the user.
 */
package com.galsanex.main.mvp.presenter;

import com.galsanex.main.mvp.bean.BookFeedBack;

public interface UserFeedbackPresenter {
    void updateFeedback(BookFeedBack bookFeedBack);
}
