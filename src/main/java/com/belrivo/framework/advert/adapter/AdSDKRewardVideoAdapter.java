/*
 * Abstract reward-video adapter. Subclasses implement createAd, which receives the activity, an
 * extra map, the app and placement ids, a custom string and a result listener; the ids come in as
 * arguments rather than through getAppId and getPlaceId.
 */
package com.belrivo.framework.advert.adapter;

import android.app.Activity;

import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.Map;

/**
 * 激励视频广告adapter基类
 */
public abstract class AdSDKRewardVideoAdapter extends AdSDKAdapter{
    public AdSDKRewardVideoAdapter(AdSDKPlacement placement){
        super(placement);
    }
    public abstract void createAd(Activity activity, Map<String, Object> extra, String sdkAppid,
                                  String sdkPlacementId, String custom, AdSDKRewardListener listener);
}
