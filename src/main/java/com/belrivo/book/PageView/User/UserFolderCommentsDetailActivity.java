/*
 * Reuses the whole comments detail screen from its parent and swaps in a folder-specific presenter
 * and page name; layout and behaviour come from the parent class.
 */
package com.belrivo.book.PageView.User;

import com.belrivo.book.mvp.present.UserCommentsDetailPresent;
import com.belrivo.book.mvp.present.UserFolderCommentsDetailPresent;
import com.belrivo.book.util.PageName;

public class UserFolderCommentsDetailActivity extends UserCommentsDetailActivity {

    @Override
    public UserCommentsDetailPresent newP() {
        return new UserFolderCommentsDetailPresent();
    }

    @Override
    public String getPageName() {
        return PageName.FOLDER_COMMENTS_DETAIL.getValue();
    }
}
