// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
