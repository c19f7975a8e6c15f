/*
 * Declares one void update taking a BookAct, the same signature that BookRackModel.updateBookRack
 * uses.
 */
package com.galsanex.main.mvp.model;

import com.galsanex.main.mvp.bean.BookAct;

public interface BookShelfModel {
    void updateBookRack(BookAct bookAct);
}
