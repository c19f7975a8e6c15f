/*
 * Runs a book search for the search screen. getSearchData shows progress and asks the model, which
 * reports back to this presenter as its listener. onSuccess hands the found books to the view
 * before hiding progress.
 */
package com.galsanex.main.mvp.presenter.Impl;

import com.galsanex.main.mvp.bean.SearchBook;
import com.galsanex.main.mvp.model.Impl.SearchModelImpl;
import com.galsanex.main.mvp.model.SearchModel;
import com.galsanex.main.mvp.presenter.SearchPresenter;
import com.galsanex.main.mvp.view.SearchView;

import java.util.List;

public class SearchPresenterImpl implements SearchPresenter,SearchModelImpl.SearchOnlistener{
    private SearchView mSearchView;
    private SearchModel mSearchModel;

    public SearchPresenterImpl(SearchView searchView) {
        mSearchView = searchView;
        mSearchModel = new SearchModelImpl(this);
    }

    @Override
    public void onSuccess(List<SearchBook> booklist) {
        mSearchView.loadSearchBean(booklist);
        mSearchView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure only hides the progress and does not change the list the view is showing.
        mSearchView.hideProgress();
    }

    @Override
    public void getSearchData(String key, int index) {
        mSearchView.showProgress();
        mSearchModel.getSearchData(key);
    }
}
