// A stand-in for Huawei HMS (com.huawei) that lets the app run: connect, update and sign-in fail, pay answers unpaid.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.pay.handler.ProductPayHandler;
import com.huawei.hms.support.api.entity.pay.ProductPayRequest;

public final class HMSAgent {
    /** HMS is not on this device. */
    private static final int HMS_NOT_AVAILABLE = -1000;
    /** The user left the payment: unpaid. */
    private static final int PAY_STATE_CANCEL = 30000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Nothing is set up here: the application is ignored and false comes back, while the real
     * agent initializes itself with the application.
     */
    public static boolean init(Application application) {
        return false;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        MAIN.post(() -> handler.onConnect(HMS_NOT_AVAILABLE));
    }

    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        MAIN.post(() -> handler.onResult(HMS_NOT_AVAILABLE));
    }

    public static final class Hwid {
        public static void signIn(boolean forceLogin, final SignInHandler handler) {
            MAIN.post(() -> handler.onResult(HMS_NOT_AVAILABLE, null));
        }
    }

    public static final class Pay {
        public static void productPay(ProductPayRequest request, final ProductPayHandler handler) {
            MAIN.post(() -> handler.onResult(PAY_STATE_CANCEL, null));
        }
    }
}
