/*
 * Display callbacks for a list of search results, with separate progress show and hide calls.
 */
package com.galsanex.main.mvp.view;

import com.galsanex.main.mvp.bean.SearchBook;

import java.util.List;

public interface SearchView {
    void showProgress();
    void hideProgress();

    void loadSearchBean(List<SearchBook> results);
}
