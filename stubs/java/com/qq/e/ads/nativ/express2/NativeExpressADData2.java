// A stand-in for the Tencent ads SDK (com.qq.e) that lets the app run: every ad request answers "no ad".
package com.qq.e.ads.nativ.express2;

import android.view.View;

/** One loaded express ad; this stand-in never loads one. */
public interface NativeExpressADData2 {
    View getAdView();

    int getECPMLevel();

    int getVideoDuration();

    void setAdEventListener(AdEventListener listener);

    void render();
}
