/*
 * Declares four void operations: a shelf fetch, a shelf update from a BookAct, and two calls that
 * each take one string.
 */
package com.galsanex.main.mvp.model;

import com.galsanex.main.mvp.bean.BookAct;

public interface BookRackModel {
    void getBookRackData();
    void updateBookRack(BookAct bookAct);

    void login(String userid);

    void registerPhone(String token);
}
