/*
 * Runs a book search by keyword through ApiMangerClient and reports the outcome to the listener
 * given at construction. The request is subscribed on the RxJava io scheduler and its result is
 * delivered on the Android main thread, so the listener callbacks can work with views directly.
 * Each getSearchData call starts its own subscription with nothing cached or cancelled, so
 * overlapping searches each report separately, in whatever order their responses arrive.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.SearchBook;
import com.galsanex.main.mvp.bean.list.SearchBooResponse;
import com.galsanex.main.mvp.model.SearchModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchModelImpl implements SearchModel {

    /**
     * Receives every result of this model; it is set once in the constructor and never replaced.
     */
    SearchOnlistener mSearchOnlistener;

    public SearchModelImpl(SearchOnlistener dreamOnlistener) {
        this.mSearchOnlistener = dreamOnlistener;
    }

    @Override
    public void getSearchData(String key) {

        Observable<SearchBooResponse> observable = ApiMangerClient.querySearchBookInfo(key);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchBooResponse>() {
                    @Override
                    public void call(SearchBooResponse baseinfo) {
                        // Only code 0 counts as success. Any other code reaches onFailure with
                        // errMsg, as do Throwables from the stream.
                        if(baseinfo != null && baseinfo.code == 0){
                            // The response body's bookList is handed to the listener as is, with
                            // no filtering.
                            mSearchOnlistener.onSuccess(baseinfo.body.bookList);
                        } else {
                            mSearchOnlistener.onFailure(new Exception(baseinfo != null ? baseinfo.errMsg : "error"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors emitted by the request stream are passed on unwrapped, unlike
                        // server-side failures above, which are wrapped in a new Exception.
                        mSearchOnlistener.onFailure(throwable);
                    }
                });
    }


    /**
     * Both callbacks run on the Android main thread because the request observes there.
     */
    public interface SearchOnlistener{
        void onSuccess(List<SearchBook> info);
        void onFailure(Throwable t);
    }

}
