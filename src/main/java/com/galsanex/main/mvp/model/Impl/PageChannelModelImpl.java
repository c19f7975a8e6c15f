/*
 * Drives a channel page through three independent requests: the channel list for a channel type,
 * the portlets of one channel, and the books of one portlet. Each runs on the io scheduler and, on
 * code 0, hands its body list on the main thread to its own success callback on the one listener
 * from the constructor. All failures share onFailureMsg. A server error passes errMsg, while a
 * null response or a thrown error passes the fixed text "error".
 */
package com.galsanex.main.mvp.model.Impl;

import com.galsanex.main.mvp.bean.PageChannel;
import com.galsanex.main.mvp.bean.Portlet;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.mvp.bean.list.QueryPageChannelResponse;
import com.galsanex.main.mvp.bean.list.QueryPortletDetailResponse;
import com.galsanex.main.mvp.bean.list.QueryPortletListResponse;
import com.galsanex.main.mvp.model.PageChannelModel;
import com.galsanex.main.net.ApiMangerClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PageChannelModelImpl implements PageChannelModel {
    /**
     * Shared by all three requests. A listener that starts several at once cannot tell from
     * onFailureMsg which one failed.
     */
    PageChannelOnlistener mBoutiqueOnlistener;

    public PageChannelModelImpl(PageChannelOnlistener dreamOnlistener) {
        mBoutiqueOnlistener = dreamOnlistener;
    }

    @Override
    public void getPageChannelList(String channeltype) {
        // channeltype is forwarded unchanged, and the body's channels go to onSuccess.
        ApiMangerClient.queryPageChannelListRequest(channeltype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryPageChannelResponse>() {
                    @Override
                    public void call(QueryPageChannelResponse list) {
                        if (list != null && list.code == 0) {
                            mBoutiqueOnlistener.onSuccess(list.body.channels);
                        } else {
                            mBoutiqueOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is dropped, and only the text "error" reaches the
                        // listener.
                        mBoutiqueOnlistener.onFailureMsg("error");
                    }
                });
    }

    /**
     * Lists the portlets of channelId. The body's portlets go to onSuccessPortlet.
     */
    @Override
    public void QueryPortletList(int channelId) {
        ApiMangerClient.QueryPortletListRequest(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryPortletListResponse>() {
                    @Override
                    public void call(QueryPortletListResponse list) {
                        if (list != null && list.code == 0) {
                            mBoutiqueOnlistener.onSuccessPortlet(list.body.portlets);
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
     * portletId and index are forwarded in that order. The body's books go to
     * onSuccessPortletDetail.
     */
    @Override
    public void QueryPortletDetail(int portletId, int index) {
        ApiMangerClient.QueryPortletDetailRequest( portletId,index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QueryPortletDetailResponse>() {
                    @Override
                    public void call(QueryPortletDetailResponse list) {
                        if (list != null && list.code == 0) {
                            mBoutiqueOnlistener.onSuccessPortletDetail(list.body.books);
                        } else {
                            mBoutiqueOnlistener.onFailureMsg(list != null ? list.errMsg : "error");
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // As in the other requests, only the text "error" is passed on, not the
                        // cause.
                        mBoutiqueOnlistener.onFailureMsg("error");
                    }
                });
    }



    /**
     * All three success parameters are named banners, but each carries a different list type:
     * channels, portlets or portlet books.
     */
    public interface PageChannelOnlistener {

        void onSuccess(List<PageChannel> banners);

        void onSuccessPortlet(List<Portlet> banners);

        void onSuccessPortletDetail(List<PortletBook> banners);

        void onFailureMsg(String msg);
    }
}
