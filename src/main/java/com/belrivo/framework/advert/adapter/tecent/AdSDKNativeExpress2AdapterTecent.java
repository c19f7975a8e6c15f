/*
 * Loads template-rendered native ads through the ad SDK's second express API. The constructor sets
 * a 300 by 300 ad size and video options, then requests three ads. onLoadSuccess wraps each
 * returned ad in an AdSDKNativeItem, attaches an event listener and starts rendering it. Each
 * render that succeeds with a view adds its item and sends its own load notice, while failed
 * renders are counted against the batch size so that a batch in which every render fails reports
 * no ad. exposuredAd only stores the host's action listener on the item, and the event listener
 * reads it there when a click or exposure arrives.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdSDKNativeExpress2AdapterTecent extends AdSDKNativeAdapter implements NativeExpressAD2.AdLoadListener {

    private NativeExpressAD2 mNativeExpressAD2 = null;

    private static final String TAG = AdSDKNativeExpress2AdapterTecent.class.getName();

    /**
     * This field holds the size of the latest batch and mFailedRenders counts how many of its
     * renders failed; onLoadSuccess resets both, so counts from an earlier batch never carry over.
     */
    private int mBatchSize = 0;

    private int mFailedRenders = 0;

    public AdSDKNativeExpress2AdapterTecent(Activity activity, AdSDKPlacement placement) {
        super(activity, placement);
        initAdapter(placement.getSdkappid(), placement.getSdkplacementid());
    }

    private void initAdapter(String appId, String posId) {
        mNativeExpressAD2 = new NativeExpressAD2(mActivity, posId, this);
        // Every ad is requested at a fixed 300 by 300 size.
        mNativeExpressAD2.setAdSize(300, 300);

        VideoOption2.Builder videoOption2Builder = new VideoOption2.Builder();
        videoOption2Builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .setDetailPageMuted(false) // 用户点击全屏播放时为非静音
                .setMaxVideoDuration(0) // 视频的最大时长为0，代表不限制
                .setMinVideoDuration(0); // 视频的最小时长为0，代表不限制
        mNativeExpressAD2.setVideoOption2(videoOption2Builder.build());
        // The first batch of three is requested while the adapter is being constructed.
        loadAd(3);
    }

    @Override
    protected void loadAd(int amount) {
        mNativeExpressAD2.loadAd(amount);
    }

    @Override
    public void exposuredAd(final ViewGroup container,View view,final AdSDKNativeItem result,final AdSDKNativeActionListener listener) {
        // The AdEventListener set in onLoadSuccess passes clicks and exposures to this listener.
        result.setListener(listener);
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> list) {
        if(list.size()<=0) {
            this.notifyNoAd();
            return;
        }
        mBatchSize = list.size();
        mFailedRenders = 0;
        for(int i=0;i<list.size();i++) {
            // ad and item are final so the listener below can capture them, which ties each
            // listener to its own ad.
            final AdSDKNativeItem ad = new AdSDKNativeItem();
            final NativeExpressADData2 item = list.get(i);
            ad.setAd(item);
            ad.setAdapter(mAdapter);
            ad.setDisableTrigger(0);
            // The view is set here before rendering and set again when rendering succeeds, which
            // replaces it with the view the SDK holds at that point.
            ad.setAdView(item.getAdView());
            Log.i(TAG, "renderAd:   eCPM level = " + item.getECPMLevel() + "  Video duration: "
                    + item.getVideoDuration());
            item.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: " + item);
                    // Clicks and exposures that arrive before exposuredAd has stored a listener
                    // are dropped.
                    if(ad.getListener() != null) {
                        ad.getListener().onAdClick(ad);
                    }
                }

                @Override
                public void onExposed() {
                    Log.i(TAG, "onExposed: " + item);
                    if(ad.getListener() != null) {
                        ad.getListener().onADPresent(ad);
                    }
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: " + item);
                    // A render with no view is dropped. Render failures are counted, so a batch in
                    // which every render fails reports a no-ad.
                    if(item.getAdView() != null) {
                        ad.setAdView(item.getAdView());
                        addAdItems(ad);
                        notifyAdLoad();
                    }
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: " + item);
                    // For example, a batch of 3 with 2 failures and 1 success never reaches 3, so
                    // only the success's load notice is sent; 3 failures reach 3 and send
                    // notifyNoAd once.
                    mFailedRenders++;
                    if(mFailedRenders == mBatchSize) {
                        notifyNoAd();
                    }
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed: " + item);
                }
            });
            item.render(); // 调用render方法后sdk才会开始渲染广告
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        this.notifyNoAd();
        Log.e(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }
}
