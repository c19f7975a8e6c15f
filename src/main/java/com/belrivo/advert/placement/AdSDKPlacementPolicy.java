/*
 * Hands out the configured placements in round-robin order, starting again from the first after
 * every setPlacements.
 */
package com.belrivo.advert.placement;

import java.util.List;

public class AdSDKPlacementPolicy {
    protected List<AdSDKPlacement> adPlacements;
    private int currentPostion = 0;

    public synchronized void setPlacements(List<AdSDKPlacement> paramList) {
        currentPostion = 0;
        //修改资讯为信息流
        for(int i = 0; i < paramList.size(); i++) {
            // The items of the caller's list are changed in place, and the list itself is kept by
            // reference, not copied.
            if(paramList.get(i).getPlacementtype().equals(AdSDKPlacement.SDK_PLACEMENT_TYPE_INFO)) {
                paramList.get(i).setPlacementtype(AdSDKPlacement.SDK_PLACEMENT_TYPE_NATIVE);
            }
        }

        adPlacements = paramList;
    }

    public synchronized AdSDKPlacement getPlacement() {
        if (adPlacements == null || adPlacements.size() <= 0)
            return null;

        // Keeps the index in range if the held list has shrunk since the last call.
        if (currentPostion >= adPlacements.size())
            currentPostion = 0;

        AdSDKPlacement currentPlacement = adPlacements.get(currentPostion);
        // Example with three placements: successive calls return items 0, 1, 2, then 0 again.
        currentPostion = (currentPostion + 1) % adPlacements.size();

        return currentPlacement;
    }
}
