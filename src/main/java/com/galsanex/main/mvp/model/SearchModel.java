/*
 * Declares one void request driven by a keyword string; its results come back elsewhere.
 */
package com.galsanex.main.mvp.model;

public interface SearchModel {
    void getSearchData(String keyWord);
}
