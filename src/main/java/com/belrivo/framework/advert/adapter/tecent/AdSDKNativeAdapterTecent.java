/*
 * Loads self-rendered native ads from the ad SDK and binds them to the host's own views. The
 * constructor creates a NativeUnifiedAD with this class as its load listener and asks for three
 * ads. onADLoaded wraps each returned ad in an AdSDKNativeItem, builds its view through the base
 * class and adds it, then sends one load notice; onNoAD or an empty list sends a no-ad notice
 * instead. When the host shows an item, exposuredAd binds the ad to the container, registers the
 * clickable view, forwards exposure, click and error events to the action listener and switches
 * between video and image display.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdSDKNativeAdapterTecent extends AdSDKNativeAdapter implements NativeADUnifiedListener {

    private static final String TAG = "AdSDKNativeTecent";
    private NativeUnifiedAD nativeAD = null;

    /**
     * Loading starts inside the constructor, so the activity and placement set by the base
     * constructor must already be in place when initAdapter runs.
     */
    public AdSDKNativeAdapterTecent(Activity activity, AdSDKPlacement placement) {
        super(activity, placement);
        initAdapter(placement.getSdkappid(), placement.getSdkplacementid());
    }

    /**
     * Download confirmation follows the SDK default, video ads are requested as autoplay, and the
     * SDK renders the video container; the first request asks for three ads.
     */
    private void initAdapter(String appId, String posId) {
        nativeAD = new NativeUnifiedAD(mActivity, posId, this);
        nativeAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        nativeAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        nativeAD.setVideoADContainerRender(VideoOption.VideoADContainerRender.SDK);
        loadAd(3);
    }

    @Override
    protected void loadAd(int amount) {
        nativeAD.loadData(amount);
    }

    @Override
    public void exposuredAd(final ViewGroup container,View view,final AdSDKNativeItem result,final AdSDKNativeActionListener listener) {
        // An item with no SDK ad is ignored, so nothing is bound and the listener hears nothing.
        if(result == null || result.getAd() == null) {
            return;
        }
        // The cast holds because onADLoaded stores a NativeUnifiedADData as each item's ad; the
        // container must also be a NativeAdContainer for the bind below.
        final NativeUnifiedADData nativeAd = (NativeUnifiedADData)result.getAd();
        // Only the one view the host passes in is registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(view);

        FrameLayout.LayoutParams orginalParams = new FrameLayout.LayoutParams(0, 0);

        nativeAd.bindAdToView(mActivity, (NativeAdContainer)container, orginalParams, clickableViews);

        // Every event is forwarded together with the same item, so the host can tell which ad
        // fired; status changes are only logged.
        nativeAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "广告[" + nativeAd.getTitle() + "]曝光,isApp=" + nativeAd.isAppAd());
                if(listener!=null) {
                    listener.onADPresent(result);
                }
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "广告被点击");
                if(listener!=null) {
                    listener.onAdClick(result);
                }
            }

            @Override
            public void onADError(AdError adError) {
                Log.d(TAG, "错误回调 error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                if(listener!=null) {
                    listener.onAdError(adError.getErrorCode(),adError.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "广告状态变化");
            }
        });

        // pattern type 2 is a native video ad
        if (nativeAd.getAdPatternType() == 2&&result.getAdMediaLayout()!=null) {
            // For a video ad that has a media layout, the media layout is shown and the image is
            // hidden; the layout must be a MediaView for bindMediaView.
            result.getAdMediaLayout().setVisibility(View.VISIBLE);
            result.getAdImageView().setVisibility(View.GONE);

            // Video plays muted and plays automatically only on Wi-Fi; the media callbacks below
            // only log, and none of them reaches the action listener.
            nativeAd.bindMediaView((MediaView)result.getAdMediaLayout(), new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    Log.d(TAG,"onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG,"onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG,"onVideoReady: ");
                }

                @Override
                public void onVideoLoaded(int i) {
                    Log.d(TAG,"onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG,"onVideoStart: ");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG,"onVideoClicked: ");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG,"onVideoPause: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG,"onVideoStop: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG,"onVideoResume: ");
                }

                @Override
                public void onVideoError(AdError adError) {
                    Log.d(TAG,"onVideoError: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG,"onVideoCompleted: ");
                }
            });
        } else {
            // Any other pattern, and a video ad without a media layout, falls back to the image
            // view, with the media layout hidden if there is one.
            if(result.getAdMediaLayout()!=null) {
                result.getAdMediaLayout().setVisibility(View.GONE);
            }
            result.getAdImageView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // An empty batch is reported as no ad.
        if(list.size()<=0) {
            this.notifyNoAd();
            return;
        }
        // Each item's fields and adapter are filled before createAdView receives it. All items in
        // the batch are added before a single notifyAdLoad, so listeners see the whole batch at
        // once.
        for(int i=0;i<list.size();i++) {
            AdSDKNativeItem item = new AdSDKNativeItem();
            item.setAd(list.get(i));
            item.setImgUrl(list.get(i).getImgUrl());
            item.setTitle(list.get(i).getTitle());
            item.setDescription(list.get(i).getDesc());
            item.setLogoUrl(list.get(i).getIconUrl());
            item.setAdapter(mAdapter);
            item.setDisableTrigger(0);
            item.setAdView(createAdView(item));
            this.addAdItems(item);
        }
        this.notifyAdLoad();
    }

    @Override
    public void onNoAD(AdError adError) {
        this.notifyNoAd();
        Log.e(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }
}
