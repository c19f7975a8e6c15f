/*
 * Fetches Tencent unified native ads and turns them into AdSDKNativeItem objects for the shared
 * native adapter. The constructor checks permissions, creates the NativeUnifiedAD with this object
 * as its load listener, and asks for five ads at once. onADLoaded wraps each returned ad, passes
 * it to addAdItems and then calls notifyAdLoad, while an empty list or onNoAD calls notifyNoAd.
 * exposuredAd later binds one stored item to a view and forwards exposure, click and error events
 * to the caller's action listener.
 */
package com.belrivo.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrivo.advert.AdSDKNativeItem;
import com.belrivo.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.book.util.LoginUtil.LoginUtil;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdSDKNativeAdapterTecent extends AdSDKNativeAdapter implements NativeADUnifiedListener {
    private final static String TAG = "AdSDKNativeTecent";

    private NativeUnifiedAD nativeAD = null;
    public AdSDKNativeAdapterTecent(Activity activity, String appId, String placeId) {
        super(activity, appId, placeId);

        // If the permission check fails, nativeAD stays null and no request is made.
        if (!checkAndRequestPermission(activity)) {
            return;
        }
        if (null == nativeAD) {
            nativeAD = new NativeUnifiedAD(mActivity, appId, placeId, this);
        }
        // The first batch of five ads is requested as soon as the adapter is built.
        loadAd(5);
    }

    @Override
    protected void loadAd(int loadNum) {
        // The SDK is asked for loadNum ads.
        nativeAD.loadData(loadNum);
    }

    @Override
    public void exposuredAd(ViewGroup container, View clickView, final AdSDKNativeItem ad, final AdSDKNativeActionListener action) {
        // An item with no SDK ad inside it is ignored without calling the action listener.
        if (ad == null) {
            return;
        }
        if (ad.getAd() == null) {
            return;
        }
        // The item must hold a NativeUnifiedADData, as onADLoaded stores, and the container must
        // be a NativeAdContainer, or these casts throw ClassCastException.
        NativeUnifiedADData adData = (NativeUnifiedADData)ad.getAd();
        // Only clickView is registered as clickable for the ad.
        List<View> clickAbleViews = new ArrayList<View>();
        clickAbleViews.add(clickView);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(0, 0);
        adData.bindAdToView(mActivity,(NativeAdContainer) container, fl, clickAbleViews);
        // Each event reports the same item to action; with a null action the events are only
        // logged.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "广告曝光");
                if (null != action) {
                    action.onADPresent(ad);
                }
            }

            @Override
            public void onADClicked() {
                Log.d(TAG, "广告被点击");
                if (null != action) {
                    action.onAdClick(ad);
                }
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG,
                        "错误回调" + " error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
                if (null != action) {
                    action.onAdError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "广告状态变化");
            }

        });
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) {
        // An empty batch adds nothing and reports no ad.
        if (adList.size() <= 0) {
            notifyNoAd();
            return;
        }
        for (int i = 0; i < adList.size(); ++i) {
            AdSDKNativeItem item = new AdSDKNativeItem();
            item.setAd(adList.get(i));
            item.setImgUrl(adList.get(i).getImgUrl());
            item.setTitle(adList.get(i).getTitle());
            item.setDescription(adList.get(i).getDesc());
            item.setAdapter(mAdapter);
            // The disable-trigger value comes from the ad param AdDisTrigger_1, default "1"; a
            // non-numeric value makes Integer.valueOf throw and stops the loop before
            // notifyAdLoad.
            item.setDisableTrigger(Integer.valueOf(LoginUtil.getInstance().getAdParams("AdDisTrigger_1", "1")));
            addAdItems(item);
        }
        notifyAdLoad();
        return;
    }

    @Override
    public void onNoAD(AdError error) {
        // Listeners are notified before the error is logged.
        notifyNoAd();
        Log.e(TAG, String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
    }
}
