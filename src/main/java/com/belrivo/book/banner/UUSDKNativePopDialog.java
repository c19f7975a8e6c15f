/*
 * Shows a centered popup that holds a native ad from the home-popup placement, and shows it only
 * after an ad has loaded. show(CollBookBean) checks the home-popup rule through AdverseUtil and
 * requests an ad. In onADLoaded it calls the framework show(), which runs onCreate to inflate the
 * layout and find the ad container, and then inserts the ad view. If no ad or an error comes back,
 * the dialog is dismissed. The close icon also dismisses it.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.adapter.AdSDKNativeListener;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

public class UUSDKNativePopDialog extends Dialog {

    private static final String TAG = UUSDKNativePopDialog.class.getName();
    private NativeAdContainer mAdContainer;
    private Activity mContext;

    private AdSDKNativeAdapter adapter = null;

    /**
     * Only keeps the activity; the views are created in onCreate when the dialog is first shown.
     */
    public UUSDKNativePopDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is removed before setContentView, because later feature requests are
        // rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_banner_layout);
        ImageView closeView = findViewById(R.id.pop_banner_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initLayoutParams();
    }
    private void initLayoutParams(){
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.alpha = 1.0f;
        window.setAttributes(wl);
        // The container is only found here, so it stays null until the dialog has been shown once.
        mAdContainer = findViewById(R.id.lay_ad);

        if(!AdverseUtil.getInstance().isShowNativeHomePopup(null)) return;
    }

    public void show(CollBookBean collBookBean) {
        // The rule is checked with null instead of the given book, so the decision does not depend
        // on the book; the book only supplies the id for uploaded events.
        if(!AdverseUtil.getInstance().isShowNativeHomePopup(null)) return;
        AdSDKNativeAdapter adapter = AdSDKManager.createNativeAd(mContext,AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_HOME_POPUP);
        if(adapter==null) return;
        adapter.getAd(new AdSDKNativeListener() {
            @Override
            public void onADLoaded(AdSDKNativeItem item) {
                // The ad arrives asynchronously; if the activity is already finishing or
                // destroyed, the ad is dropped and the dialog is never shown.
                if(null == mContext || mContext.isDestroyed() || mContext.isFinishing() || mContext==null) {
                    return;
                }
                // show() must run before mAdContainer is used, because it triggers onCreate, which
                // assigns the container in initLayoutParams.
                show();
                Log.i(TAG,"[onADLoaded]: placeid="+item.getAdapter().getPlaceId());
                mAdContainer.setVisibility(View.VISIBLE);
                mAdContainer.removeAllViews();
                mAdContainer.addView(item.getAdView());
                // Show and click events carry the book id when a book was passed, and null
                // otherwise.
                adapter.exposuredAd(mAdContainer,item.getAdView(),item, new AdSDKNativeActionListener() {
                    @Override
                    public void onAdError(int errorCode, String message) {

                    }

                    @Override
                    public void onADPresent(AdSDKNativeItem item) {
                        AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest",item.getAdapter().getAppId(),item.getAdapter().getPlaceId(),collBookBean != null ? collBookBean.getBookid():null);
                    }

                    @Override
                    public void onAdClick(AdSDKNativeItem item) {
                        AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest",item.getAdapter().getAppId(),item.getAdapter().getPlaceId(),collBookBean != null ? collBookBean.getBookid():null);
                    }

                });
            }

            @Override
            public void onNoAD() {
                // On the no-ad and error paths the popup was not shown by this request; dismiss
                // makes sure none stays open.
                dismiss();
            }

            @Override
            public void onADError() {
                dismiss();
            }
        });
    }
}
