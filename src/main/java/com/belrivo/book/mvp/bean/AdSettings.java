package com.belrivo.book.mvp.bean;

import com.belrivo.framework.advert.placement.AdSDKPlacement;

import java.util.List;
import java.util.Map;

/**
 * Ad settings from the login reply: system ad params and the placements per position key.
 */
public class AdSettings {
    public Map<String, String> params;
    private Map<String, List<AdSDKPlacement>> placementList;

    public Map<String, List<AdSDKPlacement>> getPlacementList() {
        return placementList;
    }
}
