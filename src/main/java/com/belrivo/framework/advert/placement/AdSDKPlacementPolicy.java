/*
 * Spreads ad requests for one placement type across several handlers in proportion to their
 * weights. Each getAdapter call picks the handler whose served count lags furthest behind its
 * weighted share, asks it for an adapter, and saves the chosen index in SharedPreferences under
 * the placement type. The saved index only breaks ties. The per-handler counts and totals live in
 * memory and start at zero for each policy object.
 */
package com.belrivo.framework.advert.placement;

import android.app.Activity;

import com.belrivo.framework.advert.adapter.AdSDKAdapter;
import com.belrivo.framework.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AdSDKPlacementPolicy {
    protected List<AdSDKPlacementHandler> adPlacementHandlers;
    protected List<HandlerRatio> adPlacementRatio;
    protected int totalRatio;
    protected int totalAdTimes;
    private int currentPostion;
    private String placementType;

    public AdSDKPlacementPolicy(String placementType){
        this.placementType = placementType;
        currentPostion = getLastPlacementPosition(placementType);
        totalRatio = 0;
        totalAdTimes = 0;
    }

    /**
     * Handlers and weights go into two parallel lists, so index i in one matches index i in the
     * other. A negative weight counts as its absolute value.
     */
    public synchronized void addPlacementHandler(final AdSDKPlacementHandler item, int ratio) {
        if (adPlacementHandlers == null) {
            adPlacementHandlers = new ArrayList<AdSDKPlacementHandler>();
        }

        if (adPlacementRatio == null) {
            adPlacementRatio = new ArrayList<HandlerRatio>();
        }

        adPlacementHandlers.add(item);
        totalRatio += Math.abs(ratio);

        HandlerRatio handlerRatio = new HandlerRatio(Math.abs(ratio));
        adPlacementRatio.add(handlerRatio);
    }

    public synchronized AdSDKAdapter getAdapter(Activity activity) {
        AdSDKAdapter adapter = null;

        if (adPlacementHandlers != null && adPlacementHandlers.size() > 0 ) {
            currentPostion = getHandlerPosition();
            adapter = adPlacementHandlers.get(currentPostion).getAdapter(activity);
            //更新索引
            setLastPlacementPosition(placementType, currentPostion);
        }

        return adapter;
    }

    //获取上次广告策略索引
    protected  int getLastPlacementPosition(String placementType){
        return SharedPreferencesUtil.getInstance().getInt(
                "PLACEMENT_POSITION_" + placementType, 0);
    }

    //设置当前广告策略索引
    protected  void setLastPlacementPosition(String placementType, int position){
        SharedPreferencesUtil.getInstance().putInt("PLACEMENT_POSITION_" + placementType, position);
    }


    //按照比例控制分配广告
    protected int getHandlerPosition() {
        if (adPlacementRatio == null || adPlacementRatio.size() <= 0) {
            return 0;
        }

        Float selectRadio = null;
        int selectPosition = 0;

        for (int i = 0; i < adPlacementRatio.size(); i++) {
            HandlerRatio ratio = adPlacementRatio.get(i);
            // Delta is the number of picks this handler should have had by its share, minus the
            // picks it got. With weights 2 and 1 and a saved position of 0, the picks go 0, 1, 0,
            // because the deltas are (0, 0), then (-0.33, 0.33), then (0.33, -0.33). If all
            // weights are zero the divisor becomes 1, every delta is minus its count, and the
            // least-used handler wins.
            float delta = (1.0f * ratio.ratio / (totalRatio != 0 ? totalRatio : 1) * totalAdTimes - ratio.adTimes);
            // The first highest delta wins, and an equal delta replaces it only at the saved
            // current position.
            if (selectRadio == null || selectRadio < delta ||
                    (selectRadio == delta && i == currentPostion)) {
                selectRadio = delta;
                selectPosition = i;
            }
        }

        adPlacementRatio.get(selectPosition).adTimes++;
        totalAdTimes += 1;
        // When a counter reaches Integer.MAX_VALUE, all counts reset and index 0 is returned
        // instead of the pick.
        if (totalAdTimes >= Integer.MAX_VALUE || adPlacementRatio.get(selectPosition).adTimes >= Integer.MAX_VALUE) {
            totalAdTimes = 0;
            for (int i = 0; i < adPlacementRatio.size(); i++) {
                adPlacementRatio.get(i).adTimes = 0;
            }

            return 0;
        }

        return selectPosition;
    }

    //    Weighted Round Robin Scheduling
    class HandlerRatio {
        public int ratio;
        public int adTimes;

        public HandlerRatio(int ratio) {
            this.ratio = ratio;
            this.adTimes = 0;
        }
    }
}
