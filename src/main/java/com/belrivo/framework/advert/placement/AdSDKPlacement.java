/*
 * Holds one ad placement's settings as a serializable bean. It carries the ad type string that
 * AdSDKProvider.build dispatches on and the placement id that keys handlers in AdSDKProvider. It
 * also holds the app type, SDK app id, placement type, scale and ratio. The constant groups list
 * the accepted ad type strings, placement type codes and view sizes.
 */
package com.belrivo.framework.advert.placement;

import java.io.Serializable;

public class AdSDKPlacement implements Serializable {
    /**
     * Matched with case-sensitive equals in AdSDKProvider.build. XSCREEN has no branch there, so
     * build returns null for it.
     */
    public static final String SDK_AD_TYPE_NATIVE = "native";
    public static final String SDK_AD_TYPE_NATIVE_EXPRESS = "express";
    public static final String SDK_AD_TYPE_NATIVE_EXPRESS_DRAW = "expressDraw";
    public static final String SDK_AD_TYPE_SPLASH = "splash";
    public static final String SDK_AD_TYPE_BANNER = "banner";
    public static final String SDK_AD_TYPE_AWARD = "award";
    public static final String SDK_AD_TYPE_XSCREEN = "xscreen";

    /**
     * Placement type codes are strings, not ints, so they must be compared as strings against
     * placementtype.
     */
    public static final String SDK_PLACEMENT_TYPE_SPLASH = "1"; //启动屏
    public static final String SDK_PLACEMENT_TYPE_READ_PAGE_CENTER = "4";   //阅读页面中部，推荐链接
    public static final String SDK_PLACEMENT_TYPE_AWARD = "5";  //激励视频
    public static final String SDK_PLACEMENT_TYPE_INFO = "6";  //资讯信息流
    public static final String SDK_PLACEMENT_TYPE_READ_PAGE_BANNER = "8"; //阅读页面底部推荐，图文广告
    public static final String SDK_PLACEMENT_TYPE_READ_PAGE_SEPARATE = "9"; //阅读页面分隔，文本广告
    public static final String SDK_PLACEMENT_TYPE_NATIVE_SPLASH = "11"; //开屏页面，动态采集广告
    public static final String SDK_PLACEMENT_TYPE_BANNER_BOUTIQUE = "21";   //精品推荐
    public static final String SDK_PLACEMENT_TYPE_BANNER_RACK = "22";   //本地排行
    public static final String SDK_PLACEMENT_TYPE_NATIVE_LIST = "41";    //最近阅读
    public static final String SDK_PLACEMENT_TYPE_NATIVE_QUIT_ALERT = "42"; //退出阅读弹框
    public static final String SDK_PLACEMENT_TYPE_NATIVE_HOME_POPUP = "43"; //首页弹框
    public static final String SDK_PLACEMENT_TYPE_NATIVE_INVITE_POPUP = "45"; //是否接受验证码弹框


    /**
     * View size constants, which nothing in this class reads.
     */
    public static final int SDK_PLACEMENT_SIZE_VIEW_BANNER = 140;
    public static final int SDK_PLACEMENT_SIZE_VIEW_FULL  = 480;
    public static final int SDK_PLACEMENT_SIZE_VIEW_CENTER = 360;

    protected String adtype;
    protected int apptype;
    protected String sdkappid;
    protected String placementtype;
    /**
     * Key for AdSDKProvider's handler map, so placements that share this id also share one
     * handler.
     */
    protected String sdkplacementid;

    protected String scale;
    /**
     * A plain int with no range check here. If passed to AdSDKPlacementPolicy.addPlacementHandler,
     * a negative value counts as its absolute value.
     */
    protected int ratio;

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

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
