package com.belrivo.book.mvp;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.PageView.BookView.BookThemeMoreActivity;
import com.belrivo.book.PageView.User.UserRegisterViewActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.SharePopBottomDialog;
import com.belrivo.book.event.IBusWebViewActionEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.AccountInfo;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.PayMode;
import com.belrivo.book.mvp.bean.PayResult;
import com.belrivo.book.mvp.bean.ShareData;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.request.user.PayCoinProductRequest;
import com.belrivo.book.net.entity.response.book.QueryBookResponse;
import com.belrivo.book.net.entity.response.book.QueryH5PageResponse;
import com.belrivo.book.net.entity.response.book.ShareBookOutResponse;
import com.belrivo.book.net.entity.response.user.PayCoinProductResponse;
import com.belrivo.book.net.entity.response.user.QueryUserAccountResponse;
import com.belrivo.book.pay.OnPayResultListener;
import com.belrivo.book.pay.PayUtils_Alipay;
import com.belrivo.book.pay.PayUtils_Huawei;
import com.belrivo.book.pay.PayUtils_Weixin;
import com.belrivo.book.pay.WeixinPayData;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.framework.dialog.AlertPopDialog;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.StringUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UUBookWebNativeView
{
    
    /**
     * Log tag for every Log call in this class, taken from the canonical class name.
     */
    private static final String TAG = UUBookWebNativeView.class.getCanonicalName();
    
    /**
     * Activity used to start every screen, show dialogs and build payment helpers; close finishes
     * it.
     */
    private Activity mContext;
    /**
     * Written by login(String) and read later by loginSuccess; it keeps its value until the next
     * login call.
     */
    private String loginBackUrl;
    /**
     * Stays null with the one-argument constructor; the ad callbacks check it before calling into
     * the page.
     */
    private WebView mWebView = null;
    /**
     * Chapter order handed to the reader; readBook resets it to 0 on each call, and getBookDetail
     * reads it only when its response arrives.
     */
    private int mChapterOrder = 0;
    /**
     * Kept so the previous WeChat helper's receiver can be unregistered before a new WeChat
     * payment and by unRegisterReceiver.
     */
    private PayUtils_Weixin weixinPayUtils;
    /**
     * Set by pay and shared by every payment helper PayCoin creates and by PayCoin's
     * network-failure path.
     */
    private OnPayResultListener payResultListener;
    /**
     * Held so onAdVideoComplete can read the app id and place id of the ad being played.
     */
    private AdSDKRewardVideoAdapter mAdAwardAdapter = null;
    
    /**
     * Without a WebView, ad results are not reported to a page, and loginSuccess's page calls have
     * no target.
     */
    public UUBookWebNativeView(Activity context)
    {
        this.mContext = context;
        this.mWebView = null;
    }
    
    public UUBookWebNativeView(Activity context, WebView mWebView)
    {
        this.mContext = context;
        this.mWebView = mWebView;
    }
    
    public boolean isNativeUrl(String url)
    {
        try
        {
            if(url.startsWith("wmyd://uubook"))
            {
                return true;
            }
        }
        catch(Exception e)
        {
        }
        
        return false;
    }
    
    public void openNative(String url)
    {
        try
        {
            Uri uri = Uri.parse(url);
            
            String action = uri.getQueryParameter("action");
            if(StringUtils.isEmpty(action))
            {
                return;
            }
            
            // An unknown action name makes getDeclaredMethod throw NoSuchMethodException, which
            // the catch swallows; the String overloads are never matched because the lookup
            // requires a Uri parameter.
            Method method = this.getClass().getDeclaredMethod(action, Uri.class);
            if(method == null)
            {
                return;
            }
            
            // Exceptions thrown inside the called handler arrive wrapped in
            // InvocationTargetException and are also swallowed here, so the page gets no signal of
            // failure.
            method.invoke(this, uri);
            
        }
        catch(Exception e)
        {
            return;
        }
        
    }
    
    /**
     * 关闭当前页面（退出应用页面）
     * 
     * @param uri
     */
    public void close(Uri uri)
    {
        try
        {
            if(mContext != null)
            {
                mContext.finish();
            }
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * 登录
     * 
     * @param uri
     *            包含backurl回调地址
     */
    public void login(Uri uri)
    {
        try
        {
            // A missing backurl is stored as null; loginSuccess then reports the empty value to
            // the page as error '1'.
            login(uri.getQueryParameter("backurl"));
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * 分享
     * 
     * @param uri
     */
    public void share(Uri uri)
    {
        // Asks the server for share data, then opens the share dialog with no type and no
        // listener; a missing body, missing shareData or network failure shows nothing.
        ApiMangerClient.ShareBookOutRequest("").compose(XApi.<DataResponse<ShareBookOutResponse.Body>> getApiTransformer()).compose(XApi.<DataResponse<ShareBookOutResponse.Body>> getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<ShareBookOutResponse.Body>>()
                {
                    @Override
                    public void onNext(DataResponse<ShareBookOutResponse.Body> t)
                    {
                        if(t.body != null)
                        {
                            if(t.body.shareData != null)
                            {
                                share(t.body.shareData, null, null);
                                return;
                            }
                        }
                    }
                    
                    @Override
                    public void onFailure(NetError te)
                    {
                    }
                });
    }
    
    /**
     * 打开书籍详情
     * 
     * @param uri
     */
    public void openBook(Uri uri)
    {
        // A missing bookid reaches the String overload as null and returns without opening
        // anything.
        openBook(uri.getQueryParameter("bookid"));
    }
    
    /**
     * 阅读书籍
     * 
     * @param uri
     */
    public void readBook(Uri uri)
    {
        // Any of the three parameters may be null; readBook(String, String, String) handles a null
        // bookId and a non-numeric chapterorder.
        String bookId = uri.getQueryParameter("bookid");
        String chapterId = uri.getQueryParameter("chapterid");
        String chapterOrder = uri.getQueryParameter("chapterorder");
        readBook(bookId, chapterId, chapterOrder);
    }
    
    /**
     * 充值
     * @param uri
     */
    public void recharge(Uri uri)
    {
        recharge();
    }
    
    /**
     * VIP开通
     * @param uri
     */
    public void rechargeVip(Uri uri)
    {
        rechargeVip();
    }
    
    /**
     * 打开书籍列表
     * 
     * @param uri
     */
    public void openBookList(Uri uri)
    {
        openBookList(uri.getQueryParameter("booklistid"));
    }
    
    /**
     * 跳转到写动态页面
     * @param uri
     */
    public void toWriteDongtaiVC(Uri uri){
    	try {
    		// Opens the write screen with a null second argument; failures are only logged.
    		UiKitUtil.startUserActionLogWriteActivity(mContext, null);
		} catch (Exception e) {
			Log.e(TAG, "toWriteDongtaiVC,E="+e);
		}
    }
    
    /**
     * 跳转到社区首页精华页面
     * @param uri
     */
    public void toQualteVC(Uri uri){
    	try {
    		UiKitUtil.startHomeActivity(mContext,1);
		} catch (Exception e) {
			Log.e(TAG, "toQualteVC,E="+e);
		}
    }
    
    /**
     * 跳转到社区首页动态页面
     * @param uri
     */
    public void toDongtaiVC(Uri uri){
    	try {
    		UiKitUtil.startHomeActivity(mContext,2);
		} catch (Exception e) {
			Log.e(TAG, "toDongtaiVC,E="+e);
		}
    }
    
    
    /**
     * 跳转到书架收藏页面
     * @param uri
     */
    public void toShelfCollectionVC(Uri uri){
    	try {
    		UiKitUtil.startHomeActivity(mContext,0);
		} catch (Exception e) {
			Log.e(TAG, "toShelfCollectionVC,E="+e);
		}
    }
    
    
    /**
     * 阅读书籍
     * 
     * @param bookId
     */
    public void readBook(String bookId, String chapterid, String chapterOrder)
    {
        // A null bookId is ignored, so no request is made and mChapterOrder keeps its previous
        // value.
        if(bookId == null)
        {
            return;
        }
        
        try
        {
            // Reset first, so a missing or non-integer chapterorder opens at order 0 instead of
            // reusing the last call's value.
            mChapterOrder = 0;
            if(StringUtils.isInteger(chapterOrder))
            {
                // Example: "5" gives 5. If valueOf throws, the catch runs, getBookDetail is
                // skipped and mChapterOrder stays 0.
                mChapterOrder = Integer.valueOf(chapterOrder);
            }
            
            // The reader opens asynchronously and reads mChapterOrder only then, so a second
            // readBook before the response changes the order the first one uses.
            getBookDetail(bookId);
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * 广告激励视频
     * 
     * @param uri
     */
    public void adAward(Uri uri)
    {
        String seq = uri.getQueryParameter("seq");
        String num = uri.getQueryParameter("num");
        String awardname = uri.getQueryParameter("awardname");
        
        // Every query parameter except "action" is copied into the map; getQueryParameter returns
        // the first value of a repeated key. Example: "?action=adAward&seq=3&num=10" gives
        // {seq="3", num="10"}.
        Set<String> keys = uri.getQueryParameterNames();
        if(keys.size() <= 0)
        {
            return;
        }
        
        Map<String, Object> query = new HashMap<>();
        for(String key : keys)
        {
            if(key.equals("action"))
            {
                continue;
            }
            
            query.put(key, uri.getQueryParameter(key));
        }
        
        // Posts the copied parameters on the event bus with type code 1 instead of playing an ad
        // here.
        BusProvider.getEventBus3().post(new IBusWebViewActionEvent(1, query));
    }
    
    public void getBookDetail(final String bookid)
    {
        // Fetches the book, copies id, title, cover, author, intro and collection flag into a
        // CollBookBean, and opens the reader at mChapterOrder; a missing body or book is ignored
        // silently, while a network failure shows an alert.
        ApiMangerClient.queryBookRequest(bookid).compose(XApi.<DataResponse<QueryBookResponse.Body>> getApiTransformer()).compose(XApi.<DataResponse<QueryBookResponse.Body>> getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryBookResponse.Body>>()
                {
                    @Override
                    public void onNext(DataResponse<QueryBookResponse.Body> t)
                    {
                        if(t.body == null)
                        {
                            return;
                        }
                        
                        if(t.body.book == null)
                        {
                            return;
                        }
                        
                        Book book = t.body.book;
                        
                        CollBookBean collBean = new CollBookBean();
                        collBean.setBookid(book.getBookid());
                        collBean.setTitle(book.getBookname());
                        collBean.setBookPic(book.getBookpic());
                        collBean.setAuthor(book.getAuthorname());
                        collBean.setIntro(book.getIntro());
                        collBean.setIsCollection(book.getIsCollection());
                        
                        UiKitUtil.startUUBookReadActivity(mContext, collBean, mChapterOrder);
                        
                    }
                    
                    @Override
                    public void onFailure(NetError te)
                    {
                        AlertPopDialog.alert(mContext, null, "获取书籍信息失败，请重新再试！", null, "我知道了", null, null);
                    }
                });
    }
    
    public void openBook(String bookId)
    {
        if(bookId == null)
        {
            return;
        }
        
        try
        {
            // Exceptions from starting the detail screen are swallowed; the same pattern holds for
            // recharge, rechargeVip and openBookList.
            UiKitUtil.startBookDetailActivity(mContext, bookId);
        }
        catch(Exception e)
        {
        }
    }
    
    public void recharge()
    {
        try
        {
            UiKitUtil.startReChargeActivity(mContext);
        }
        catch(Exception e)
        {
        }
    }
    
    public void rechargeVip()
    {
        try
        {
            UiKitUtil.startReChargeVipActivity(mContext);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Picks the payment mode, then places the order through PayCoin. A null or empty mode list
     * shows an alert and returns without calling the listener.
     */
    public void pay(PayCoinProductRequest.Body data, OnPayResultListener listener)
    {
        try
        {
            // Stored before any check, so PayCoin's helpers and failure path report to this
            // listener.
            this.payResultListener = listener;
            List<PayMode> modes = BookApplication.getInstance().getPayModes();
            if(modes == null)
            {
                Log.d(TAG, "pay mode list is null");
                AlertPopDialog.alert(this.mContext, null, "支付方式错误，请重新再试！", null, "我知道了", null, null);
                return;
            }
            
            if(modes.size() <= 0)
            {
                Log.d(TAG, "pay mode list is null");
                AlertPopDialog.alert(this.mContext, null, "支付方式错误，请重新再试！", null, "我知道了", null, null);
                return;
            }
            
            String name = data.getPayMode();
            
            // 适配支付方式
            String payModeName = null;
            // Keeps the requested mode only if the app's list contains the same name; a null
            // request never matches.
            for(int i = 0; i < modes.size(); i++)
            {
                if(name != null && name.equals(modes.get(i).getName()))
                {
                    payModeName = modes.get(i).getName();
                    break;
                }
            }
            
            // Falls back to the first listed mode. Example: list [alipay, weixin] with request
            // "huawei" sends "alipay".
            if(StringUtils.isEmpty(payModeName))
            {
                data.payMode = modes.get(0).getName();
                
            }
            else
            {
                data.payMode = payModeName;
            }
            
            PayCoin(data);
        }
        catch(Exception e)
        {
        }
        
    }
    
    public void PayCoin(final PayCoinProductRequest.Body data)
    {
        // Creates the order on the server, then hands the returned parameters to the client for
        // the mode named in data. Names other than weixin, alipay and huawei do nothing, and a
        // missing body or payResult ends without calling the listener.
        ApiMangerClient.PayCoinProductRequest(data).compose(XApi.<DataResponse<PayCoinProductResponse.Body>> getApiTransformer()).compose(XApi.<DataResponse<PayCoinProductResponse.Body>> getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<PayCoinProductResponse.Body>>()
                {
                    @Override
                    public void onNext(DataResponse<PayCoinProductResponse.Body> t)
                    {
                        if(t.body == null)
                        {
                            return;
                        }
                        
                        if(t.body.payResult == null)
                        {
                            return;
                        }
                        
                        String name = data.getPayMode();
                        PayResult payData = t.body.payResult;
                        
                        if("weixin".equals(name))
                        {
                            WeixinPayData mData = payData.getParams().getWeixinPayData();
                            // The old helper's receiver is unregistered before it is replaced, so
                            // only the newest WeChat helper stays registered.
                            if(weixinPayUtils != null)
                            {
                                weixinPayUtils.unRegisterReceiver();
                            }
                            weixinPayUtils = new PayUtils_Weixin(mContext, payResultListener);
                            
                            weixinPayUtils.pay(mData);
                        }
                        else if("alipay".equals(name))
                        {
                            String mData = payData.getParams().getAliPayData();
                            PayUtils_Alipay alipay = new PayUtils_Alipay(mContext, payResultListener);
                            alipay.pay(mData);
                        }
                        else if("huawei".equals(name))
                        {
                        	PayUtils_Huawei huawei = new PayUtils_Huawei(mContext, payResultListener);
                        	huawei.pay(payData.getParams().getHuaweiPayData());
                        }
                    }
                    
                    @Override
                    public void onFailure(NetError te)
                    {
                        // Network errors go to the listener with the error type and API message; a
                        // null listener means they are dropped.
                        if(payResultListener != null)
                        {
                            payResultListener.onPayFailed(te.getType(), te.getApiErrorMessage());
                        }
                    }
                });
    }
    
    public void share(ShareData shareData, String type, UMShareListener shareListener)
    {
        try
        {
            // Builds a web link with title, thumbnail image and description for the share dialog.
            // Any exception, such as a null shareData, is swallowed and no dialog appears.
            UMImage image = new UMImage(mContext, shareData.getImgUrl());
            UMWeb weChartWeb = new UMWeb(shareData.getUrl());
            weChartWeb.setTitle(shareData.getTitle());
            weChartWeb.setThumb(image);
            weChartWeb.setDescription(shareData.getDesc());
            if(StringUtils.isEmpty(type))
            {
                shareData.getTitle();
            }
            
            SharePopBottomDialog mShareDialog = new SharePopBottomDialog(mContext, weChartWeb, shareListener);
            mShareDialog.setClickDimss(true);
            mShareDialog.show();
        }
        catch(Exception e)
        {
        }
        
    }
    
    /**
     * The parameter holds the booklistid that openBookList(Uri) reads; null returns early.
     */
    public void openBookList(String bookId)
    {
        if(bookId == null)
        {
            return;
        }
        
        try
        {
            BookThemeMoreActivity.startActivity(mContext, bookId);
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * 广告激励视频播放
     * 
     * @param exarg：激励视频参数（seq,num,awardName）,其他扩展参数
     */
    public void playAdAwardVideo(Map<String, Object> exarg, String appid, String positionid, boolean needSyncAccount)
    {
        try
        {
            // Creates a reward video ad for the current user id and stores the adapter for the
            // callbacks. Completion uploads a finish record, an error reports the code and message
            // to the page, and dismissal reports success '0' and can also refresh the account.
            // Creation errors are only logged.
            mAdAwardAdapter = AdSDKManager.createRewardVideoAd(mContext, exarg, appid, positionid, LoginUtil.getInstance().getUserId(), new AdSDKRewardListener()
            {
                @Override
                public void onAdVideoComplete()
                {
                    // The ids come from the stored adapter, so they belong to the most recently
                    // created ad.
                    String appid = mAdAwardAdapter.getAppId();
                    String positionId = mAdAwardAdapter.getPlaceId();
                    AdPresent.UploadAdEvent("UploadSDKRewardedAdFinishRecordRequest", appid, positionId, null);
                }
                
                @Override
                public void onAdError(int error, String msg)
                {
                    // 通知H5
                    if(mWebView != null)
                    {
                        Log.d(TAG, "UUBookJSBridge_OnAdAwardFailed");
                        // 转义后再拼入JS字符串
                        String safeMsg = msg == null ? null : msg.replace("\\", "\\\\").replace("'", "\\'");
                        mWebView.loadUrl("javascript:UUBookJSBridge_OnAdAwardFailed('" + error + "','" + safeMsg + "')");
                    }
                }
                
                @Override
                public void onAdDismissed()
                {
                    if(mWebView != null)
                    {
                        Log.d(TAG, "UUBookJSBridge_OnAdAwardSuccess");
                        // Success '0' is sent on dismissal whether or not onAdVideoComplete ran
                        // first.
                        mWebView.loadUrl("javascript:UUBookJSBridge_OnAdAwardSuccess('0')");
                    }
                    
                    // When needSyncAccount is true, the VIP expiry is refreshed from the server
                    // after each dismissal.
                    if(needSyncAccount)
                    {
                        // 同步账户信息
                        syncUserAccount();
                    }
                }
                
                @Override
                public void onADPresent()
                {
                    
                }
                
                @Override
                public void onAdClick()
                {
                    
                }
                
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName)
                {
                    
                }
            });
        }
        catch(Exception e)
        {
            Log.e(TAG, "playAdAwardVideo E=" + e);
        }
    }
    
    public void login(String backurl)
    {
        try
        {
            // The back URL must be stored before the login screen starts, because loginSuccess
            // reads it afterwards.
            this.loginBackUrl = backurl;
            // Started for a result with the login screen's request code, so the result returns to
            // mContext.
            UiKitUtil.startLoginActivityResult(mContext, UserRegisterViewActivity.REQUEST_LOGIN_REQUEST_CODE);
        }
        catch(Exception e)
        {
            Log.e(TAG, "login E=" + e);
        }
    }
    
    /**
     * 登录成功
     */
    public void loginSuccess()
    {
        try
        {
            // A null or empty back URL is reported to the page as error '1' and no request is
            // made.
            if(TextUtils.isEmpty(loginBackUrl))
            {
                //给h5提示一个错误
                mWebView.loadUrl("javascript:UUBookJSBridge_OnLoginFailed('1','backurl参数为空!')");
                return;
            }
            // Asks the server for the page URL that matches the back URL and loads the returned
            // URL into the WebView.
            ApiMangerClient.QueryH5PageRequest("", loginBackUrl)
            .compose(XApi.<DataResponse<QueryH5PageResponse.Body>> getApiTransformer())
            .compose(XApi.<DataResponse<QueryH5PageResponse.Body>> getScheduler())
            .subscribe(new ApiSubcriber<DataResponse<QueryH5PageResponse.Body>>()
            {
                @Override
                public void onNext(DataResponse<QueryH5PageResponse.Body> t)
                {
                	Log.i(TAG, "loginSuccess backurl="+t.body.url);
                	mWebView.loadUrl(t.body.url);
                }
                
                @Override
                public void onFailure(NetError te)
                {
                	// Network failure reports error '1' to the page and shows a toast.
                	mWebView.loadUrl("javascript:UUBookJSBridge_OnLoginFailed('1','页面登录失败，请关闭重试!')");
					ToastUtils.show(mContext, "页面登录失败，请关闭重试！");
                }
            });

        }
        catch(Exception e)
        {
            Log.e(TAG, "login E=" + e);
            
            // 给h5提示一个错误
            mWebView.loadUrl("javascript:UUBookJSBridge_OnLoginFailed('9','页面登录失败，请关闭重试!')");
            ToastUtils.show(mContext, "页面登录失败，请关闭重试！");
        }
    }
    
    /**
     * 取消监听微信广播
     */
    public void unRegisterReceiver()
    {
        // Only the WeChat helper holds a receiver, so it is the only one released here.
        if(weixinPayUtils != null)
        {
            weixinPayUtils.unRegisterReceiver();
        }
        
    }
    
    public void syncUserAccount()
    {
        // Refreshes only the VIP expiry stored in LoginUtil; a missing body or a network failure
        // leaves it unchanged.
        ApiMangerClient.QueryUserAccountRequestNew().compose(XApi.<DataResponse<QueryUserAccountResponse.Body>> getApiTransformer()).compose(XApi.<DataResponse<QueryUserAccountResponse.Body>> getScheduler())
                .subscribe(new ApiSubcriber<DataResponse<QueryUserAccountResponse.Body>>()
                {
                    @Override
                    public void onNext(DataResponse<QueryUserAccountResponse.Body> t)
                    {
                        if(t.body == null)
                        {
                            return;
                        }
                        AccountInfo accountInfo = t.body.accountInfo;
                        
                        LoginUtil.getInstance().setVipExpired(t.body.vipexpired);
                    }
                    
                    @Override
                    public void onFailure(NetError te)
                    {
                    }
                });
    }
    
}
