package com.galsanex.main.PageView.User;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.galsanex.main.BaseActivity;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.HistorySearch;
import com.galsanex.main.mvp.bean.SearchBook;
import com.galsanex.main.mvp.presenter.Impl.SearchPresenterImpl;
import com.galsanex.main.mvp.presenter.SearchPresenter;
import com.galsanex.main.mvp.view.SearchView;
import com.galsanex.main.util.LoginUtil.SearchUtil;

import java.util.List;

/**
 * Creates a search presenter and binds views, but starts no search in onCreate.
 */
public class UserActivity extends BaseActivity implements SearchView {
    private SearchPresenter mySearchPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        mySearchPresenter = new SearchPresenterImpl(this);
        ButterKnife.bind(this);


    }

    private void initView(){

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadSearchBean(List<SearchBook> booklist) {

    }

    /**
     * Stores searchTag as a history entry through the shared SearchUtil instance. Empty or
     * duplicate tags are not filtered here.
     */
    private void insertSearchList(String searchTag){
        HistorySearch historySearch = new HistorySearch();
        historySearch.setName(searchTag);
        SearchUtil.getInstance().insertHistory(historySearch);

    }

    private void deleteAllHistory(){

    }

    private void startSearchAction(String tag,int index){
        // TextUtils.isEmpty covers both null and "", so the presenter never receives a blank tag.
        if(!TextUtils.isEmpty(tag)){
            mySearchPresenter.getSearchData(tag,index);
        }

    }

    private void initHistory(){

    }

}
