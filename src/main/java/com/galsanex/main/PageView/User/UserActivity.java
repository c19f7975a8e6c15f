/*
 * An activity on BaseActivity that uses the activity_user layout and no presenter.
 * startSearchAction sends a tag and a page index to querySearchBookInfo. The reply passes through
 * XApi's API transformer and scheduler and the lifecycle binding, then its book list goes to
 * loadSearchBean. insertSearchList writes one tag into the local search history through
 * SearchRecordRepository.
 */
package com.galsanex.main.PageView.User;

import android.os.Bundle;
import android.text.TextUtils;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.greendaot.bean.HistorySearchBean;
import com.belrivo.book.greendaot.local.SearchRecordRepository;
import com.belrivo.book.mvp.bean.SearchBook;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.SearchBooResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.galsanex.main.R;

import java.util.List;

/**
 * Sets up its layout, but starts no search in onCreate.
 */
public class UserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        // Returning null means no presenter object backs this screen.
        return null;
    }

    private void initView(){

    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    public void loadSearchBean(List<SearchBook> booklist) {

    }

    /**
     * Stores searchTag as a history entry through the shared SearchRecordRepository instance.
     * Empty or duplicate tags are not filtered here.
     */
    private void insertSearchList(String searchTag){
        HistorySearchBean historySearch = new HistorySearchBean();
        historySearch.setName(searchTag);
        SearchRecordRepository.getInstance().insertHistory(historySearch);

    }

    private void deleteAllHistory(){

    }

    private void startSearchAction(String tag,int index){
        // TextUtils.isEmpty covers both null and "", so the server never receives a blank tag.
        if(!TextUtils.isEmpty(tag)){
            showProgress();
            // bindToLifecycle is composed last, so the request chain is tied to this activity's
            // lifecycle after transforming and scheduling.
            ApiMangerClient.querySearchBookInfo(tag, index)
                    .compose(XApi.<DataResponse<SearchBooResponse.Body>>getApiTransformer())
                    .compose(XApi.<DataResponse<SearchBooResponse.Body>>getScheduler())
                    .compose(this.<DataResponse<SearchBooResponse.Body>>bindToLifecycle())
                    .subscribe(new ApiSubcriber<DataResponse<SearchBooResponse.Body>>() {
                        @Override
                        protected void onFailure(NetError error) {
                            // Hides the progress indicator on failure too, so it cannot stay on
                            // screen after a failed request.
                            hideProgress();
                        }

                        @Override
                        public void onNext(DataResponse<SearchBooResponse.Body> response) {
                            // A null body is passed on as a null list, so loadSearchBean must
                            // accept null. Progress is hidden only after the list is handed over.
                            loadSearchBean(response.body == null ? null : response.body.bookList);
                            hideProgress();
                        }
                    });
        }

    }

    private void initHistory(){

    }

}
