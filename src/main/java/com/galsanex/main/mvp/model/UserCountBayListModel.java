/*
 * Declares one paged void request whose page number is an int pageIndex.
 */
package com.galsanex.main.mvp.model;

public interface UserCountBayListModel {
    void getCountBayList(int pageIndex);
}
