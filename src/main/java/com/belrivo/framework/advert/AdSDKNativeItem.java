/*
 * Data holder for one native ad: the sdk's own ad object, the text, image and size values shown to
 * the user, the views it is bound to, and links to the adapter that made it and the listener for
 * user actions. It only stores values; nothing here loads, renders or reports the ad, and every
 * setter simply replaces the field.
 */
package com.belrivo.framework.advert;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;

/**
 * 原生广告条目：平台广告对象、展示用的文字图片和视图，以及产生它的adapter
 */
public class AdSDKNativeItem {
    /**
     * Typed as Object so any sdk's ad class fits; code that uses it must cast it to that sdk's
     * type.
     */
    private Object ad;
    private String id;
    private String title;
    private String description;
    private String imgUrl;
    private String logoUrl;
    private Bitmap bitmap;
    private int icon;
    /**
     * The int fields read 0 until they are set.
     */
    private int height;
    private int disableTrigger;
    private int intervalSeconds;

    /**
     * The view fields are stored references only; setting one does not attach or bind anything.
     */
    private View adView;
    private FrameLayout adMediaLayout;
    private ImageView adImageView;
    /**
     * Kept on the item so code that receives only the item can still reach the adapter that
     * produced it.
     */
    private AdSDKNativeAdapter adapter;
    /**
     * Stored only; nothing in this class invokes it.
     */
    private AdSDKNativeActionListener listener;

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDisableTrigger() {
        return disableTrigger;
    }

    public void setDisableTrigger(int disableTrigger) {
        this.disableTrigger = disableTrigger;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public FrameLayout getAdMediaLayout() {
        return adMediaLayout;
    }

    public void setAdMediaLayout(FrameLayout adMediaLayout) {
        this.adMediaLayout = adMediaLayout;
    }

    public ImageView getAdImageView() {
        return adImageView;
    }

    public void setAdImageView(ImageView adImageView) {
        this.adImageView = adImageView;
    }

    public AdSDKNativeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AdSDKNativeAdapter adapter) {
        this.adapter = adapter;
    }

    public AdSDKNativeActionListener getListener() {
        return listener;
    }

    public void setListener(AdSDKNativeActionListener listener) {
        this.listener = listener;
    }
}
