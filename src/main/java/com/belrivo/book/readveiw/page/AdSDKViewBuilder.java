/*
 * Creates the ad block for a view type, using the activity and views supplied once at
 * construction.
 */
package com.belrivo.book.readveiw.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdSDKViewBuilder {
    protected View mPageView;
    protected Activity mActivity;
    protected ViewGroup mContainerView;

    public AdSDKViewBuilder(Activity activity, ViewGroup containerView, View pageView) {
        this.mContainerView = containerView;
        this.mPageView = pageView;
        this.mActivity = activity;
    }

    /**
     * CENTER and FULL both give the center native layout. NONE, TOPMENU and any unknown type give
     * a plain AdSDKView, which draws nothing and has height 0.
     */
    public AdSDKView build(int type){
        AdSDKView adSDKView = null;
        if(type == AdSDKView.AD_VIEW_TYPE_NATIVE_CENTER){
            adSDKView = new AdSDKNativeViewCenter(mActivity, mContainerView, mPageView);
        }else if(type == AdSDKView.AD_VIEW_TYPE_NATIVE_BANNER) {
            adSDKView = new AdSDKNativeViewBanner(mActivity, mContainerView, mPageView);
        }else if(type == AdSDKView.AD_VIEW_TYPE_NATIVE_FULL){
            adSDKView = new AdSDKNativeViewCenter(mActivity, mContainerView, mPageView);
        }else{
            adSDKView = new AdSDKView(mActivity, mContainerView, mPageView);
        }
        return adSDKView;
    }

    //根据type获取对应广告类型的高度
    public int getAdHeight(int type, int canvasWidth){
        // Builds a fresh view just to ask its height, so no existing view's drawing state is
        // touched.
        return build(type).getHeight(canvasWidth);
    }
}
