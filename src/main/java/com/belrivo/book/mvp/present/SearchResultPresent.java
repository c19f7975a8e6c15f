/*
 * Runs a book search for a keyword and gives the matching book list to the attached
 * SearchResultUUFragment, or gives the error to its loadSearchBeanError. The request is composed
 * with the framework's API transformer, scheduler and the view's lifecycle binding before
 * subscribing.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.search.SearchResultUUFragment;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.SearchBooResponse;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

public class SearchResultPresent extends XPresent<SearchResultUUFragment>{

    public SearchResultPresent(){

    }

    public void searchAuthorizedBooks(String word) {
        // The second argument is fixed at 0 for every search, so only the word changes between
        // calls.
        ApiMangerClient.querySearchBookInfo(word,0)
                .compose(XApi.<DataResponse<SearchBooResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<SearchBooResponse.Body>>getScheduler())
                .compose(this.getV().<DataResponse<SearchBooResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<SearchBooResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        getV().loadSearchBeanError(error);
                    }

                    @Override
                    public void onNext(DataResponse<SearchBooResponse.Body> response) {
                        // A missing body becomes a NoDataError through onFailure and takes the
                        // same error path in the view.
                        if(response.body != null){
                            getV().showSearchAuthorizedBooks(response.body.bookList);
                        }else {
                            onFailure(new NetError("error",NetError.NoDataError));
                        }
                    }
                });
    }
}
