/*
 * Callbacks that take ExCoinBayHistory entries, a type from another package root, or error text.
 */
package com.galsanex.main.mvp.view;

import com.belrivo.book.mvp.bean.ExCoinBayHistory;

import java.util.List;

public interface UserCountBayListView {
    void ShowCountBayList(List<ExCoinBayHistory> bayHistories);
    void showErrorMsg(String msg);
}
