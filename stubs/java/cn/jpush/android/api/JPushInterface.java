// A stand-in for the JPush SDK (cn.jpush.android.api) that lets the app run: it accepts the alias and pushes nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** The alias is accepted: the callback hears code 0 on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
