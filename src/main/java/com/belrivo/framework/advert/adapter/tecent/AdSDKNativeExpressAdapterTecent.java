/*
 * Loads template-rendered native express ads from the ad SDK and hands the finished views to the
 * host. The constructor sets a wrap-content width, picks the ad width from the placement's scale,
 * configures video and requests three ads. onADLoaded wraps each returned view in an
 * AdSDKNativeItem, stores the item as the view's tag and starts rendering. onRenderSuccess reads
 * the tag back to add the item and send a load notice, while onRenderFail counts failures against
 * the batch size. Clicks and exposures also find their item through the view tag and go to the
 * action listener that exposuredAd stored on it.
 */
package com.belrivo.framework.advert.adapter.tecent;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdSDKNativeExpressAdapterTecent extends AdSDKNativeAdapter implements NativeExpressAD.NativeExpressADListener {

    private static final String TAG = AdSDKNativeExpressAdapterTecent.class.getName();

    private NativeExpressAD mNativeExpressAD = null;

    private int mBatchSize = 0;

    private int mFailedRenders = 0;

    public AdSDKNativeExpressAdapterTecent(Activity activity, AdSDKPlacement placement) {
        super(activity, placement);
        // The base width field is changed before the first load, so it is already wrap-content
        // when rendered views arrive.
        mLayoutParamsWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        initAdapter(placement.getSdkappid(), placement.getSdkplacementid());
    }

    private void initAdapter(String appId, String posId) {

        // A scale of "full" gives a width of 270 and any other value gives 640; getScale must not
        // be null, since equals is called on it. AUTO_HEIGHT leaves the height to the SDK.
        int adWidth = 270;
        if(!mPlacement.getScale().equals("full")) {
            adWidth = 640;
        }
        mNativeExpressAD = new NativeExpressAD(mActivity, new ADSize(adWidth, ADSize.AUTO_HEIGHT)
                // 消息流中用AUTO_HEIGHT
                , posId, this);
        mNativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        mNativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);// 本次拉回的视频广告，在用户的角度看是否为自动播放的
        loadAd(3);
    }

    @Override
    protected void loadAd(int amount) {
        mNativeExpressAD.loadAD(amount);
    }

    @Override
    public void exposuredAd(final ViewGroup container,View view,final AdSDKNativeItem result,final AdSDKNativeActionListener listener) {
        result.setListener(listener);
        addAdView(container,result.getAdView());
    }

    @Override
    public void onNoAD(AdError adError) {
        this.notifyNoAd();
        Log.e(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // The tag set in onADLoaded links the view back to its item; a view without that tag is
        // ignored.
        AdSDKNativeItem result = (AdSDKNativeItem)nativeExpressADView.getTag();
        if(result == null) {
            return;
        }
        if(result.getListener()!=null) {
            result.getListener().onAdClick(result);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdSDKNativeItem result = (AdSDKNativeItem)nativeExpressADView.getTag();
        if(result == null) {
            return;
        }
        if(result.getListener()!=null) {
            result.getListener().onADPresent(result);
        }
    }

    /**
     * Closing, leaving the app and overlay changes are not forwarded to the host.
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if(list.size()<=0) {
            this.notifyNoAd();
            return;
        }
        // Each view is rendered here, and items join the list only in onRenderSuccess. Render
        // failures are counted, so a batch in which every render fails reports a no-ad.
        mBatchSize = list.size();
        mFailedRenders = 0;
        for(int i=0;i<list.size();i++) {
            AdSDKNativeItem result = new AdSDKNativeItem();
            NativeExpressADView nativeExpressADView = list.get(i);
            result.setAd(nativeExpressADView);
            result.setAdapter(mAdapter);
            result.setDisableTrigger(0);
            result.setAdView(nativeExpressADView);
            // The tag must be set before render, because the render callbacks find the item only
            // through it.
            nativeExpressADView.setTag(result);
            nativeExpressADView.render();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // For example, 3 views with 1 failure reach only 1 of 3 and report nothing here; 3
        // failures reach 3 and report no ad once. Successes are not counted.
        mFailedRenders++;
        if(mFailedRenders == mBatchSize) {
            this.notifyNoAd();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        AdSDKNativeItem result = (AdSDKNativeItem)nativeExpressADView.getTag();
        if(result == null) {
            return;
        }
        result.setAdView(nativeExpressADView);
        // Each successful render adds one item and sends its own notice, so a batch of three can
        // notify three times.
        this.addAdItems(result);
        this.notifyAdLoad();
    }
}
