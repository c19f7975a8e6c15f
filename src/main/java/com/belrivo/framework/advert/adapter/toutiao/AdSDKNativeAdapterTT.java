/*
 * Loads Toutiao feed ads and turns them into AdSDKNativeItem objects for the framework's native
 * adapter. The constructor gets a TTAdNative from TTAdManagerHolder. loadAd sends an AdSlot
 * request with this object as the FeedAdListener. onFeedAdLoad builds an item for each ad that has
 * images, adds it, and sends a single notifyAdLoad for the batch, while onError sends
 * notifyAdError. When an item is shown, exposuredAd binds its views to the SDK for click and show
 * events and switches between the video layout and the image view.
 */
package com.belrivo.framework.advert.adapter.toutiao;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.example.wm_framework.R;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.List;

public class AdSDKNativeAdapterTT extends AdSDKNativeAdapter implements TTAdNative.FeedAdListener {
    private final static String TAG =AdSDKNativeAdapterTT.class.getName();

    private TTAdNative mTTAdNative=null;

    public AdSDKNativeAdapterTT(Activity activity, AdSDKPlacement placement) {
        super(activity, placement);
        try {
            // If this throws, mTTAdNative stays null. loadAd then reports an error at once.
            mTTAdNative = TTAdManagerHolder.get(activity, mPlacement.getSdkappid()).createAdNative(activity);
        }
        catch (Exception ex){
            Log.e(TAG,"ex="+ex);
        }
    }

    @Override
    protected void loadAd(final int adcount){
        //没有以下前置条件则无法获取广告。
        if(mTTAdNative==null){
            notifyAdError();
            return;
        }

        // The image size defaults to 640x320. A "full" scale placement asks for 270x480 instead.
        int floatWidthlowerLimit =640;
        int floatHeightHlowerLimit =320;
        if(mPlacement.getScale().equals("full")){
            floatWidthlowerLimit =270;
            floatHeightHlowerLimit =480;
        }
        AdSlot adSlot;
        AdSlot.Builder builder=new AdSlot.Builder()
                .setCodeId(mPlacement.getSdkplacementid())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(floatWidthlowerLimit, floatHeightHlowerLimit)
                .setAdCount(Math.min(adcount, 3)) //最多3条
                ;
        adSlot=builder.build();
        mTTAdNative.loadFeedAd(adSlot, this);
    }

    @Override
    public void exposuredAd(ViewGroup group, View view, AdSDKNativeItem item, AdSDKNativeActionListener listener) {
        // The cast holds because onFeedAdLoad stores only TTFeedAd objects from the SDK list in
        // item.setAd.
        TTFeedAd ad=(TTFeedAd)item.getAd();
        // The listener is stored on the item rather than captured. The callbacks below read
        // item.getListener() when each event happens.
        item.setListener(listener);
        ad.registerViewForInteraction(group, view, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "被点击");
                }
                if(item.getListener()!=null)item.getListener().onAdClick(item);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
                }

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告[" + ad.getTitle() + "]展示,isApp=" + ad.getInteractionType());
                }
                if(item.getListener()!=null)item.getListener().onADPresent(item);
            }
        });
        // The video path needs all three conditions: video image mode, a non-null SDK ad view and
        // a media layout. If any of them is missing, the static image is shown and the media
        // layout, if present, is hidden.
        if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO && ad.getAdView() != null&&item.getAdMediaLayout()!=null) {
            //视频广告
            item.getAdImageView().setVisibility(View.GONE);
            item.getAdMediaLayout().setVisibility(View.VISIBLE);
            // The layout is cleared before the SDK view is added, so a reused layout never holds
            // an older ad's video view.
            item.getAdMediaLayout().removeAllViews();
            item.getAdMediaLayout().addView(ad.getAdView());
        } else {
            item.getAdImageView().setVisibility(View.VISIBLE);
            if (null != item.getAdMediaLayout()) {
                item.getAdMediaLayout().setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onError(int code, String message) {
        notifyAdError();
        Log.e(this.TAG,String.format("onADError, error code: %d, error msg: %s", code, message));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // An empty result is reported as no ad, not as an error.
        if(list.size()<=0){
            notifyNoAd();
            return;
        }
        boolean added = false;
        for (int ii = 0; ii < list.size(); ii++) {
            TTNativeAd ad = list.get(ii);
            // Ads with no image are skipped. If every ad was skipped, notifyNoAd fires instead of
            // notifyAdLoad.
            if (ad.getImageList().size() > 0) {
                Log.d(TAG, "img.size=" + ad.getImageList().size() + ",h=" + ad.getImageList().get(0).getHeight() + ",w=" + ad.getImageList().get(0).getWidth());
                AdSDKNativeItem item=new AdSDKNativeItem();
                item.setAd(ad);
                item.setImgUrl(ad.getImageList().get(0).getImageUrl());
                item.setTitle(ad.getTitle());
                item.setDescription(ad.getDescription());
                // The title, description, image URL and icon URL are copied onto the item before
                // createAdView runs, and the resulting view is stored back on the same item.
                item.setLogoUrl(ad.getIcon().getImageUrl());
                item.setAdapter(mAdapter);
                item.setIcon(R.drawable.tt_ad_logo_small);
                item.setDisableTrigger(0);
                View view = createAdView(item);
                item.setAdView(view);
                addAdItems(item);
                added = true;
            }
        }
        if (!added) {
            notifyNoAd();
            return;
        }
        // notifyAdLoad is sent once, after every usable ad has been added.
        notifyAdLoad();
    }
}
