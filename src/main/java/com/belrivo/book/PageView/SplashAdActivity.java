/*
 * Shows a splash ad from the ad SDK inside a full-screen container and closes itself when the ad
 * is dismissed, when no ad is returned, or when no ad adapter can be created. Display and click
 * events are reported through AdPresent with the adapter's app id and place id. If the SDK's
 * permission request comes back fully granted, the ad is requested again. Otherwise the user is
 * sent to the app's settings page and the screen closes.
 */
package com.belrivo.book.PageView;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.belrivo.book.base.BaseActivity;
import com.belrivo.book.mvp.present.AdPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.adapter.AdSDKAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashAdapter;
import com.belrivo.framework.advert.adapter.AdSDKSplashListener;
import com.belrivo.framework.utils.StatusBarUtil;
import com.galsanex.main.R;

public class SplashAdActivity extends BaseActivity {
    private static final String TAG = "com.belrivo.book.PageView.SplashAdActivity";
    /**
     * Set to true when the ad is clicked.
     */
    private boolean isAdClicked = false; // 记录是否点击广告

    @BindView(R.id.splash_ad_container)
    LinearLayout splashAdContainer;

    /**
     * Holds the adapter returned by createSplashAd. The listener callbacks report nothing while it
     * is null.
     */
    private AdSDKSplashAdapter mAdSDKAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected boolean isNeedFloatView() {
        return false;
    }

    @Override
    protected void initSystemBarTint() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showSplashAd();
    }

    public void showSplashAd() {
        // A null adapter means no ad could be set up, so the screen closes immediately instead of
        // staying blank.
        mAdSDKAdapter = AdSDKManager.createSplashAd(this, splashAdContainer, null, null, splashADListenr);
        if (mAdSDKAdapter == null)
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the ad SDK's permission request code is handled. Other results just go to the
        // superclass.
        if(requestCode == AdSDKAdapter.REQUEST_PERMISSION_RESULT) {
            if(hasAllPermissionsGranted(grantResults)) {
                showSplashAd();
            } else {
                // The toast tells the user the app lacks required permissions and asks them to
                // enable them under "权限".
                Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                        Toast.LENGTH_LONG).show();

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Returns false as soon as any entry is denied. An empty array counts as all granted.
     */
    public static boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    AdSDKSplashListener splashADListenr = new AdSDKSplashListener() {
        @Override
        public void onADPresent() {
            // Events are not reported while no adapter is stored, because the ids come from it.
            if (mAdSDKAdapter == null)
                return;

            AdPresent.UploadAdEvent("UploadSDKAdShowRecordRequest", mAdSDKAdapter.getAppId(), mAdSDKAdapter.getPlaceId(), null);
        }

        @Override
        public void onAdDismissed() {
            // Both dismissal and a missing ad end the splash screen.
            finish();
        }

        @Override
        public void onNoAD() {
            finish();
        }

        @Override
        public void onADClicked() {
            if (mAdSDKAdapter == null)
                return;

            // The click is recorded before reporting it with the same ids as the display event.
            isAdClicked = true;
            AdPresent.UploadAdEvent("UploadSDKAdClickRecordRequest", mAdSDKAdapter.getAppId(), mAdSDKAdapter.getPlaceId(), null);
        }
    };

    @Override
    public String getPageName() {
        return PageName.SPLASH_PAGE.getValue();
    }
}
