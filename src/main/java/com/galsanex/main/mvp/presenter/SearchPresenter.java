/*
 * Contract for searching with a key and an integer search type.
 */
package com.galsanex.main.mvp.presenter;

public interface SearchPresenter {
    void getSearchData(String key,int searchType);
}
