/*
 * Callbacks for a shelf of books, a registered user's info and a data-less event success, with
 * separate progress show and hide calls.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.ShelfBook;
import com.galsanex.main.net.entity.UserInfo;

import java.util.List;

public interface BookRackView {
    void loadBookShelf(List<ShelfBook>  shelfBook);
    void onSuccessRegister(UserInfo userInfo);
    void onSuccessEvent();
    void showProgress();

    void hideProgress();
}
