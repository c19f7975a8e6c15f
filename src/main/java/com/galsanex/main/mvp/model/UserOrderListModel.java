/*
 * Declares one paged void request taking an int pageIndex.
 */
package com.galsanex.main.mvp.model;

public interface UserOrderListModel {
    void getUserOrderList(int pageIndex);
}
