// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.pay.ProductPayResultInfo;

public class PaySignUtil {
    /** No payment result is ever genuine here. */
    public static boolean checkSign(ProductPayResultInfo result, String publicKey) {
        return false;
    }
}
