/*
 * Keeps the signed-in user's record, ad settings, system parameters and a few device flags in one
 * lazily created singleton. The user object and the parameter maps are backed by
 * SharedPreferencesUtil and cached in fields, so later reads skip storage. Saving writes both the
 * field and storage. Reads load from storage only while the field is null, falling back to an
 * empty map or a blank UserInfo. Ad placements live only in memory and must be set with
 * setAdPlacements before isShowSplashAD or isShowNativeAd can return true.
 */
package com.belrivo.book.util.UserUtil;

import android.app.Activity;
import android.util.Log;

import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginUtil {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static LoginUtil loginUtil;

    /**
     * Null means not yet loaded or just cleared; getUserInfo refills it from storage on the next
     * read.
     */
    private UserInfo myUserinfo = null; // 存储一次，避免重复读取硬盘内容
    private static final String KEY = "loginResult";

    private Map<String, String> mUserParams = null;  // 内存缓存一份
    private Map<String, List<AdSDKPlacement>> mAdPlacements = null;  // 内存缓存一份
    private Map<String, String> mSysParams = null;  // 系统参数，内存缓存一份
    private static final String SYS_PARAMS_KEY = "sysParams";

    public static final String USER_PARAM_NAME_AD_SHOW_SPLASH = "AdShowSplash"; // 是否显示开机广告，0 关闭，1 打开
    public static final String USER_PARAM_NAME_AD_SHOW_SPLASH_DELAYTIME = "AdShowSplashDelayTime"; // 开机广告加载超时时间
    public static final String USER_PARAM_NAME_AD_AUTOTRIGGER_TIMES = "AdAutoTimes"; // 广告自动触发次数
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_BANNER = "AdShowNativeBanner"; // 中间广告下方Banner，0 关闭，1 打开
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_CENTER= "AdShowNativeCenter"; // 中间广告，0 关闭，1 打开
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_FULL = "AdShowNativeFull"; // 全屏广告，0 关闭，1 打开
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_LOCALBOOK = "AdShowNativeLocalBook"; // 本地书籍的原生广告，0 关闭，1 打开
    public static final String USER_PARAM_NAME_AD_SHOW_NATIVE_TOPMENU = "AdShowNativeTopMenu"; // 分类菜单中第一个菜单，0 关闭，1 打开
    public static final String USER_PARAM_NAME_AD_DISABLETRIGGER_PREFIX = "AdDisTrigger_"; // 禁用某个触发点的参数名前缀


    public static LoginUtil getInstance() {
        if (loginUtil == null) {
            // The second null check inside the lock makes a caller that waited on the lock reuse
            // the instance the first caller created.
            synchronized (LoginUtil.class) {
                if (loginUtil == null) {
                    loginUtil = new LoginUtil();
                }
            }
        }
        return loginUtil;
    }

    private LoginUtil() {
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfo user) {
        // Clearing runs before the field is set because deleteUserInfo nulls myUserinfo; reversing
        // the order would drop the new user from the cache.
        deleteUserInfo();
        myUserinfo = user;
        SharedPreferencesUtil.getInstance().putHexObject(KEY, user);
    }

    public void saveAdParams(Map<String,String> userParams) {
        // A null map is stored as an empty one, so later lookups stop reloading from storage and
        // simply return their defaults.
        if (userParams == null) {
            userParams = new HashMap<>();
        }
        this.mUserParams = userParams;
        SharedPreferencesUtil.getInstance().putHexObject("adSettingParams", userParams);
    }

    /**
     * Loads the map from storage only once, then answers from memory. A missing key or any
     * exception returns defaultData, e.g. an absent key with default "1" yields "1".
     */
    public String getAdParams(String key, String defaultData) {
        try {
            if (mUserParams == null) {
                mUserParams = (Map<String, String>) SharedPreferencesUtil.getInstance().getHexObject("adSettingParams");
                if (mUserParams == null) {
                    mUserParams = new HashMap<>();
                }
            }
            String value = mUserParams.get(key);
            if (value == null) {
                return defaultData;
            } else {
                return value;
            }
        } catch (Exception e) {
            return defaultData;
        }

    }

    /**
     * 获取某个广告类型的广告平台
     *
     * @param type 广告类型
     */
    public List<AdSDKPlacement> getAdPlacements(String type) {
        // A missing type and an empty list both come back as null, so callers need only one null
        // check.
        try {
            Map<String, List<AdSDKPlacement>> adPlacements = getAdPlacements();
            if (adPlacements == null) {
                return null;
            }
            List<AdSDKPlacement> typeAdPlacments = adPlacements.get(type);
            if (typeAdPlacments == null || typeAdPlacments.size() <= 0) {
                return null;
            }
            return typeAdPlacments; // return all
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取所有类型的广告平台
     *
     */
    public Map<String, List<AdSDKPlacement>> getAdPlacements() {
        return mAdPlacements;
    }

    /**
     * Replaces the whole map and does not persist it, so after the process restarts the placements
     * stay null until this is called again.
     */
    public void setAdPlacements(Map<String, List<AdSDKPlacement>> adPlacements) {
        mAdPlacements = adPlacements;
    }
    /**
     * 判断有没有保存用户信息
     */
    public boolean loginStatus() {
        // Reads storage rather than the cache, so the blank UserInfo that getUserInfo creates in
        // memory does not count as logged in.
        return SharedPreferencesUtil.getInstance().getHexObject(KEY) != null;
    }

    /**
     * 清除用户数据
     */
    public void deleteUserInfo() {
        if (myUserinfo != null) {
            myUserinfo = null;
        }
        SharedPreferencesUtil.getInstance().remove(KEY);
    }



    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        if (myUserinfo != null) {
            return myUserinfo;
        }

        // Only consulted when the cache is empty; a blank UserInfo is cached on a miss, so this
        // never returns null.
        myUserinfo = (UserInfo) SharedPreferencesUtil.getInstance().getHexObject(KEY);
        if (myUserinfo == null) {
            myUserinfo = new UserInfo();
        }
        return myUserinfo;
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        // Same result as getUserInfo().getUserId(); the cached object is used directly when
        // present.
        if (myUserinfo != null) {
            return myUserinfo.getUserId();
        }

        return getUserInfo().getUserId();
    }

    /**
     * 获取用户id（数字），未登录时为 null
     */
    public Long getUserLongId() {
        String userId = getUserInfo().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        // An empty id gives null, but a non-empty id that is not numeric makes Long.valueOf throw,
        // which is not caught here.
        return Long.valueOf(userId);
    }

    /**
     * 是否是当前登录用户
     */
    public boolean isMySelf(Long userId) {
        // A null argument, or no logged-in user (getUserLongId null), gives false.
        return userId != null && userId.equals(getUserLongId());
    }

    /**
     * 保存登录返回的系统参数
     */
    public void saveSysParams(Map<String, String> sysParams) {
        if (sysParams == null) {
            sysParams = new HashMap<>();
        }
        this.mSysParams = sysParams;
        SharedPreferencesUtil.getInstance().putHexObject(SYS_PARAMS_KEY, sysParams);
    }

    /**
     * Same lazy load as getAdParams but without a try block, so a failure while loading reaches
     * the caller.
     */
    public String getSysParams(String key, String defaultData) {
        if (mSysParams == null) {
            mSysParams = (Map<String, String>) SharedPreferencesUtil.getInstance().getHexObject(SYS_PARAMS_KEY);
            if (mSysParams == null) {
                mSysParams = new HashMap<>();
            }
        }
        String value = mSysParams.get(key);
        return value == null ? defaultData : value;
    }

    /**
     * The expiry is read as Unix seconds. For example, "1700000100" against a now of 1700000000
     * gives VIP. A null, past, equal or non-numeric value gives false, and the non-numeric case is
     * logged.
     */
    public boolean isVip() {
        UserInfo user = getUserInfo();
        try {
            if (user.getVipexpired() == null) {
                return false;
            }
            Long now = System.currentTimeMillis() / 1000;
            if (Long.valueOf(user.getVipexpired()).compareTo(now) > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("LoginUtils", "vipexpired="+user.getVipexpired()+", format error");
        }
        return false;
    }

    public String getVipExpired() {
        UserInfo user = getUserInfo();
        return user.getVipexpired();
    }

    public boolean setVipExpired(String expiredTime) {
        // The whole user record is rewritten through saveUserInfo, not just the expiry field.
        UserInfo user = getUserInfo();
        try {
            user.setVipexpired(expiredTime);
            saveUserInfo(user);
            return true;
        } catch (Exception e) {
            Log.e("LoginUtils", "setVipExpired="+user.getVipexpired()+",error="+e);
        }
        return false;
    }

    public Boolean vipAuthorized(Activity act,String vipReferer) {
        // A non-VIP caller is sent to the recharge screen and gets false; a VIP gets true with no
        // navigation.
        if (!isVip()) {
            UiKitUtil.startReChargeVipActivity(act);
            return false;
        }
        return true;
    }
    // 是否第一次打开
    public Boolean isFirstOpen() {
        // Defaults to true until setFirstOpen(false) is stored.
        return SharedPreferencesUtil.getInstance().getBoolean("isGuideFirst", true);
    }
    public void setFirstOpen(boolean isFirst) {
        SharedPreferencesUtil.getInstance().putBoolean("isGuideFirst", isFirst);
    }

    public boolean isShowSplashAD() {
        // Splash ads need at least one placement under type "1" before the switch is even read.
        if (getAdPlacements() == null || getAdPlacements().get("1") == null
                || getAdPlacements().get("1").size() <= 0) {
            return false;
        }
        String switchValue = getAdParams(LoginUtil.USER_PARAM_NAME_AD_SHOW_SPLASH, "1"); // default 1
        // Only the exact value "0" turns the splash off; the default "1", an empty string or any
        // other value such as "2" leave it on.
        if (StringUtils.isEmpty(switchValue) || switchValue.equals("0")== false) {
            return true;
        }
        return false;
    }

    /**
     *  判断是否显示某个位置的原生广告
     * @param ad_style  // 1 中间的； 2 banner的；3 全屏的； 4 菜单中第一个菜单；
     */
    public synchronized boolean isShowNativeAd(int ad_style, CollBookBean book) {
        // A stored value is compared as Unix seconds; while the current second is below it, no
        // native ad is shown.
        Long freeTime = SharedPreferencesUtil.getInstance().getLong("AD_FREE_EXPIRED_TIME");
        if (freeTime != null) {
            long freeend = System.currentTimeMillis()/1000;
            if (freeend < freeTime) {
                return false;
            }
        }
        if (getInstance().isVip()) {
            return false;
        }
        if (getAdPlacements() == null || getAdPlacements().get("4") == null
                || getAdPlacements().get("4").size() <= 0) {
            return false;
        }
        // Full-screen ads default to "0", so they stay off unless a non-"0" value is stored; the
        // other styles default to on. A style outside 1–4 skips this switch step.
        if (ad_style == 3) {
            String switchValue = getAdParams(LoginUtil.USER_PARAM_NAME_AD_SHOW_NATIVE_FULL, "0"); // default 0
            if (StringUtils.isEmpty(switchValue) || switchValue.equals("0")== false) {

            } else {
                return false;
            }
        } else if (ad_style == 1) {
            String switchValue = getAdParams(LoginUtil.USER_PARAM_NAME_AD_SHOW_NATIVE_CENTER, "1"); // default 1
            if (StringUtils.isEmpty(switchValue) || switchValue.equals("0")== false) {

            } else {
                return false;
            }
        } else if (ad_style == 2) {
            String switchValue = getAdParams(LoginUtil.USER_PARAM_NAME_AD_SHOW_NATIVE_BANNER, "1"); // default 1
            if (StringUtils.isEmpty(switchValue) || switchValue.equals("0")== false) {

            } else {
                return false;
            }
        } else if (ad_style == 4) {
            String switchValue = getAdParams(LoginUtil.USER_PARAM_NAME_AD_SHOW_NATIVE_TOPMENU, "1"); // default 1
            if (StringUtils.isEmpty(switchValue) || switchValue.equals("0")== false) {

            } else {
                return false;
            }
        }

        // A book with a non-empty path counts as local and also needs the LocalBook switch, which
        // defaults to off.
        if (book != null) {
            if (StringUtils.isEmpty(book.getPath()) == false) {
                String switchValue = getAdParams(LoginUtil.USER_PARAM_NAME_AD_SHOW_NATIVE_LOCALBOOK, "0"); // default 0
                if (StringUtils.isEmpty(switchValue) || switchValue.equals("0") == false) {

                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 保存极光推送的信息
     * @param isOpen
     */
    public void saveJGstatus(boolean isOpen) {
        // Stores the push preference under "js_message_open"; getJGstatus reads it back with a
        // default of true.
        SharedPreferencesUtil.getInstance().putBoolean("js_message_open", isOpen);
    }

    /**
     * 获取极光推送的状态
     */
    public boolean getJGstatus() {
        return SharedPreferencesUtil.getInstance().getBoolean("js_message_open", true);
    }

    public String getLastPayMode() {
        // Returns "weixin" until setLastPayMode stores another value.
        return SharedPreferencesUtil.getInstance().getString("user_recharge_pay_type", "weixin");
    }
    public void setLastPayMode(String payType) {
        SharedPreferencesUtil.getInstance().putString("user_recharge_pay_type", payType);
    }
}
