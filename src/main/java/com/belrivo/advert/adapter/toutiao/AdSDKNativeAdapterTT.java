/*
 * Loads feed ads from the ByteDance open ad SDK and exposes them as AdSDKNativeItem objects. The
 * constructor gets a TTAdNative from TTAdManagerHolder for the app id and requests permissions.
 * loadAd builds an AdSlot and passes this object as the FeedAdListener. onFeedAdLoad keeps each ad
 * that has at least one image, and onError signals an error. exposuredAd registers the container
 * and click view with the stored TTFeedAd and forwards show and click events to the action
 * listener.
 */
package com.belrivo.advert.adapter.toutiao;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.belrivo.advert.AdSDKNativeItem;
import com.belrivo.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.book.util.LoginUtil.LoginUtil;

import java.util.List;

public class AdSDKNativeAdapterTT extends AdSDKNativeAdapter implements TTAdNative.FeedAdListener{
    private final static String TAG = "AdSDKNativeAdapterTT";

    /**
     * Null when constructor setup failed; loadAd checks it before each request.
     */
    private TTAdNative mTTAdNative;

    public AdSDKNativeAdapterTT(Activity activity, String appId, String placeId) {
        super(activity, appId, placeId);
        // Setup failures are logged and swallowed. mTTAdNative then stays null, and loadAd reports
        // an error at once.
        try {
            mTTAdNative = TTAdManagerHolder.get(appId).createAdNative(activity);
            TTAdManagerHolder.get(appId).requestPermissionIfNecessary(activity);
        } catch (Exception e) {
            Log.e(TAG, "ex=" + e);
        }
    }

    @Override
    protected void loadAd(int loadNum) {
        if (null == mTTAdNative) {
            notifyAdError();
            return;
        }
        // Asks for loadNum feed ads, with images accepted at 640x320, a 2:1 ratio.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPlaceId()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(loadNum)
                .build();
        // Results come back in onFeedAdLoad or onError on this object.
        mTTAdNative.loadFeedAd(adSlot, this);
    }

    @Override
    public void exposuredAd(ViewGroup container, View clickView, final AdSDKNativeItem item, final AdSDKNativeActionListener action) {
        // The item and its ad must be non-null, and the ad must be the TTFeedAd stored by
        // onFeedAdLoad, or this line throws.
        TTFeedAd ad = (TTFeedAd)item.getAd();
        // Plain clicks and creative-button clicks both reach action as onAdClick with the same
        // item.
        ad.registerViewForInteraction(container, clickView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "被点击");
                }
                if (null != action) {
                    action.onAdClick(item);
                }
            }

            // Clicks on the creative button are logged and forwarded to the action listener.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "被"+ "创意按钮被点击");
                }
                if (null != action) {
                    action.onAdClick(item);
                }
            }

            // A shown ad is reported to action as onADPresent with the item, not the SDK ad.
            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "展示");
                }
                if (null != action) {
                    action.onADPresent(item);
                }
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        // The error is signalled before it is logged; the code and message go only to the log.
        notifyAdError();
        Log.e(TAG, String.format("onADError, error code: %d, error msg: %s", code, message));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // An empty batch reports no ad right away.
        if (ads.size() <= 0) {
            notifyNoAd();
            return;
        }
        // Set once any ad passes the image check, and it decides which notification ends the load.
        boolean added = false;
        for (int i = 0; i < ads.size(); ++i) {
            TTNativeAd ad = ads.get(i);
            // Ads without images are skipped. If every ad lacks images, notifyNoAd fires instead
            // of notifyAdLoad.
            if (ad.getImageList().size() > 0) {
                Log.d(TAG, "img.size=" + ad.getImageList().size() + ",h=" + ad.getImageList().get(0).getHeight() + ",w=" + ad.getImageList().get(0).getWidth());
                AdSDKNativeItem item = new AdSDKNativeItem();
                item.setAd(ad);
                // Only the first image's URL is kept; an ad with three images is shown through
                // image 0.
                item.setImgUrl(ad.getImageList().get(0).getImageUrl());
                item.setTitle(ad.getTitle());
                item.setDescription(ad.getDescription());
                item.setAdapter(mAdapter);
                // The disable trigger comes from the ad param AdDisTrigger_2, default "0"; a
                // non-numeric value makes Integer.valueOf throw before notifyAdLoad.
                item.setDisableTrigger(Integer.valueOf(LoginUtil.getInstance().getAdParams("AdDisTrigger_2", "0")));
                addAdItems(item);
                added = true;
            }
        }
        if (!added) {
            notifyNoAd();
            return;
        }
        notifyAdLoad();
    }
}
