/*
 * Fetches one page of the user's exchange-coin purchase history and hands it to the listener given
 * at construction. The request runs on the io scheduler and callbacks run on the Android main
 * thread. Failures are reduced to a message string: a server error carries the response's errMsg,
 * while a stream error becomes the fixed text "error". The caller therefore cannot tell the cause
 * from the string alone.
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.ExCoinBayHistory;
import com.galsanex.main.mvp.bean.list.QueryExCoinHistResponse;
import com.galsanex.main.mvp.model.UserCountBayListModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCountBayListModelImpl implements UserCountBayListModel {

    UserCountBayListOnlistener mUserCountBayListOnlistener;

    public UserCountBayListModelImpl(UserCountBayListOnlistener dreamOnlistener) {
        this.mUserCountBayListOnlistener = dreamOnlistener;
    }

    @Override
    public void getCountBayList(int page) {

        // The page number goes straight to the request, with no range check here, so paging limits
        // are set by whatever serves the request.
        Observable<QueryExCoinHistResponse> observable = ApiMangerClient.QueryExCoinHistRequest(page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryExCoinHistResponse>() {
                    @Override
                    public void call(QueryExCoinHistResponse list) {
                        if(list != null && list.code == 0){
                            mUserCountBayListOnlistener.onSuccessCountBayList(list.body.list);
                        }else {
                            // A null response and a non-zero code both land here; a null response
                            // has no errMsg, so the fixed text "error" is sent instead.
                            mUserCountBayListOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is dropped and only the fixed message reaches the
                        // listener, so its details are not available past this point.
                        mUserCountBayListOnlistener.onFailureMsg("error");
                    }
                });
    }


    public interface UserCountBayListOnlistener{
        void onSuccessCountBayList(List<ExCoinBayHistory> list);
        void onFailureMsg(String msg);
    }

}
