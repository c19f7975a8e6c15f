/*
 * Caches one ad adapter per Activity for a single placement and builds adapters through the owning
 * AdSDKProvider when needed. getAdapter creates the map and registers lifecycle callbacks on first
 * use, then drops entries idle for more than 30 minutes. It returns the cached adapter or builds a
 * new one, and stamps the use time in seconds. The callback removes destroyed activities under the
 * same lock that getAdapter holds.
 */
package com.belrivo.framework.advert.placement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belrivo.framework.advert.adapter.AdSDKAdapter;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSDKPlacementHandler {

    protected AdSDKPlacement mPlacement;
    protected AdSDKProvider mProvider;

    /**
     * Each Activity stays referenced here until it is destroyed or checkAdapter drops its entry by
     * age.
     */
    protected Map<Activity, AdSDKAdapter> mAdapters;

    /**
     * Only onActivityDestroyed does anything. It synchronizes on the handler so its removal cannot
     * interleave with getAdapter or checkAdapter.
     */
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AdSDKPlacementHandler.this) {
                if (mAdapters != null) mAdapters.remove(activity);
            }
        }
    };

    public AdSDKPlacementHandler(AdSDKProvider provider, AdSDKPlacement placement) {
        this.mPlacement = placement;
        this.mProvider = provider;
    }

    public synchronized AdSDKAdapter getAdapter(Activity activity) {
        if (mAdapters == null) {
            mAdapters = new HashMap<Activity, AdSDKAdapter>();
            // Registered once per handler, on the first call, through the Application of whichever
            // activity asked first.
            activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        }

        // Cleanup runs before the lookup, so an adapter idle too long is rebuilt instead of
        // reused.
        checkAdapter();

        AdSDKAdapter adapter = mAdapters.get(activity);
        if (adapter == null) {
            adapter = mProvider.build(activity, mPlacement);
        }

        if (adapter != null) {
            mAdapters.put(activity, adapter);
            // Refreshed on every request, so the 30-minute age counts from the last use. The value
            // is in seconds, matching checkAdapter.
            adapter.setTimeStamp(System.currentTimeMillis()/1000);
        }

        return adapter;
    }

    //清理超过30分钟未使用的广告对象
    private synchronized void checkAdapter() {
        if (mAdapters == null) {
            return;
        }

        List<Activity> delActivities = new ArrayList<>();
        for (Activity activity : mAdapters.keySet()) {
            // Example: a last use at 1000 s and a check at 2801 s give 1801 > 1800, so the entry
            // goes, while at 2800 s it stays. Removal is done in a second loop so the key set is
            // not changed while it is being iterated.
            if ((System.currentTimeMillis()/1000) - mAdapters.get(activity).getTimeStamp() > 60*30){
                delActivities.add(activity);
            }
        }

        for (int i = 0; i < delActivities.size(); i++) {
            mAdapters.remove(delActivities.get(i));
        }
    }
}
