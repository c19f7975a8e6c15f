/*
 * Fetches one list of HistoryBook entries through ApiMangerClient.QueryBookHistoryRequest on the
 * io scheduler and reports it on the Android main thread to the BookListOnlistener from the
 * constructor. A null response, a non-zero code and a thrown error all end in onFailureMsg,
 * carrying errMsg only when a response arrived.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.HistoryBook;
import com.galsanex.main.mvp.bean.list.QueryBookHistoryRequest;
import com.galsanex.main.mvp.model.BookListModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookListModelImpl implements BookListModel {

    BookListOnlistener mBoutiqueOnlistener;


    public BookListModelImpl(BookListOnlistener dreamOnlistener) {
        mBoutiqueOnlistener = dreamOnlistener;
    }

    /**
     * getPageBookList takes no page index, so every call sends the same request and delivers a
     * fresh list.
     */
    @Override
    public void getPageBookList() {
        ApiMangerClient.QueryBookHistoryRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBookHistoryRequest>() {
                    @Override
                    public void call(QueryBookHistoryRequest list) {
                        // body.books is forwarded as-is once the code is 0; a code-0 response
                        // without a body would throw here.
                        if (list != null&&list.code == 0){
                            mBoutiqueOnlistener.onSuccessBookList(list.body.books);
                        }else {
                            mBoutiqueOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBoutiqueOnlistener.onFailureMsg("error");
                    }
                });
    }

    public interface BookListOnlistener {
        void onSuccessBookList(List<HistoryBook> histBookList);

        void onFailureMsg(String msg);
    }
}
