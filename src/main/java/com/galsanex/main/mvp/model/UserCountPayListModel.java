/*
 * Declares two paged void requests, each taking only an int pageIndex.
 */
package com.galsanex.main.mvp.model;

public interface UserCountPayListModel {

    void getCouponPayList(int pageIndex);

    void getCountPayList(int pageIndex);
}
