/*
 * Loads Toutiao express draw-feed ads through loadExpressDrawFeedAd and adapts them to the
 * framework's native adapter. The flow matches the other express adapter. Each returned ad gets an
 * item and listeners and is then rendered, and an item is added with a load notice only when its
 * render succeeds. Because every successful render sends its own notice, one request can produce
 * several. A failure counter shared by the batch's listeners sends notifyAdError once all renders
 * fail. Unlike the other adapter, the requested size is always 640x320, whatever the placement's
 * scale. exposuredAd only stores the framework listener on the item.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.wm_framework.R;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.List;

public class AdSDKNativeExpressDrawAdapterTT extends AdSDKNativeAdapter implements TTAdNative.NativeExpressAdListener {
    private final static String TAG =AdSDKNativeExpressDrawAdapterTT.class.getName();
    private TTAdNative mTTAdNative=null;

    public AdSDKNativeExpressDrawAdapterTT(Activity activity, AdSDKPlacement placement) {
        super(activity, placement);
        try {
            mTTAdNative = TTAdManagerHolder.get(activity, mPlacement.getSdkappid()).createAdNative(activity);
        }
        catch (Exception ex){
            Log.e(TAG,"ex=" + ex);
        }
    }

    @Override
    protected void loadAd(final int adcount){
        //没有以下前置条件则无法获取广告。
        if(mTTAdNative==null){notifyAdError();return;}

        // The placement's scale is not consulted here, so every draw request uses 640x320.
        int floatWidthlowerLimit =640;
        int floatHeightHlowerLimit =320;
        AdSlot adSlot;
        AdSlot.Builder builder=new AdSlot.Builder()
                .setCodeId(mPlacement.getSdkplacementid()) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(floatWidthlowerLimit, floatHeightHlowerLimit)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(floatWidthlowerLimit, floatHeightHlowerLimit)
                .setAdCount(3) //最多3条
                ;
        adSlot=builder.build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, this);
    }

    @Override
    public void exposuredAd(ViewGroup group, View view, AdSDKNativeItem item, AdSDKNativeActionListener listener) {
        // The SDK listeners were attached at load time and look up the item's listener per event.
        // Storing it is therefore enough to route clicks and shows from now on.
        item.setListener(listener);
    }

    @Override
    public void onError(int code, String message) {
        notifyAdError();
        Log.e(this.TAG,String.format("onADError, error code: %d, error msg: %s", code, message));
    }

    @Override
    @MainThread
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty list is reported as no ad.
        if(list.size()<=0){
            notifyNoAd();
            return;
        }
        final int total = list.size();
        // A one-element array lets the anonymous listeners below update a shared count that they
        // could not reassign as a captured local.
        final int[] renderFailed = {0};
        for(int ii=0;ii<list.size();ii++) {
            TTNativeExpressAd ad = list.get(ii);
            Log.i(this.TAG,"AdSDKNativeExpressDrawAdapterTT,getVideoDuration=" + ad.getVideoModel() + ", imageMode:" + ad.getImageMode());
            final AdSDKNativeItem item = new AdSDKNativeItem();
            item.setAd(ad);
            item.setAdapter(mAdapter);
            item.setAdView(ad.getExpressAdView());
            item.setIcon(R.drawable.tt_ad_logo_small);
            item.setDisableTrigger(0);
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if(item.getListener()!=null)item.getListener().onAdClick(item);
                }

                @Override
                public void onAdShow(View view, int type) {
                    if(item.getListener()!=null)item.getListener().onADPresent(item);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // The item is never added after a render failure. The adapter sends an error
                    // notice only when every ad of the load fails to render.
                    if(item.getListener()!=null)item.getListener().onAdError(1,"renderfail.");
                    // The pre-increment counts this failure before comparing. With total 2, the
                    // first failure makes 1 and the second makes 2, which sends the error.
                    if(++renderFailed[0]==total)notifyAdError();
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    item.setAdView(view);
                    // The float height is rounded, so 319.4 becomes 319.
                    item.setHeight(Math.round(height));
                    addAdItems(item);
                    // Each successful render adds its item and sends a separate load notice.
                    notifyAdLoad();
                }
            });

            // These video callbacks only log and reach no framework listener.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onVideoLoad");
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onVideoError");
                }

                @Override
                public void onVideoAdStartPlay() {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onVideoAdStartPlay");
                }

                @Override
                public void onVideoAdPaused() {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onVideoLoad");
                }

                @Override
                public void onVideoAdContinuePlay() {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onVideoAdContinuePlay");
                }


                @Override
                public void onVideoAdComplete() {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onVideoAdComplete");
                }

                @Override
                public void onClickRetry() {
                    Log.i(TAG,"AdSDKNativeExpressDrawAdapterTT,onClickRetry");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }
            });
            ad.setCanInterruptVideoPlay(false);//是否允许用户控制播放过程
            // Both listeners are attached before rendering starts, so the render result is always
            // delivered to them.
            ad.render();
        }

    }
}
