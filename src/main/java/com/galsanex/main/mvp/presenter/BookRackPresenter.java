/*
 * Contract for the bookshelf screen: loading and updating shelf books, login and device
 * registration.
 */
package com.galsanex.main.mvp.presenter;

import com.galsanex.main.mvp.bean.BookAct;

public interface BookRackPresenter {
    void getBookRackData();
    void updateBookRack(BookAct myAct);
    void login(String model);
    void registerPhone(String deviceid);
}
