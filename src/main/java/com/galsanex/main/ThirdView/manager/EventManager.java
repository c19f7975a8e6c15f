/*
 * Posts a SubEvent built from the given id and haveData on the default EventBus for its
 * subscribers.
 */
package com.galsanex.main.ThirdView.manager;

import com.galsanex.main.mvp.bean.SubEvent;

import org.greenrobot.eventbus.EventBus;

public class EventManager {
    public static void refreshSubCategory(int id, String haveData) {
        EventBus.getDefault().post(new SubEvent(id, haveData));
    }
}
