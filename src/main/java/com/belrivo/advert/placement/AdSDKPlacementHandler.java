/*
 * getAdapter is the single entry point. On first use it creates the map and registers a lifecycle
 * callback on the calling Activity's Application. It then sweeps out stale entries and returns the
 * cached adapter for that Activity, or builds one from the placement's fields. Each call restamps
 * the returned adapter in seconds, and the sweep measures idle time against that stamp. The map is
 * touched only while holding this handler's lock, including from the destroy callback.
 */
package com.belrivo.advert.placement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belrivo.advert.adapter.AdSDKAdapter;
import com.belrivo.advert.adapter.AdSDKAdapterBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Caches one adapter per Activity for a single placement. Adapters are built lazily and evicted
 * when their Activity is destroyed or after 30 idle minutes.
 */
public class AdSDKPlacementHandler {
    protected AdSDKPlacement mPlacement;
    /**
     * Keyed by Activity instance. Entries leave only through the destroy callback or the idle
     * sweep.
     */
    protected Map<Activity, AdSDKAdapter> mAdapters;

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
            // Locks the handler rather than the callback object, so a removal cannot interleave
            // with getAdapter or checkAdapter.
            synchronized (AdSDKPlacementHandler.this) {
                if (mAdapters != null) mAdapters.remove(activity);
            }
        }
    };

    public AdSDKPlacementHandler(AdSDKPlacement placement) {
        mPlacement = placement;
    }

    public synchronized AdSDKAdapter getAdapter(Activity paramActivity) {
        if (mAdapters == null) {
            mAdapters = new HashMap<>();
            // Registered once, when the map is first created. Application lifecycle callbacks see
            // every Activity of the app, so Activities that call later are covered too.
            paramActivity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
        // Sweeping before the lookup means an expired adapter for this same Activity is rebuilt
        // instead of reused.
        checkAdapter();
        AdSDKAdapter adapter = mAdapters.get(paramActivity);
        if (adapter == null) {
            AdSDKAdapterBuilder builder = new AdSDKAdapterBuilder();
            adapter = builder.activity(paramActivity)
                    .sdkAppId(mPlacement.getSdkappid())
                    .sdkPlacementId(mPlacement.getSdkplacementid())
                    .sdkPlacementType(mPlacement.getPlacementtype())
                    .sdkName(mPlacement.getApptype())
                    .build();
            mAdapters.put(paramActivity, adapter);
        }
        adapter.setTimeStamp(System.currentTimeMillis() / 1000);
        return adapter;
    }

    // drops adapters unused for more than 30 minutes
    private synchronized void checkAdapter() {
        if (mAdapters == null) return;
        Iterator<Activity> iterator = mAdapters.keySet().iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next();
            // Example: an adapter stamped at 1000 s is kept at 2800 s, because 1800 is not more
            // than 1800, and removed at 2801 s. Removing through the iterator avoids a
            // ConcurrentModificationException.
            if (System.currentTimeMillis() / 1000 - mAdapters.get(a).getTimeStamp() > 30 * 60)
                iterator.remove();
        }
    }
}
