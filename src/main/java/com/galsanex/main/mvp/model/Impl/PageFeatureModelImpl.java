/*
 * Fetches two lists for a feature page, special-book recommendations and special-book lists, each
 * for a given index. Both requests run on the io scheduler and answer on the main thread through
 * the listener given at construction. On code 0, body.list goes to the matching success callback.
 * Any other code passes errMsg to onFailureMsg, and a null response or a thrown error passes the
 * fixed text "error".
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.SpecialBookList;
import com.galsanex.main.mvp.bean.SpecialBookRecommend;
import com.galsanex.main.mvp.bean.list.QuerySpecialBookListResponse;
import com.galsanex.main.mvp.bean.list.QuerySpecialBookRecommendResponse;
import com.galsanex.main.mvp.model.PageFeatureModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PageFeatureModelImpl implements PageFeatureModel {
    /**
     * Holds the listener passed to the constructor. Both requests report through it.
     */
    PageFeatureOnlistener mBoutiqueOnlistener;

    public PageFeatureModelImpl(PageFeatureOnlistener dreamOnlistener) {
        mBoutiqueOnlistener = dreamOnlistener;
    }

    /**
     * index is forwarded unchanged. If both requests are started together, their answers arrive
     * independently and in no fixed order.
     */
    @Override
    public void QuerySpecialBookRecommend(int index) {
        ApiMangerClient.QuerySpecialBookRecommendRequest( index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QuerySpecialBookRecommendResponse>() {
                    @Override
                    public void call(QuerySpecialBookRecommendResponse list) {
                        if (list != null && list.code == 0) {
                            mBoutiqueOnlistener.onSuccessBookRecommend(list.body.list);
                        } else {
                            mBoutiqueOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable itself is not forwarded. The listener sees only "error".
                        mBoutiqueOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * Same flow as QuerySpecialBookRecommend, but the result goes to onSuccessBookList.
     */
    @Override
    public void QuerySpecialBookList(int index) {
        ApiMangerClient.QuerySpecialBookListRequest(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QuerySpecialBookListResponse>() {
                    @Override
                    public void call(QuerySpecialBookListResponse list) {
                        if (list != null && list.code == 0) {
                            mBoutiqueOnlistener.onSuccessBookList(list.body.list);
                        } else {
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



    /**
     * onFailureMsg is shared by both requests, so a failure message does not say which list
     * failed.
     */
    public interface PageFeatureOnlistener {

        void onSuccessBookRecommend(List<SpecialBookRecommend> banners);

        void onSuccessBookList(List<SpecialBookList> banners);

        void onFailureMsg(String msg);
    }
}
