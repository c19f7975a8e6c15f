/*
 * Base class for ad blocks drawn into a reading page. It holds the canvas, page views, layout
 * rectangles, loaded ad item and reward listener that subclasses fill in. drawView resets that
 * state, counts the draw, stores its arguments and delegates layout to getAdView. getAdArea then
 * maps a tap to the skip strip, video area or ad border, and onClick acts on the first two. Used
 * directly, it draws nothing and reports height 0. A tap on the video area starts a reward video
 * whose completion stores a time-limited ad-free period.
 */
package com.belrivo.book.readveiw.page;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKRewardListener;
import com.belrivo.framework.advert.adapter.AdSDKRewardVideoAdapter;
import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.utils.SharedPreferencesUtil;

public class AdSDKView {

    /**
     * These are the tap areas returned by getAdArea; 0 means no ad area.
     */
    public static final int AD_AREA_AD = 1;
    public static final int AD_AREA_SKIP = 2;
    public static final int AD_AREA_VIDEO = 3;

    /**
     * These view types are read by AdSDKViewBuilder.build.
     */
    public static final int AD_VIEW_TYPE_NATIVE_NONE = 0;
    public static final int AD_VIEW_TYPE_NATIVE_CENTER= 1;
    public static final int AD_VIEW_TYPE_NATIVE_BANNER = 2;
    public static final int AD_VIEW_TYPE_NATIVE_FULL= 3;
    public static final int AD_VIEW_TYPE_NATIVE_TOPMENU= 4;

    protected Canvas canvas;
    protected View mPageView;
    protected Activity mActivity;
    protected ViewGroup mContainerView; //容纳控件的父组件
    protected RectF mViewRectF; //view总区域
    protected RectF mBorderRectF; //广告边框区域
    protected RectF mSkipViewRectF; //跳过按钮等区域
    protected RectF mVideoViewRectF; //视频按钮等区域

    protected AdSDKNativeAdapter mNativeAdadapter;
    protected AdSDKRewardVideoAdapter mAdRewardAdapter;
    protected AdSDKNativeItem mAdItem;
    protected Rect mAdRectF;
    protected AdSDKRewardListener mAdSDKRewardListener;
    protected String mBookId;

    /**
     * This counter is shared by every instance and counts drawView calls for the auto-trigger in
     * getAdArea.
     */
    protected static int mShowAdTimes = 0;

    public static final String AD_FREE_EXPIRED_TIME_KEY = "AD_FREE_EXPIRED_TIME"; //去广告过期时间，单位：秒
    protected static final int AD_FREE_EXPIRED_TIME = 1200; //去广告有效时间，单位：秒

    public AdSDKView(Activity activity, ViewGroup containerView, View pageView) {
        this.mContainerView = containerView;
        this.mPageView = pageView;
        this.mActivity = activity;
    }

    /**
     * Nulls every per-draw field so the drawing methods' guards stop acting on the old layout. The
     * adapters, activity and views are kept.
     */
    public synchronized void clearView() {
        mViewRectF = null;
        mBorderRectF = null;
        mSkipViewRectF = null;
        mVideoViewRectF = null;
        mAdItem = null;
        mAdRectF = null;
        canvas = null;
        mBookId = null;
        mAdSDKRewardListener = null;
    }

    /*
     *  绘制阅读区数据
     */
    public synchronized RectF drawView(Canvas canvas, int canvasWidth, int canvasHeight, float top,String bookId) {
        // With no reward listener, reward video events are not passed on.
        return this.drawView(canvas, canvasWidth, canvasHeight, top, null, bookId);
    }


    public synchronized RectF drawView(Canvas canvas, int canvasWidth, int canvasHeight, float top, AdSDKRewardListener adSDKRewardListener, String bookId) {
        // Clearing first means fields this draw does not set, such as the video area or an earlier
        // ad item, don't carry over.
        clearView();

        // The counter rises by one per draw and wraps before overflowing: from
        // Integer.MAX_VALUE-11 the next value is 0.
        mShowAdTimes = (mShowAdTimes+1)%(Integer.MAX_VALUE-10);

        this.canvas = canvas;
        this.mAdSDKRewardListener = adSDKRewardListener;
        this.mBookId = bookId;

        return getAdView(canvas, canvasWidth, canvasHeight, top, adSDKRewardListener, bookId);
    }




    /*
     *  获取点击所在的广告区域
     */
    public synchronized int getAdArea(int x, int y) {
        // Any exception, such as a non-numeric AdAutoTimes value, is swallowed and the method
        // returns 0.
        try {
            // The skip strip lies inside the border, so it must be tested before the border or its
            // taps would count as ad taps.
            if ((mSkipViewRectF != null) && (mSkipViewRectF.contains(x, y))){
                return AD_AREA_SKIP;
            }

            if ((mVideoViewRectF != null) && (mVideoViewRectF.contains(x, y))){
                return AD_AREA_VIDEO;
            }

            if ((mBorderRectF != null) && (mBorderRectF.contains(x, y))){
                return AD_AREA_AD;
            }

            //按展示次数自动触发广告
            if ((mBorderRectF != null)){
                int autoTimes = Integer.valueOf(LoginUtil.getInstance().getAdParams("AdAutoTimes", "15"));
                if((mAdItem.getDisableTrigger() == 0) && (autoTimes > 0) && (autoTimes <= mShowAdTimes)){
                    mShowAdTimes = 0;
                    return AD_AREA_AD;
                }
            }
        }catch (Exception ex){

        }

        return 0;
    }

    /*
     *  点击广告区域：处理跳过和视频
     */
    public void onClick(int Area) {
        // AD_AREA_AD reaches the default branch and is not handled here.
        switch (Area){
            case AD_AREA_SKIP:
                UiKitUtil.startReChargeVipActivity(mActivity, 11);
                break;
            case AD_AREA_VIDEO:
                _clickVideo();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the border from the last draw, or null after clearView or when the view type lays
     * nothing out.
     */
    public synchronized RectF getAdView(){
        return mBorderRectF;
    }

    /**
     * The base height of 0 applies to view types that draw nothing.
     */
    public int getHeight(int width) {
        return 0;
    }

    private void _clickVideo(){
        // Each call creates a new reward video ad and stores it, so the callbacks can read its app
        // and place ids.
        mAdRewardAdapter = AdSDKManager.createRewardVideoAd(mActivity, null, "0", "", LoginUtil.getInstance().getUserId(), new AdSDKRewardListener() {
            @Override
            public void onADPresent() {
                // Each callback passes the event on to the listener stored by drawView, which may
                // be null.
                if(mAdSDKRewardListener != null){
                    mAdSDKRewardListener.onADPresent();
                }
            }

            @Override
            public void onAdDismissed() {
                if(mAdSDKRewardListener != null){
                    mAdSDKRewardListener.onAdDismissed();
                }
            }

            @Override
            public void onAdClick() {
                AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdRewardAdapter.getAppId(), mAdRewardAdapter.getPlaceId(), mBookId);
                if(mAdSDKRewardListener != null){
                    mAdSDKRewardListener.onAdClick();
                }
            }

            @Override
            public void onAdVideoComplete() {
                // The ad-free period ends 1200 seconds from now, stored in epoch seconds: at
                // 1,000,000 s it stores 1,001,200.
                SharedPreferencesUtil.getInstance().putLong(AD_FREE_EXPIRED_TIME_KEY, System.currentTimeMillis() / 1000 + AD_FREE_EXPIRED_TIME);
                AdPresent.UploadAdEvent("UploadSDKRewardedAdFinishRecordRequest", mAdRewardAdapter.getAppId(), mAdRewardAdapter.getPlaceId(), mBookId);
                if(mAdSDKRewardListener != null){
                    mAdSDKRewardListener.onAdVideoComplete();
                }
            }

            @Override
            public void onAdError(int i, String s) {
                if(mAdSDKRewardListener != null){
                    mAdSDKRewardListener.onAdError(i , s);
                }
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s) {
                if(mAdSDKRewardListener != null){
                    mAdSDKRewardListener.onRewardVerify(b, i, s);
                }
            }
        });
    }

    /*
     * 动态获取字号大小
     */
    protected int MetricsTextSize(int size){
        // Scales a pixel size by the smaller of the screen's width and height ratios to a 750x1334
        // reference. On 1080x1920 the ratios are 1.44 and about 1.439, so 30 becomes 43.
        DisplayMetrics dm = BookApplication.getInstance().getResources().getDisplayMetrics();
        float scale = Math.min(dm.widthPixels / (float)750, dm.heightPixels / (float)1334);
        return Math.round(size * scale);
    }

    /**
     * Subclasses lay out and draw here. The base version returns null, so drawView on a plain
     * AdSDKView returns null.
     */
    protected RectF getAdView(Canvas canvas, int canvasWidth, int canvasHeight, float top, AdSDKRewardListener adSDKRewardListener, String bookId){
        return null;
    }
}
