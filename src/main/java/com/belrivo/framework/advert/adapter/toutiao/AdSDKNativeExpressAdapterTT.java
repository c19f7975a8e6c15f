/*
 * Loads Toutiao native express (template) ads, which the SDK renders itself. loadAd requests up to
 * three ads with this object as the listener. onNativeExpressAdLoad gives each ad an item and
 * attaches interaction and video listeners, then starts rendering. An item is added, with
 * notifyAdLoad, only in onRenderSuccess, so a batch of three can produce up to three load notices.
 * The anonymous listeners of one batch share a total and a failure counter, and notifyAdError
 * fires only when every render fails. exposuredAd only attaches the framework listener, because
 * the SDK listeners are already in place.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.app.Activity;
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

public class AdSDKNativeExpressAdapterTT extends AdSDKNativeAdapter implements TTAdNative.NativeExpressAdListener {
    private final static String TAG =AdSDKNativeExpressAdapterTT.class.getName();
    private TTAdNative mTTAdNative=null;

    public AdSDKNativeExpressAdapterTT(Activity activity, AdSDKPlacement placement) {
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
        // mTTAdNative is null when construction failed. An error notice is sent in that case.
        if(mTTAdNative==null){
            notifyAdError();
            return;
        }

        int floatWidthlowerLimit =640;
        int floatHeightHlowerLimit =320;
        // A "full" scale placement uses 270x480 for both the express view size and the image size.
        // Otherwise both are 640x320.
        if(mPlacement.getScale().equals("full")){
            floatWidthlowerLimit =270;
            floatHeightHlowerLimit =480;
        }
        AdSlot adSlot;
        AdSlot.Builder builder=new AdSlot.Builder()
                .setCodeId(mPlacement.getSdkplacementid())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(floatWidthlowerLimit, floatHeightHlowerLimit)
                .setImageAcceptedSize(floatWidthlowerLimit, floatHeightHlowerLimit)
                .setAdCount(3) //最多3条
                ;
        adSlot=builder.build();
        mTTAdNative.loadNativeExpressAd(adSlot,this);
    }

    @Override
    public void exposuredAd(ViewGroup group, View view, AdSDKNativeItem item, AdSDKNativeActionListener listener) {
        // Click and show events go through the interaction listener set at load time, which reads
        // the item's listener at each event. Events that arrive before this call reach no one, and
        // group and view are not used.
        item.setListener(listener);
    }

    @Override
    public void onError(int code, String message) {
        notifyAdError();
        Log.e(this.TAG,String.format("onADError, error code: %d, error msg: %s", code, message));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if(list.size()<=0){
            notifyNoAd();
            return;
        }
        // The anonymous listeners can capture only effectively final locals, so the counter lives
        // in a one-element array. With 3 ads where 2 fail and 1 renders, the counter stops at 2,
        // so no error is sent and one load notice is sent.
        final int total = list.size();
        final int[] failed = {0};
        for(int ii=0;ii<list.size();ii++) {
            TTNativeExpressAd ad = list.get(ii);
            Log.i(this.TAG,"onNativeExpressAdLoad,videoModel=" + ad.getVideoModel() + ", imageMode:" + ad.getImageMode());
            final AdSDKNativeItem item = new AdSDKNativeItem();
            item.setAd(ad);
            item.setAdapter(mAdapter);
            // This express view is a placeholder. onRenderSuccess replaces it with the rendered
            // view.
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
                    // The failure reaches the item's listener only if one is set. The item is
                    // never added; the adapter sends an error notice once every ad has failed.
                    if(item.getListener()!=null)item.getListener().onAdError(1,"renderfail.");
                    failed[0]++;
                    if(failed[0]==total)notifyAdError();
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    item.setAdView(view);
                    // The rendered height comes as a float and is rounded, so 250.6 becomes 251.
                    item.setHeight(Math.round(height));
                    addAdItems(item);
                    // Each successful render sends its own load notice. Listeners may therefore
                    // see several notices for one loadAd.
                    notifyAdLoad();
                }
            });

            // The video callbacks only log; none of them reaches the framework listener.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    Log.i(TAG,"onNativeExpressAdLoad,onVideoLoad");
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    Log.i(TAG,"onNativeExpressAdLoad,onVideoError");
                }

                @Override
                public void onVideoAdStartPlay() {
                    Log.i(TAG,"onNativeExpressAdLoad,onVideoAdStartPlay");
                }

                @Override
                public void onVideoAdPaused() {
                    Log.i(TAG,"onNativeExpressAdLoad,onVideoLoad");
                }

                @Override
                public void onVideoAdContinuePlay() {
                    Log.i(TAG,"onNativeExpressAdLoad,onVideoAdContinuePlay");
                }


                @Override
                public void onVideoAdComplete() {
                    Log.i(TAG,"onNativeExpressAdLoad,onVideoAdComplete");
                }

                @Override
                public void onClickRetry() {
                    Log.i(TAG,"onNativeExpressAdLoad,onClickRetry");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }
            });
            ad.setCanInterruptVideoPlay(false);//是否允许用户控制播放过程
            // render is called after both listeners are attached, so its result always arrives
            // through onRenderSuccess or onRenderFail above.
            ad.render();
        }
    }
}
