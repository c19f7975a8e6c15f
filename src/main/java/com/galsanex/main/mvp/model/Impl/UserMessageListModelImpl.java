/*
 * Fetches the user's message list for a given time value and passes it to the listener given at
 * construction. The request runs on the io scheduler and results arrive on the Android main
 * thread. A code-0 response reaches onSuccessMessageList only when both its body and msgInfos are
 * present; if either is missing, no callback is made. Server errors forward errMsg, and stream
 * errors become the fixed text "error".
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.MsgInfo;
import com.galsanex.main.mvp.bean.list.QueryMsgInfoResponse;
import com.galsanex.main.mvp.model.UserMessageListModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserMessageListModelImpl implements UserMessageListModel {

    /**
     * Holds the listener passed to the constructor; it receives every result of this model.
     */
    MessageListOnlistener mBoutiqueOnlistener;

    public UserMessageListModelImpl(MessageListOnlistener dreamOnlistener) {
        this.mBoutiqueOnlistener = dreamOnlistener;
    }

    @Override
    public void getMessageList(String time) {
        // The time string is forwarded without parsing, so its format is whatever the request
        // accepts.
        Observable<QueryMsgInfoResponse> observable = ApiMangerClient.QueryMsgInfoRequest(time);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryMsgInfoResponse>() {
                    @Override
                    public void call(QueryMsgInfoResponse list) {
                        if(list != null && list.code == 0){
                            if(list.body != null && list.body.msgInfos != null){
                                mBoutiqueOnlistener.onSuccessMessageList(list.body.msgInfos);
                            }
                        }else {
                            // A null response and a non-zero code both come here; the fixed text
                            // "error" is used only when there is no response to read errMsg from.
                            mBoutiqueOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Throwable details are dropped; the listener sees only "error".
                        mBoutiqueOnlistener.onFailureMsg("error");
                    }
                });
    }


    public interface MessageListOnlistener{
        void onSuccessMessageList(List<MsgInfo> list);
        void onFailureMsg(String msg);
    }

}
