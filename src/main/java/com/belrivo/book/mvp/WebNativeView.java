/*
 * Bridges a web page to native app actions. isNativeUrl recognizes URLs with the custom scheme
 * prefix, and openNative reflectively calls the method of this class named by the URL's "action"
 * parameter. Those Uri handlers read query parameters and delegate to string overloads that start
 * activities. pay chooses a pay mode, PayCoin requests an order from the server and hands the
 * returned data to the matching "weixin", "alipay" or "huawei" helper, and share opens a share
 * bottom sheet. mChapterOrder and payResultListener carry state from the starting call into the
 * asynchronous callbacks.
 */
package com.belrivo.book.mvp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.BookView.BookThemeMoreActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.SharePopBottomDialog;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.book.net.entity.response.book.QueryBookResponse;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.request.user.PayCoinProductRequest;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.book.pay.PayUtils_Alipay;
import com.belrivo.book.pay.PayUtils_Huawei;
import com.belrivo.book.pay.PayUtils_Weixin;
import com.belrivo.book.pay.WeixinPayData;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Method;
import java.util.List;

public class WebNativeView {

    private Context mContext;
    private PayUtils_Weixin weixinPayUtils;
    /**
     * Set by readBook and read later in the asynchronous success callback of getBookDetail; it
     * defaults to 0.
     */
    private int mChapterOrder = 0;
    /**
     * Replaced on every pay call, so later PayCoin callbacks report to the listener given most
     * recently.
     */
    private OnPayResultListener payResultListener;

    public WebNativeView(Context context) {
        this.mContext = context;
    }

    /**
     * A null url throws inside the try block and the method returns false.
     */
    public boolean isNativeUrl(String url) {
        try {
            if (url.startsWith("wmyd://uubook")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void openNative(String url) {
        try {
            Uri uri = Uri.parse(url);
            String action = uri.getQueryParameter("action");
            if (StringUtils.isEmpty(action)) {
                return;
            }
            // The "action" parameter names a method of this class taking a Uri
            Method method = getClass().getDeclaredMethod(action,Uri.class);
            if (method == null) {
                return;
            }
            method.invoke(this, uri);
        } catch (Exception e) {
            return ;
        }
    }

    /**
     * A missing bookid passes null on, and the string overload then returns without acting.
     */
    public void openBook(Uri uri){
        String bookId = uri.getQueryParameter("bookid");
        openBook(bookId);
    }

    public void readBook(Uri uri){
        String bookId = uri.getQueryParameter("bookid");
        String chapterOrder = uri.getQueryParameter("chapterorder");
        String chapterId = uri.getQueryParameter("chapterid");
        readBook(bookId, chapterId, chapterOrder);
    }

    public void recharge(Uri uri) {
        recharge();
    }


    public void rechargeVip(Uri uri) {
        rechargeVip();
    }

    public void openBookList(Uri uri) {
        String bookListId = uri.getQueryParameter("booklistid");
        openBookList(bookListId);
    }
    /**
     * Example: chapterOrder "5" sets mChapterOrder to 5, while "abc" or null sets it to 0. The
     * book is then fetched asynchronously before the reader opens.
     */
    public void readBook(String bookId, String chapterId, String chapterOrder){
        if(bookId == null)
            return;
        try {
            if(StringUtils.isInteger(chapterOrder)) {
                mChapterOrder = Integer.valueOf(chapterOrder);
            } else {
                mChapterOrder = 0;
            }
            getBookDetail(bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On success, copies the book's id, name, picture, author, intro and collection flag into a
     * CollBookBean and opens the reader. A response without a body or book does nothing, and a
     * network failure shows an alert dialog.
     */
    public void getBookDetail(String bookId) {
        ApiMangerClient.queryBookRequest(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        AlertPopDialog.alert(mContext, null, "获取书籍信息失败，请重新再试！", null, "我知道了", null, null);
                    }

                    @Override
                    public void onNext(DataResponse<QueryBookResponse.Body> result) {
                        if(result.body != null && result.body.book != null) {
                            Book book = result.body.book;
                            CollBookBean collBookBean = new CollBookBean();
                            collBookBean.setBookid(book.getBookid());
                            collBookBean.setTitle(book.getBookname());
                            collBookBean.setBookPic(book.getBookpic());
                            collBookBean.setAuthor(book.getAuthorname());
                            collBookBean.setIntro(book.getIntro());
                            collBookBean.setIsCollection(book.getIsCollection());
                            // mChapterOrder is read when the response arrives, so it holds
                            // whatever readBook set last.
                            UiKitUtil.startReadActivity(mContext,collBookBean,mChapterOrder, false);
                        }
                    }
                });
    }

    public void openBook(String bookId){
        if(bookId == null)
            return;
        try{
            UiKitUtil.startBookDetailActivity(mContext, bookId);
        } catch (Exception e){

        }
    }

    public void recharge(){
        try {
            UiKitUtil.startReChargeActivity(mContext);
        } catch (Exception e) {

        }
    }
    public void rechargeVip(){
        try {
            // If mContext is not an Activity, the cast throws, the exception is caught, and
            // nothing opens.
            UiKitUtil.startReChargeVipActivity((Activity) mContext);
        } catch (Exception e) {

        }
    }

    /**
     * Example: with configured modes [alipay, weixin], a request mode of "weixin" keeps weixin,
     * while "card" or null falls back to the first entry, alipay. A null or empty mode list shows
     * an alert and sends no request. The chosen name is written into data.payMode before PayCoin,
     * so PayCoin's callback reads the same mode.
     */
    public void pay(final PayCoinProductRequest.Body data, OnPayResultListener payResultListener){
        try {
            this.payResultListener = payResultListener;
            List<PayMode> payModes = BookApplication.getInstance().getPayModes();
            if(payModes != null && payModes.size() > 0) {
                String payMode = data.getPayMode();

                String payName = null;
                for(int i = 0; i < payModes.size(); i++){
                    if(payMode != null && payMode.equals(payModes.get(i).getName())){
                        payName = payModes.get(i).getName();
                        break;
                    }
                }
                if(StringUtils.isEmpty(payName)){
                    payName = payModes.get(0).getName();
                }
                data.payMode = payName;
                PayCoin(data);
            }else{
                Log.d("WebNativeView","pay mode list is null");
                AlertPopDialog.alert(mContext, null, "支付方式错误，请重新再试！", null, "我知道了", null, null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A failure is forwarded to payResultListener with the error type and message when a listener
     * is set. On success, a missing body or payResult is ignored, and a mode other than the three
     * matched strings does nothing. data is captured, so getPayMode returns the value pay wrote.
     */
    public void PayCoin(final PayCoinProductRequest.Body data) {
        ApiMangerClient.PayCoinProductRequest(data)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<PayCoinProductResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                        if (payResultListener != null) {
                            payResultListener.onPayFailed(error.getType(), error.getApiErrorMessage());
                        }
                    }

                    @Override
                    public void onNext(DataResponse<PayCoinProductResponse.Body> value) {
                        if (value.body == null || value.body.payResult == null) {
                            return;
                        }
                        String payMode = data.getPayMode();
                        PayResult payResult = value.body.payResult;
                        if ("weixin".equals(payMode)) {
                            WeixinPayData weixinPayData = payResult.getParams().getWeixinPayData();
                            // The previous weixin helper's receiver is unregistered before the
                            // helper is replaced, so the helper being dropped is not left
                            // registered.
                            if (weixinPayUtils != null) {
                                weixinPayUtils.unRegisterReceiver();
                            }
                            weixinPayUtils = new PayUtils_Weixin(mContext, payResultListener);
                            weixinPayUtils.pay(weixinPayData);
                        } else if ("alipay".equals(payMode)) {
                            String alipayData = payResult.getParams().getAliPayData();
                            PayUtils_Alipay alipayUtils = new PayUtils_Alipay(mContext, payResultListener);
                            alipayUtils.pay(alipayData);
                        } else if ("huawei".equals(payMode)) {
                            PayUtils_Huawei payUtils_huawei = new PayUtils_Huawei(mContext, payResultListener);
                            payUtils_huawei.pay(payResult.getParams().getHuaweiPayData());
                        }

                    }
                });
    }



    /**
     * Builds a web share item from the URL, title, description and a thumbnail loaded from the
     * image URL, then shows a bottom dialog that dismisses on click. Any exception is swallowed.
     */
    public void share(ShareData shareData, String shareType, UMShareListener umShareListener) {
        try {
            UMImage shareImage = new UMImage(mContext, shareData.getImgUrl());
            UMWeb shareWeb = new UMWeb(shareData.getUrl());
            shareWeb.setTitle(shareData.getTitle());
            shareWeb.setThumb(shareImage);
            shareWeb.setDescription(shareData.getDesc());
            String shareTitle;
            if (StringUtils.isEmpty(shareType)) {
                shareTitle = shareData.getTitle();
            }
            SharePopBottomDialog dialog = new SharePopBottomDialog(mContext, shareWeb, umShareListener);
            dialog.setClickDimss(true);
            dialog.show();
        } catch (Exception e) {

        }
    }

    public void openBookList(String bookListId){
        if (bookListId == null)
            return;
        try {
            BookThemeMoreActivity.startActivity(mContext, bookListId);
        } catch (Exception e) {

        }
    }

    /**
     * Releases only the most recently created weixin helper, and does nothing if no weixin payment
     * has started.
     */
    public void unRegisterReceiver(){
        if(weixinPayUtils != null) {
            weixinPayUtils.unRegisterReceiver();
        }
    }



}
