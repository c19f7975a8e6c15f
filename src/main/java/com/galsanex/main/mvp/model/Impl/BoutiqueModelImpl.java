/*
 * Fetches the banner list on the io scheduler and hands the body's banners on the main thread to
 * the listener given at construction.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.Banner;
import com.galsanex.main.mvp.bean.list.QueryBannersResponse;
import com.galsanex.main.mvp.model.BoutiqueModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BoutiqueModelImpl implements BoutiqueModel {
    BoutiqueOnlistener mBoutiqueOnlistener;

    public BoutiqueModelImpl(BoutiqueOnlistener dreamOnlistener) {
        mBoutiqueOnlistener = dreamOnlistener;
    }

    @Override
    public void getADlist() {

        ApiMangerClient.queryadListRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryBannersResponse>() {
                    @Override
                    public void call(QueryBannersResponse list) {
                        // Only a non-null response with code 0 produces a callback. The listener
                        // interface has no failure method, so other codes and thrown errors leave
                        // the listener without any answer.
                        if (list != null && list.code == 0) {
                            mBoutiqueOnlistener.onSuccessAd(list.body.banners);
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Has a single success callback and nothing for errors.
     */
    public interface BoutiqueOnlistener {

        void onSuccessAd(List<Banner> banners);

    }
}
