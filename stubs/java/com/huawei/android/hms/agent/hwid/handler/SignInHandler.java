// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.android.hms.agent.hwid.handler;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface SignInHandler {
    void onResult(int rtnCode, SignInHuaweiId signInResult);
}
