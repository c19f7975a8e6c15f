// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.ProductPayResultInfo;

public interface ProductPayHandler {
    void onResult(int rtnCode, ProductPayResultInfo payInfo);
}
