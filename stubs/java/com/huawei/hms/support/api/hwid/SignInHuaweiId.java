// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.hms.support.api.hwid;

/** A signed-in Huawei account; this stand-in never signs one in. */
public class SignInHuaweiId {
    private String displayName;
    private String photoUrl;
    private String openId;
    private String unionId;

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
