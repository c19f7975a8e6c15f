/*
 * Callbacks that deliver a list of book order lists or error text.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.BookOrderList;

import java.util.List;

public interface UserOrderView {
    void ShowBookOrderList(List<BookOrderList> bookOrderLists);
    void showErrorMsg(String msg);
}
