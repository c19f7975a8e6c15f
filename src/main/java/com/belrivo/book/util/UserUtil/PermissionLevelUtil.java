/*
 * Checks whether the current user's level rights allow an action, using a LevelInfo cached in
 * memory and persisted through SharedPreferencesUtil. Each right id is matched against the string
 * form of a LevelRights id; most rights pass outright, while the bookshelf and folder rights
 * compare counts from BookRepository with the right's limit. A denied check can show a toast with
 * the given tips. Pending listeners keyed by request string are notified once through
 * publishGranted.
 */
package com.belrivo.book.util.UserUtil;

import android.content.Context;

import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.LevelInfo;
import com.belrivo.book.mvp.bean.LevelRights;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.utils.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     @desc ： 权益校验工具类
 * </pre>
 */
public final class PermissionLevelUtil {

    public static final String GRANT_KEY = "GRANT_KEY";
    /**
     * Preference key under which setLevelInfo stores the serialized LevelInfo.
     */
    private static final String KEY_USER_LEVEL_INFO = "USER.LEVE_INFO";

    /**
     * Right ids are numeric strings compared with String.valueOf of LevelRights.getId(); "6" has
     * no constant.
     */
    public static final String RIGHTS_DAREN = "1"; //达人
    public static final String RIGHTS_ACTIONLOG_AND_COMMENT_BOOK = "2";  //抽奖评论同权限
    public static final String RIGHTS_ACTIONLOG_AND_COMMENT_PIC = "3";    //抽奖评论配图同权限
    public static final String RIGHTS_MYSTERY_GIFT = "4";   //神秘礼物
    public static final String RIGHTS_CHATTING = "5";   //聊天
    public static final String RIGHTS_COLLETION_BOOK_NUM = "7";   //书架上线
    public static final String RIGHTS_COLLETION_DIR_NUM = "8";   //收藏夹上限
    public static final String RIGHTS_PAY_VIP_DISTINCT = "9";   //连续2次不购买vip使其不能继续购买
    public static final String RIGHTS_MONTH_FREE_VIP = "10";   //连续购买月卡送的月卡不能自动使用
    public static final String RIGHTS_CONTINUOUS_SIGN_VIP = "11";   //连续签到奖励的vip不能自动使用


    private static HashMap<String, PermissionListener> mListenerMap = new HashMap<>();
    private static LevelInfo mLevelInfo;

    /**
     * Null clears both the cache and the stored copy; synchronized, whereas getLevelInfo is not.
     */
    public static synchronized void setLevelInfo(LevelInfo userLevelInfo) {
        mLevelInfo = userLevelInfo;
        if (userLevelInfo == null) {
            SharedPreferencesUtil.getInstance().remove(KEY_USER_LEVEL_INFO);
        } else {
            SharedPreferencesUtil.getInstance().putHexObject(KEY_USER_LEVEL_INFO, userLevelInfo);
        }
    }

    public static LevelInfo getLevelInfo() {
        try {
            // After the first successful read, the cached object is returned without touching
            // preferences; a failed read leaves it null.
            if (mLevelInfo != null) return mLevelInfo;
            mLevelInfo = (LevelInfo) SharedPreferencesUtil.getInstance().getHexObject(KEY_USER_LEVEL_INFO);
        } catch (Exception e) {

        }

        return mLevelInfo;
    }

    public static List<LevelRights> getLevelRights(){
        try {
            if (getLevelInfo() == null) {
                return new ArrayList<>();
            }
            return getLevelInfo().getRightsList();
        }catch (Exception e){
            return new ArrayList<>();
        }

    }


    /**
     * 发布授权通过或被拒的消息
     *
     * @param requestKey
     * @param permissionId (PermissionLevelUtil.RIGHTS_XXX)
     * @param isPermit
     */
    public static void publishGranted(String requestKey, String permissionId, boolean isPermit) {
        if (StringUtils.isEmpty(requestKey) || StringUtils.isEmpty(permissionId)) {
            return;
        }

        // Removing the entry means each request key is answered at most once, and a repeated
        // publish finds nothing.
        PermissionListener listener = mListenerMap.remove(requestKey);
        if (listener == null) {
            return;
        }

        if (isPermit) {
            listener.permissionGranted(new String[]{permissionId});
        } else {
            listener.permissionDenied(new String[]{permissionId});
        }

    }

    public static boolean hasPermission(Context context, String permissionId, String tips) {
        // No level info at all counts as permitted, with no toast.
        if (getLevelInfo() == null) return true;
        List<LevelRights> rights = getLevelRights();
        // Only the first right with a matching id decides. If it fails, the loop breaks into the
        // denial path; if no right matches, the result is also a denial.
        for (LevelRights slevelrigt : rights) {
            if (permissionId.equals(slevelrigt.getId() + "") == false) {  //权益ID
                continue;
            }
            if (checkRights(slevelrigt)) {
                return true;
            } else {
                break;
            }

        }
        // The tip is shown only on denial and only if it is non-empty.
        if(!StringUtils.isEmpty(tips)) {
            ToastUtils.show(context, tips);
        }
        return false;
    }


    /**
     * 申请某个权益所需要的权益等级
     *
     * @param permissionId (PermissionLevelUtil.RIGHTS_XXX)
     * @param listener
     */
    public static void requestPermission(Context context, String permissionId, PermissionListener listener) {
        // Only the granted case reaches the listener; on denial the listener is neither called nor
        // stored.
        if (hasPermission(context, permissionId, null)) {
            listener.permissionGranted(new String[]{permissionId});
            return;
        }
    }

    private static boolean checkRights(LevelRights slevelrigt) {
        if (RIGHTS_ACTIONLOG_AND_COMMENT_BOOK.equals(slevelrigt.getId() + "")) {//抽奖书评  校验
            return true;
        } else if (RIGHTS_ACTIONLOG_AND_COMMENT_PIC.equals(slevelrigt.getId() + "")) {//抽奖书评配图 校验
            return true;
        } else if (RIGHTS_MYSTERY_GIFT.equals(slevelrigt.getId() + "")) {//神秘礼物校验
            return true;
        } else if (RIGHTS_CHATTING.equals(slevelrigt.getId() + "")) {  //聊天
            return true;
        } else if (RIGHTS_COLLETION_BOOK_NUM.equals(slevelrigt.getId() + "")) { //书架本数

            // Counts every shelf book. A limit of 0 or less means unlimited; with a limit of 50,
            // 49 books pass and 50 fail.
            List<ShelfBook> collnum = BookRepository.getInstance().getShelfBooks(null);
            int num = collnum == null ? 0 : collnum.size();
            if (slevelrigt.getNum() <= 0 || num < slevelrigt.getNum()) {
                return true;
            } else {
                return false;
            }
        } else if (RIGHTS_COLLETION_DIR_NUM.equals(slevelrigt.getId() + "")) {  //收藏夹数量
            // Same rule for shelf folders: a limit of 0 or less means unlimited, and otherwise the
            // count must stay below the limit.
            List<ShelfFolder> collFolder = BookRepository.getInstance().getShelfFolders();
            int num = collFolder == null ? 0 : collFolder.size();
            if (slevelrigt.getNum() <= 0 || num < slevelrigt.getNum()) {
                return true;
            } else {
                return false;
            }
        } else if (RIGHTS_PAY_VIP_DISTINCT.equals(slevelrigt.getId() + "")) { //连续2次不购买vip使其不能继续购买
            return true;
        } else if (RIGHTS_MONTH_FREE_VIP.equals(slevelrigt.getId() + "")) { //连续购买月卡送的月卡不能自动使用
            return true;
        } else if (RIGHTS_CONTINUOUS_SIGN_VIP.equals(slevelrigt.getId() + "")) { //连续签到奖励的vip不能自动使用
            return true;
        } else if (RIGHTS_DAREN.equals(slevelrigt.getId() + "")) { //显示达人标志
            return true;
        }
        // An id matching no known right is refused.
        return false;
    }
}
