/*
 * Declares one void update taking a BookFeedBack and returning nothing.
 */
package com.galsanex.main.mvp.model;

import com.galsanex.main.mvp.bean.BookFeedBack;

public interface UserFeedbackModel {
    void updateFeedback(BookFeedBack bookAct);
}
