/*
 * Base for native-ad adapters that keeps a first-in, first-out queue of loaded items and another
 * of listeners waiting for one. getAd hands out a cached item or queues the caller, then asks
 * loadAd for five more when the cache is low. notifyAdLoad pairs queued items with waiting
 * listeners in arrival order, while notifyNoAd and notifyAdError drain all waiters. createAdView
 * inflates one of five layouts chosen by the placement's scale text and fills it with Glide, and
 * addAdView puts a view into a container.
 */
package com.belrivo.framework.advert.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.wm_framework.R;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告adapter基类，缓存广告条目并按顺序分发给等待的listener
 */
public abstract class AdSDKNativeAdapter extends AdSDKAdapter{
    /**
     * Inflates the ad layouts, serves as the Glide context, and is returned by getActivity.
     */
    protected Activity mActivity;
    /**
     * Listeners still waiting for an item, oldest first; changed only through the synchronized
     * getListener and addListener.
     */
    private List<AdSDKNativeListener> mListeners;
    /**
     * Loaded items not yet handed out, oldest first; changed only through the synchronized
     * getAdItem and addAdItems.
     */
    private List<AdSDKNativeItem> mAdItems;

    /**
     * Set to this same instance in the constructor.
     */
    protected AdSDKNativeAdapter mAdapter = null;
    /**
     * Defaults for the two-argument addAdView: match the parent's width and wrap the content's
     * height.
     */
    protected int mLayoutParamsWidth;
    protected int mLayoutParamsHeight;

    public AdSDKNativeAdapter(Activity activity, AdSDKPlacement placement) {
        super(placement);
        mListeners = new ArrayList<>();
        mAdItems = new ArrayList<>();
        mActivity = activity;

        mAdapter = this;
        mLayoutParamsWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParamsHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Fetches count more items; getAd always asks for 5.
     */
    protected abstract void loadAd(int count);

    public abstract void exposuredAd(ViewGroup parent, final View convertView, AdSDKNativeItem tItem,
                                     AdSDKNativeActionListener adSDKNativeActionListener);//该函数嵌入广告SDK的SDK内实现

    public Activity getActivity(){
        return mActivity;
    }

    /**
     * A cached item is delivered at once on the calling thread; otherwise the listener waits in
     * the queue until one of the notify methods runs.
     */
    public void getAd(AdSDKNativeListener listener) {
        AdSDKNativeItem adItem = getAdItem();

        if(adItem != null) {
            listener.onADLoaded(adItem);
        } else {
            addListener(listener);
        }

        // The refill runs even when an item was just served. With 2 cached, one is taken, 1
        // remains and loadAd(5) starts; with 3 cached, 2 remain and nothing loads.
        if(getAdCount() <= 1) {
            loadAd(5);
        }
    }

    /**
     * Removes and returns the oldest waiting listener, or null when none waits.
     */
    protected synchronized AdSDKNativeListener getListener(){
        AdSDKNativeListener listener = null;
        if(mListeners.size() > 0) {
            listener = mListeners.get(0);
            mListeners.remove(0);
        }
        return listener;
    }
    protected synchronized void addListener(AdSDKNativeListener listener) {
        mListeners.add(listener);
    }
    /**
     * Removes and returns the oldest cached item, or null when the cache is empty.
     */
    protected synchronized AdSDKNativeItem getAdItem(){
        AdSDKNativeItem adItem = null;
        if(mAdItems.size() > 0){
            adItem = mAdItems.get(0);
            mAdItems.remove(0);
        }
        return adItem;
    }
    protected synchronized void addAdItems(AdSDKNativeItem adItem){
        mAdItems.add(adItem);
    }
    /**
     * The scale text is tested by substring in the order center, banner, alert, popup, full. A
     * null or unmatched scale gets the center layout, and "banner_center" also gets center because
     * center is tested first.
     */
    protected View createAdView(AdSDKNativeItem adNativeItem){
        if(mPlacement.getScale() == null || mPlacement.getScale().contains("center")) {
            return createAdViewCenter(adNativeItem);
        } else if(mPlacement.getScale().contains("banner")) {
            return createAdViewBanner(adNativeItem);
        } else if(mPlacement.getScale().contains("alert")) {
            return createAdViewAlert(adNativeItem);
        } else if(mPlacement.getScale().contains("popup")) {
            return createAdViewPopup(adNativeItem);
        } else if(mPlacement.getScale().contains("full")) {
            return createAdViewFull(adNativeItem);
        }
        return createAdViewCenter(adNativeItem);
    }

    /**
     * Fills the image and logo with center crop, automatic disk caching and low priority, sets
     * title and description, and hands the media frame and main image view to the item.
     */
    private View createAdViewBanner(AdSDKNativeItem adNativeItem){
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_ad_native_banner, null);
        ImageView iv_ad_image = (ImageView) view.findViewById(R.id.iv_image);
        ImageView iv_ad_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_ad_title = (TextView) view.findViewById(R.id.tv_ad_title);
        TextView tv_ad_desc = (TextView) view.findViewById(R.id.tv_ad_desc);
        FrameLayout layoutMediaView = (FrameLayout) view.findViewById(R.id.lay_media_view);

        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.LOW);
        Glide.with(mActivity).load(adNativeItem.getImgUrl()).apply(options).into(iv_ad_image);
        Glide.with(mActivity).load(adNativeItem.getLogoUrl()).apply(options).into(iv_ad_icon);
        tv_ad_title.setText(adNativeItem.getTitle());
        tv_ad_desc.setText(adNativeItem.getDescription());

        // A fixed height of 140 is stored on the item; center stores 360, while popup, alert and
        // full set none and leave the item's value as it was.
        adNativeItem.setHeight(140);
        adNativeItem.setAdMediaLayout(layoutMediaView);
        adNativeItem.setAdImageView(iv_ad_image);
        return view;
    }

    /**
     * Loads only the main image, with corners rounded by a 60-pixel radius and without the crop,
     * cache and priority options the other layouts use.
     */
    private View createAdViewPopup(AdSDKNativeItem adNativeItem){
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_ad_native_popup, null);
        ImageView iv_ad_image = (ImageView) view.findViewById(R.id.iv_image);
        FrameLayout layoutMediaView = (FrameLayout) view.findViewById(R.id.lay_media_view);

        Glide.with(mActivity).load(adNativeItem.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(60))).into(iv_ad_image);

        adNativeItem.setAdMediaLayout(layoutMediaView);
        adNativeItem.setAdImageView(iv_ad_image);
        return view;
    }

    /**
     * Shows the main image and description only, with no title or logo.
     */
    private View createAdViewAlert(AdSDKNativeItem adNativeItem){
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_ad_native_alert, null);
        ImageView iv_ad_image = (ImageView) view.findViewById(R.id.iv_image);
        TextView tv_ad_desc = (TextView) view.findViewById(R.id.tv_ad_desc);
        FrameLayout layoutMediaView = (FrameLayout) view.findViewById(R.id.lay_media_view);

        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.LOW);
        Glide.with(mActivity).load(adNativeItem.getImgUrl()).apply(options).into(iv_ad_image);
        tv_ad_desc.setText(adNativeItem.getDescription());

        adNativeItem.setAdMediaLayout(layoutMediaView);
        adNativeItem.setAdImageView(iv_ad_image);
        return view;
    }

    /**
     * Same binding as the banner layout but with the center layout, and stores a height of 360.
     */
    private View createAdViewCenter(AdSDKNativeItem adNativeItem){
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_ad_native_center, null);
        ImageView iv_ad_image = (ImageView) view.findViewById(R.id.iv_image);
        ImageView iv_ad_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_ad_title = (TextView) view.findViewById(R.id.tv_ad_title);
        TextView tv_ad_desc = (TextView) view.findViewById(R.id.tv_ad_desc);
        FrameLayout layoutMediaView = (FrameLayout) view.findViewById(R.id.lay_media_view);

        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.LOW);
        Glide.with(mActivity).load(adNativeItem.getImgUrl()).apply(options).into(iv_ad_image);
        Glide.with(mActivity).load(adNativeItem.getLogoUrl()).apply(options).into(iv_ad_icon);
        tv_ad_title.setText(adNativeItem.getTitle());
        tv_ad_desc.setText(adNativeItem.getDescription());

        adNativeItem.setHeight(360);
        adNativeItem.setAdMediaLayout(layoutMediaView);
        adNativeItem.setAdImageView(iv_ad_image);

        return view;
    }

    /**
     * Binds the main image, and loads the logo URL into the view with id iv_icon.
     */
    private View createAdViewFull(AdSDKNativeItem adNativeItem){
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_ad_native_full, null);
        ImageView iv_ad_image = (ImageView) view.findViewById(R.id.iv_image);
        FrameLayout layoutMediaView = (FrameLayout) view.findViewById(R.id.lay_media_view);
        ImageView close_ad_tip = (ImageView) view.findViewById(R.id.iv_icon);

        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.LOW);
        Glide.with(mActivity).load(adNativeItem.getImgUrl()).apply(options).into(iv_ad_image);
        Glide.with(mActivity).load(adNativeItem.getLogoUrl()).apply(options).into(close_ad_tip);

        adNativeItem.setAdMediaLayout(layoutMediaView);
        adNativeItem.setAdImageView(iv_ad_image);

        return view;
    }

    /**
     * A null view is ignored. Any existing children are removed first, so the container holds only
     * this ad, which is centered with FrameLayout parameters of the given size in pixels or a
     * constant such as MATCH_PARENT.
     */
    public void addAdView(ViewGroup container, View view, int widthPixels,int heightPixels){
        if(view == null){
            return;
        }
        if(container.getChildCount() > 0) {
            container.removeAllViews();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPixels,heightPixels, Gravity.CENTER);
        container.addView(view, layoutParams);
    }
    /**
     * Uses the width and height set in the constructor.
     */
    public void addAdView(ViewGroup container, View view){
        addAdView(container, view,mLayoutParamsWidth,mLayoutParamsHeight);
    }


    /**
     * Compared with 1 in getAd to decide whether to refill.
     */
    protected int getAdCount(){
        return mAdItems.size();
    }

    protected int getListenerCount(){
        return mListeners.size();
    }

    /**
     * Gives the oldest item to the oldest listener until either queue is empty. With 3 items and 2
     * listeners, both listeners are served in order and one item stays cached. Callbacks run on
     * the calling thread.
     */
    protected void notifyAdLoad(){
        while (getAdCount() > 0 && getListenerCount() > 0) {
            AdSDKNativeItem adItem = getAdItem();
            // The counts are read outside the lock, so each removal is checked for null.
            if(adItem != null) {
                AdSDKNativeListener listener = getListener();
                if(listener != null){
                    listener.onADLoaded(adItem);
                }
            }
        }
    }

    /**
     * Takes every waiting listener off the queue and calls onNoAD on each; cached items are
     * untouched, so a listener must call getAd again to wait again.
     */
    protected void notifyNoAd(){
        while (getListenerCount() > 0) {
            AdSDKNativeListener listener = getListener();
            if(listener != null){
                listener.onNoAD();
            }
        }
    }

    /**
     * Same drain as notifyNoAd, but each removed listener gets onADError.
     */
    protected void notifyAdError(){
        while (getListenerCount() > 0) {
            AdSDKNativeListener listener = getListener();
            if(listener != null){
                listener.onADError();
            }
        }
    }
}
