// A stand-in for the JPush SDK (cn.jpush.android.api) that lets the app run: it accepts the alias and pushes nothing.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
