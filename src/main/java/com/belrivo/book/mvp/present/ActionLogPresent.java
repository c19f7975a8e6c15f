/*
 * Answers getUserActionLog locally, passing the page number and size back to the fragment with a
 * new empty list.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.User.UserActionLogFragment;
import com.belrivo.framework.mvp.XPresent;

import java.util.ArrayList;

public class ActionLogPresent extends XPresent<UserActionLogFragment> {

    public void getUserActionLog(Long userId, int pageno, int pageSize){
        getV().showUserActionLog(pageno, pageSize, new ArrayList<>());
    }

}
