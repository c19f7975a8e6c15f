/*
 * Reuses the comments detail screen as it is, except that it supplies
 * UserActionLogCommentsDetailPresent, a subclass of the presenter type the parent expects, and
 * reports its own page name.
 */
package com.belrivo.book.PageView.User;

import com.belrivo.book.mvp.present.UserActionLogCommentsDetailPresent;
import com.belrivo.book.mvp.present.UserCommentsDetailPresent;
import com.belrivo.book.util.PageName;

/**
 * 我的动态 -- 评论/书评 -- 详情
 * User Action Log Details
 */
public class UserActionLogCommentsDetailActivity extends UserCommentsDetailActivity {
    @Override
    public UserCommentsDetailPresent newP() {
        return new UserActionLogCommentsDetailPresent();
    }

    @Override
    public String getPageName() {
        return PageName.USER_ACTION_LOG_COMMENTS_DETAIL.getValue();
    }
}
