/*
 * Holds the ad block currently placed on a page, and every access goes through the loader's lock.
 */
package com.belrivo.book.readveiw.page;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.belrivo.framework.advert.adapter.AdSDKRewardListener;

public class AdSDKViewLoader {
    protected AdSDKView mAdView = null;

    public synchronized AdSDKView getView() {
        return mAdView;
    }

    public synchronized void setView(AdSDKView adView) {
        mAdView = adView;
    }

    public synchronized void clearView(){
        if(mAdView != null){
            mAdView.clearView();
        }
    }

    public synchronized RectF drawView(Canvas canvas, int canvasWidth, int canvasHeight, float top, AdSDKRewardListener adSDKRewardListener, String bookId){
        if(mAdView == null){
            // With no view set, nothing is drawn and a zero-height rectangle at top is returned
            // instead of null.
            return new RectF(0, top, canvasWidth, top);
        }else{
            return mAdView.drawView(canvas, canvasWidth, canvasHeight, top, adSDKRewardListener, bookId);
        }
    }
}
