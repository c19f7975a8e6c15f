package com.belrivo.framework.advert.placement;

import android.app.Activity;

import com.belrivo.framework.advert.adapter.AdSDKAdapter;
import com.belrivo.framework.advert.appinfo.AdSDKProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches one adapter per Activity for a single placement, building it on demand through the
 * provider.
 */
public class AdSDKPlacementHandler {

    protected AdSDKPlacement mPlacement;
    protected AdSDKProvider mProvider;

    /**
     * Each Activity stays referenced here until checkAdapter drops its entry by age.
     */
    protected Map<Activity, AdSDKAdapter> mAdapters;

    public AdSDKPlacementHandler(AdSDKProvider provider, AdSDKPlacement placement) {
        this.mPlacement = placement;
        this.mProvider = provider;
    }

    /**
     * Each call refreshes the adapter's timestamp in seconds. A null build result is not stored,
     * so the next call builds again.
     */
    public synchronized AdSDKAdapter getAdapter(Activity activity) {
        if (mAdapters == null) {
            mAdapters = new HashMap<Activity, AdSDKAdapter>();
        }

        checkAdapter();

        AdSDKAdapter adapter = mAdapters.get(activity);
        if (adapter == null) {
            adapter = mProvider.build(activity, mPlacement);
        }

        if (adapter != null) {
            mAdapters.put(activity, adapter);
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
            if ((System.currentTimeMillis()/1000) - mAdapters.get(activity).getTimeStamp() > 60*30){
                delActivities.add(activity);
            }
        }

        for (int i = 0; i < delActivities.size(); i++) {
            mAdapters.remove(delActivities.get(i));
        }
    }
}
