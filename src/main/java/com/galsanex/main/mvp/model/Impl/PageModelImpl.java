/*
 * Requests the URL of a named H5 page on the io scheduler and passes the body's url to
 * onSuccessPage on the main thread.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.list.QueryH5PageResponse;
import com.galsanex.main.mvp.model.PageModel;
import com.galsanex.main.net.ApiMangerClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PageModelImpl implements PageModel {

    PageOnlistener mLoginOnlistener;

    public PageModelImpl(PageOnlistener dreamOnlistener) {
        mLoginOnlistener = dreamOnlistener;
    }


    @Override

    public void getPage(String name) {
        // name is forwarded unchanged to the page request.
        ApiMangerClient.QueryH5PageRequest(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryH5PageResponse>() {
                    @Override
                    public void call(QueryH5PageResponse LoginData) {
                        // Only code 0 produces a callback. Non-zero codes, null responses and
                        // thrown errors reach the listener not at all.
                        if (LoginData != null && LoginData.code == 0) {

                           mLoginOnlistener.onSuccessPage(LoginData.body.url);
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    public interface PageOnlistener {
        void onSuccess();

        void onSuccessPage(String url);
    }


}
