package com.belrivo.advert.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.advert.AdSDKNativeItem;
import com.belrivo.book.util.GlideUtils.GlideLoadBitmapCallback;
import com.belrivo.book.util.GlideUtils.GlideLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a first-in-first-out queue of loaded native ad items and another of waiting listeners.
 * getAd hands out an item at once or queues the listener, and it calls loadAd when few items
 * remain. Subclasses load ads and enqueue each one with addAdItems. They then call notifyAdLoad to
 * pair items with waiting listeners, or notifyNoAd or notifyAdError to release every waiting
 * listener.
 */
public abstract class AdSDKNativeAdapter extends AdSDKAdapter {
    private List<AdSDKNativeListener> mListeners = new ArrayList<>();
    private List<AdSDKNativeItem> mAdItems = new ArrayList<>();
    protected Activity mActivity;
    protected AdSDKNativeAdapter mAdapter = null;

    public AdSDKNativeAdapter(Activity activity, String appId, String placeId) {
        super(appId, placeId);
        mActivity = activity;
        mAdapter = this;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Each call consumes at most one item, and the listener is called either now or later by one
     * of the notify methods.
     */
    public void getAd(AdSDKNativeListener adListener) {
        final AdSDKNativeItem adItem = getAdItem();
        if(adItem != null) {
            adListener.onADLoaded(adItem);
        } else {
            addListener(adListener);
        }
        // Refills early. For example, with 2 queued items, one is handed out and 1 remains, so
        // loadAd(5) runs; with none queued, it runs too.
        if(getAdCount() <= 1)
            loadAd(5);
    }

    abstract protected void loadAd(int count);

    protected synchronized AdSDKNativeListener getListener() {
        AdSDKNativeListener adSDKNativeListener = null;
        if(mListeners.size() > 0) {
            adSDKNativeListener = mListeners.get(0);
            mListeners.remove(0);
        }
        return adSDKNativeListener;
    }
    protected synchronized void addListener(AdSDKNativeListener adListener) {
        mListeners.add(adListener);
    }
    abstract public void exposuredAd(ViewGroup container, View closeView, AdSDKNativeItem adSDKNativeItem,
                    AdSDKNativeActionListener callback);

    protected synchronized AdSDKNativeItem getAdItem() {
        AdSDKNativeItem adSDKNativeItem = null;
        if(mAdItems.size() > 0) {
            adSDKNativeItem = mAdItems.get(0);
            mAdItems.remove(0);
        }
        return adSDKNativeItem;
    }

    /**
     * The item is queued before its 640x360 bitmap arrives, so a listener may receive it before
     * setBitmap has been called.
     */
    protected synchronized void addAdItems(final AdSDKNativeItem adSDKNativeItem) {
        mAdItems.add(adSDKNativeItem);
        GlideLoaderUtils.getBitmap(mActivity, adSDKNativeItem.getImgUrl() , 640, 360,
                new GlideLoadBitmapCallback() {
                    @Override
                    public void onBitmapCallback(Bitmap bitmap) {
                        adSDKNativeItem.setBitmap(bitmap);
                    }
        });
    }

    protected int getAdCount() {
        return mAdItems.size();
    }
    protected int getListenerCount() { return mListeners.size(); }

    protected void notifyAdLoad() {
        // Stops when either queue empties. With 3 items and 1 listener, one item is delivered and
        // 2 stay queued for later getAd calls.
        while(getAdCount() > 0 && getListenerCount() > 0) {
            AdSDKNativeItem adSDKNativeItem = getAdItem();
            if(adSDKNativeItem != null) {
                AdSDKNativeListener adSDKNativeListener = getListener();
                if(adSDKNativeListener != null)
                    adSDKNativeListener.onADLoaded(adSDKNativeItem);
            }
        }
    }
    protected void notifyNoAd() {
        // Empties the whole listener queue and leaves any queued items in place.
        while(getListenerCount() > 0) {
            AdSDKNativeListener adSDKNativeListener = getListener();
            if(adSDKNativeListener != null)
                adSDKNativeListener.onNoAD();
        }
    }
    protected void notifyAdError() {
        while(getListenerCount() > 0) {
            AdSDKNativeListener adSDKNativeListener = getListener();
            if(adSDKNativeListener != null)
                adSDKNativeListener.onADError();
        }
    }
}
