/*
 * Abstract splash adapter. Subclasses implement createAd to show a splash ad in the given
 * container, with a description view and a skip text view also passed in, and report the outcome
 * through AdSDKSplashListener.
 */
package com.belrivo.framework.advert.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivo.framework.advert.placement.AdSDKPlacement;

/**
 * 开屏广告adapter基类
 */
public abstract class AdSDKSplashAdapter extends AdSDKAdapter {

    public AdSDKSplashAdapter(AdSDKPlacement placement){
        super(placement);
    }

    public abstract void createAd(Activity activity,
                          ViewGroup container,
                          View descriptionView,
                          TextView skipText,
                          AdSDKSplashListener listener);
}
