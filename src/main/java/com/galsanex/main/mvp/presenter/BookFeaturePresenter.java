/*
 * Contract for loading special book recommendations and special book lists by list number.
 */
package com.galsanex.main.mvp.presenter;

public interface BookFeaturePresenter {
    void getFeatureSpecialBookRecommend(int listNumber);
    void getSpecialBookList(int listNumber);
}
