/*
 * Holds the signed-in user and a token in one shared instance. User info is cached in memory and
 * passed to ObjectSaveUtil, and on a cache miss it is read back from there. The first non-null
 * Context given to any method is kept and used for every later storage call.
 */
package com.galsanex.main.util.LoginUtil;

import android.content.Context;

import com.galsanex.main.TApplication;
import com.galsanex.main.net.entity.UserInfo;
import com.galsanex.main.util.AESUtils;

public class LoginUtil {

    private Context myContext = null;
    private UserInfo myUserinfo = null;
    private String token = null;

    private LoginUtil() {
    }

    private static LoginUtil loginUtil = null;

    public static LoginUtil getInstance() {
        if (loginUtil == null) {
            synchronized (LoginUtil.class) {
                if (loginUtil == null) {
                    loginUtil = new LoginUtil();
                }
            }
        }
        return loginUtil;
    }

    public void setToken(String tk) {
        token = tk;
    }

    /**
     * Returns "" when no token was set; otherwise decrypts the stored value keyed by the session
     * id, so setToken must receive the encrypted form.
     */
    public String getToken() {
        if (token == null)
            return "";
        else
            return AESUtils.decrypt(token, TApplication.getSessionId());
    }

    public boolean loginStatus() {
        if (null != getUserInfo())
            return true;
        else return false;
    }

    public void loginUserInfo(UserInfo info, Context context) {
        if (myContext == null)
            myContext = context;
        // Clears the previous user from memory and storage before the new one is saved.
        deleteUserInfo(null);
        myUserinfo = info;
        ObjectSaveUtil.saveObject(myContext, info);
    }

    public void deleteUserInfo() {
        deleteUserInfo(null);
    }

    public void deleteUserInfo(Context context) {
        if (myContext == null)
            myContext = context;
        if (myUserinfo != null) {
            myUserinfo = null;
        }
        ObjectSaveUtil.cleanDate(myContext);
    }

    public UserInfo getUserInfo() {
        return getUserInfo(null);
    }

    public UserInfo getUserInfo(Context context) {
        if (myContext == null)
            myContext = context;
        if (myUserinfo != null) {
            return myUserinfo;
        } else {
            // A null read is cached too, so the next call tries storage again.
            myUserinfo = ObjectSaveUtil.readObject(myContext);
            return myUserinfo;
        }
    }

}
