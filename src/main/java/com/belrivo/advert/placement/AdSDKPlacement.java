/*
 * Holds the data for one ad placement: the SDK and app it belongs to, its SDK placement id and its
 * placement type code.
 */
package com.belrivo.advert.placement;

public class AdSDKPlacement {

    /**
     * Type codes are strings, so callers compare them with equals, as AdSDKPlacementPolicy does
     * for the info type.
     */
    public static final String SDK_PLACEMENT_TYPE_SPLASH = "1";         //启动广告
    public static final String SDK_PLACEMENT_TYPE_BANNER = "2";         //广告条
    public static final String SDK_PLACEMENT_TYPE_XSCREEN = "3";       //插屏广告
    public static final String SDK_PLACEMENT_TYPE_NATIVE = "4";         //原生广告
    public static final String SDK_PLACEMENT_TYPE_AWARD = "5";          //激励视频广告
    public static final String SDK_PLACEMENT_TYPE_INFO = "6";           //资讯
    public static final String SDK_PLACEMENT_TYPE_VIDEO = "7";           //视频
    public static final String SDK_PLACEMENT_TYPE_BANNER_BOUTIQUE = "21";           //精品页面广告条
    public static final String SDK_PLACEMENT_TYPE_BANNER_RACK = "22";           //书架页面广告条
    public static final String SDK_PLACEMENT_TYPE_NATIVE_BANNER = "41";           //图文合一原生

    /**
     * Passed as the SDK name when AdSDKPlacementHandler builds an adapter.
     */
    protected int apptype;
    protected String sdkappid;
    /**
     * AdSDKProvider uses this as the key that keeps one handler per placement.
     */
    protected String sdkplacementid;
    /**
     * Holds one of the SDK_PLACEMENT_TYPE_ codes. AdSDKPlacementPolicy rewrites the info code to
     * the native code.
     */
    protected String placementtype;

    public int getApptype() {
        return apptype;
    }

    public void setApptype(int apptype) {
        this.apptype = apptype;
    }

    public String getSdkappid() {
        return sdkappid;
    }

    public void setSdkappid(String sdkappid) {
        this.sdkappid = sdkappid;
    }

    public String getPlacementtype() {
        return placementtype;
    }

    public void setPlacementtype(String placementtype) {
        this.placementtype = placementtype;
    }

    public String getSdkplacementid() {
        return sdkplacementid;
    }

    public void setSdkplacementid(String sdkplacementid) {
        this.sdkplacementid = sdkplacementid;
    }
}
