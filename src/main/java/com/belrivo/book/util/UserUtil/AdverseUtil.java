/*
 * Decides whether each kind of advertisement may be shown, by combining ad placements held by
 * AdSDKManager with string switches from an ad settings map. The settings map is cached in a
 * singleton and persisted through SharedPreferencesUtil, so it is reloaded lazily after a restart.
 * The reading-page and splash checks first reject during a paid ad-free period or for VIP users,
 * then require a non-empty placement list, then apply a per-placement "0"-means-off switch and a
 * local-book switch. The splash check also keeps a call counter so it fires only every Nth time.
 */
package com.belrivo.book.util.UserUtil;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.framework.advert.AdSDKManager;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached only through getInstance; state lives in the single instance.
 */
public final class AdverseUtil{

    private static AdverseUtil mAdverseUtil;

    /**
     * Every USER_PARAM_NAME key is looked up in the settings map, where the value "0" turns the
     * feature off; the defaults differ per call site.
     */
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_SEPARATE = "AdShowNativeSeparate";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_CENTER = "AdShowNativeCenter";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_CENTER_INTERVAL = "AdShowNativeCenterInterval";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_CENTER_SCALE = "AdShowNativeCenterScale";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_BANNER = "AdShowNativeBanner";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_LIST = "AdShowNativeList";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_LIST_HOME = "AdShowNativeListHome";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_LOCALBOOK = "AdShowNativeLocalBook";

    public static final String USER_PARAM_NAME_AD_NAVIGATOR_BTN = "AdShowNavigatorBtn";
    public static final String USER_PARAM_NAME_AD_AUTOTRIGGER_TIMES = "AdAutoTimes";
    public static final String USER_PARAM_NAME_AD_DISABLETRIGGER_PREFIX = "AdDisTrigger_";

    public static final String USER_PARAM_NAME_AD_NATIVE_VIDEO_FREE_TIME = "AdNativeVideoFreeTime";

    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_TOPMENU = "AdShowNativeTopMenu";

    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_QUITALERT = "AdShowNativeQuitAlert";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_HOME_POPUP = "AdShowNativeHomePopup";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_SPLASH = "AdShowNativeSplash";
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_SPLASH_INTERVAL = "AdShowNativeSplashInterval";
    public static final String USER_PARAM_NAME_AD_SHOW_SPLASH = "AdShowSplash";
    public static final String USER_PARAM_NAME_AD_SHOW_SPLASH_DELAYTIME = "AdShowSplashDelayTime"; // 强广告延迟

    /**
     * Preference key for a long holding seconds since the epoch; until that moment, the page and
     * splash checks return false.
     */
    public static final String AD_FREE_EXPIRED_TIME_KEY = "AD_FREE_EXPIRED_TIME";  //有效期的广告关闭
    /**
     * Null means not yet loaded; the first getAdParams call fills it from preferences, or with an
     * empty map.
     */
    private Map<String, String> mAdSettingParams = null;

    private AdverseUtil() {

    }

    public static AdverseUtil getInstance() {
        if (mAdverseUtil == null) {
            synchronized (AdverseUtil.class) {
                if (mAdverseUtil == null) {
                    mAdverseUtil = new AdverseUtil();
                }
            }
        }
        return mAdverseUtil;
    }

    /**
     * A null map becomes an empty map, so later reads use it instead of reloading; memory and the
     * stored copy are replaced together.
     */
    public void saveAdParams(Map<String, String> adSettingParams) {
        if (adSettingParams == null) {
            adSettingParams = new HashMap<>();
        }
        mAdSettingParams = adSettingParams;

        SharedPreferencesUtil.getInstance().putHexObject("adSettingParams", adSettingParams);
    }

    /**
     * Goes through the string lookup, then parses. For example, a default of 3 looks up with "3";
     * a stored "5" gives 5, and a stored "abc" fails to parse, so 3 is returned.
     */
    public Integer getAdParams(String key, Integer defaultValue) {
        String s = getAdParams(key, defaultValue + "");
        try {
            return Integer.valueOf(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public String getAdParams(String key, String defaultValue) {
        try {
            if (mAdSettingParams == null) {
                // The unchecked cast assumes the stored object is the map written by saveAdParams;
                // a ClassCastException falls to the catch, which returns the default.
                Map<String, String> params = (Map<String, String>) SharedPreferencesUtil.getInstance().getHexObject("adSettingParams");
                mAdSettingParams = params;
                if (params == null) {
                    mAdSettingParams = new HashMap<>();
                }
            }
            String value = mAdSettingParams.get(key);
            // Only a missing key gives the default; a stored empty string is returned as it is.
            if (value == null) return defaultValue;
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Returns the placements for one id, or null for a missing map, a missing or empty list, or
     * any exception, so callers only need a null check.
     */
    public List<AdSDKPlacement> getAdPlacements(String id) {
        try {
            Map<String, List<AdSDKPlacement>> adPlacements = getAdPlacements();
            if (adPlacements == null) {
                return null;
            }

            List<AdSDKPlacement> data = adPlacements.get(id);
            if (data != null && data.size() > 0) {
                return data;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从sdk获取广告位
     *
     * @return
     */
    public Map<String, List<AdSDKPlacement>> getAdPlacements() {
        return AdSDKManager.getAdPlacements();
    }

    /**
     * 保存广告位到sdk
     * @param adPlacements
     */
    public void setAdPlacements(Map<String, List<AdSDKPlacement>> adPlacements) {
        AdSDKManager.setPlacements(BookApplication.getInstance().getApplicationContext(), adPlacements);
    }







    /**
     * True only when the SDK holds at least one placement for the key; getAdPlacements is called
     * up to three times here.
     */
    private boolean isShowAD(String key) {
        if (getAdPlacements() == null || getAdPlacements().get(key) == null || getAdPlacements().get(key).size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the native checks, there is no ad-free or VIP check here. With a splash placement and
     * no stored switch, the default "1" gives true; a stored "0" gives false.
     */
    public boolean isShowSplashAD() {
        if (isShowAD(AdSDKPlacement.SDK_PLACEMENT_TYPE_SPLASH)) {
            String adParams = getAdParams(USER_PARAM_NAME_AD_SHOW_SPLASH, "1");
            if (StringUtils.isEmpty(adParams) == false) {
                if (adParams.equals("0")) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts the splash checks that pass the switch, so the interval in isShowNativeSpash can be
     * applied; it is held in memory only.
     */
    private int mNativeSplashAdTimes = 0;

    public synchronized boolean isShowNativePage(String id, CollBookBean book) {
        Long expiredTime = SharedPreferencesUtil.getInstance().getLong(AD_FREE_EXPIRED_TIME_KEY);
        // Both sides are in seconds; for example, a stored 1000 with a current time of 999 s still
        // counts as inside the ad-free period.
        if (expiredTime != null && (System.currentTimeMillis() / 1000L < expiredTime)) {
            return false;
        }
        if (LoginUtil.getInstance().isVip()) {  //VIP用户的广告关闭
            return false;
        }

        if (isShowAD(id)) {

            // The separate-block switch defaults to "0", so it stays off until the settings turn
            // it on; the center and banner switches default to "1". Other ids skip the switches.
            if (id.equals(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_SEPARATE)) {  //上下块原生广告
                String adParams = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_SEPARATE, "0");
                if (StringUtils.isEmpty(adParams) == false) {
                    if (adParams.equals("0")) {
                        return false;
                    }
                }
            } else if (id.equals(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_CENTER)) { //阅读页原生广告
                String adParams = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_CENTER, "1");
                if (StringUtils.isEmpty(adParams) == false) {
                    if (adParams.equals("0")) {
                        return false;
                    }
                }
            } else if (id.equals(AdSDKPlacement.SDK_PLACEMENT_TYPE_READ_PAGE_BANNER)) { //横幅原生广告
                String adParams = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_BANNER, "1");
                if (StringUtils.isEmpty(adParams) == false) {
                    if (adParams.equals("0")) {
                        return false;
                    }
                }
            }

            // A book with a non-empty path counts as a local book here; the local-book switch
            // defaults to "0", so ads are hidden for it unless the settings enable it.
            if (book != null && StringUtils.isEmpty(book.getPath()) == false) {  //是默认收藏的本地书
                String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_LOCALBOOK, "0");
                if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
    public synchronized boolean isShowNativeSpash(CollBookBean book) {
        Long expiredTime = SharedPreferencesUtil.getInstance().getLong(AD_FREE_EXPIRED_TIME_KEY);
        if (expiredTime != null && (System.currentTimeMillis() / 1000L < expiredTime)) {
            return false;
        }
        if (LoginUtil.getInstance().isVip()) {  //VIP用户的广告关闭
            return false;
        }

        // Passes if either the splash or the native splash placement exists.
        if (isShowAD(AdSDKPlacement.SDK_PLACEMENT_TYPE_SPLASH)||isShowAD(AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_SPLASH)){
            String adParams = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_SPLASH, "1");  //开屏广告开关
            if (StringUtils.isEmpty(adParams) == false) {
                if (adParams.equals("0")) {
                    return false;
                }
            }

            // Interval N: with N=3, calls 1 and 2 return false and call 3 passes, then call 6, and
            // so on.
            Integer times = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_SPLASH_INTERVAL, 1);  //开屏广告次数间隔

            // A zero interval becomes Integer.MAX_VALUE, so the counter, kept below that by the
            // modulo, almost never lines up with it.
            if(times == null || times.equals(0)){
                times=Integer.MAX_VALUE;
            }
            // The counter advances before the local-book check, so a rejected local-book call
            // still uses up a turn.
            mNativeSplashAdTimes = (mNativeSplashAdTimes + 1) % Integer.MAX_VALUE;
            if(mNativeSplashAdTimes % times != 0){
                return false;
            }

            if (book != null && StringUtils.isEmpty(book.getPath()) == false) {  //是默认收藏的本地书
                String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_LOCALBOOK, "0");
                if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }


    /**
     * The type selects which switch to read, and unknown types skip them. Here a book counts as
     * local when getLoadMode() is not 0, not by its path; there is no ad-free or VIP check.
     */
    public synchronized boolean isShowNativeList(String type, CollBookBean book) {

        if (isShowAD(AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_LIST)) {
            if (type.equals(USER_PARAM_NAME_AD_SHOW_NATIVE_LIST)) { //加架层
                String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_LIST, "1");
                if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                    return false;
                }
            } else if (type.equals(USER_PARAM_NAME_AD_SHOW_NATIVE_LIST_HOME)) { //首页层
                String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_LIST_HOME, "1");
                if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                    return false;
                }
            } else if (type.equals(USER_PARAM_NAME_AD_SHOW_NATIVE_TOPMENU)) {
                String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_TOPMENU, "1");
                if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                    return false;
                }
            }

            if (book != null && book.getLoadMode() != 0) {
                String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_LOCALBOOK, "0");
                if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Only the placement and its switch, default "1", decide the result.
     */
    public synchronized boolean isShowNativeQuitAlert(CollBookBean book) { //阅读页退弹

        if (isShowAD(AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_QUIT_ALERT)) {
            String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_QUITALERT, "1");
            if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the quit alert, using the home-popup placement and switch.
     */
    public synchronized boolean isShowNativeHomePopup(CollBookBean book) { //首页弹窗

        if (isShowAD(AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE_HOME_POPUP)) {
            String isDisplay = getAdParams(USER_PARAM_NAME_AD_SHOW_NATIVE_HOME_POPUP, "1");
            if (!StringUtils.isEmpty(isDisplay) && isDisplay.equals("0")) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * True when the SDK holds any placement at all, whatever its type.
     */
    public synchronized boolean isShowSign(){
        if (getAdPlacements()==null||getAdPlacements().size() <= 0) {
            return false;
        }
        return true;
    }
}
