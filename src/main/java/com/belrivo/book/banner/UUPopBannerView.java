/*
 * Shows a banner list as a pop-up dialog instead of inline, rate-limited separately for each
 * banner type. show keeps the list and checks the first banner's interval against the last show
 * time stored in shared preferences. If the check passes, it opens the dialog and stores the
 * current time in seconds under a key built from the prefix and mBannerType.
 */
package com.belrivo.book.banner;

import android.app.Activity;

import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.framework.utils.SharedPreferencesUtil;

import java.util.List;

public class UUPopBannerView extends UUBannerView{
    /**
     * One timestamp is stored per banner type, for example "POP_BANNER_TIME_" followed by the type
     * number.
     */
    private static final String POP_BANNER_TIME_PREFIX = "POP_BANNER_TIME_";

    public UUPopBannerView(Activity activity, int type, UUBannerListener listener) {
        super(activity, null, type, listener);
    }

    @Override
    public void show(List<Banner> adList) {
        this.mAdList = adList;
        if (this.mAdList == null || mAdList.size() <= 0) {
            return;
        }
        if(!checkPopTime(mAdList.get(0))) {
            return;
        }
        UUBannerPopDialog dialog = new UUBannerPopDialog(mActivity, mAdList, this);
        // Touches outside do not close the dialog, so it closes only through its close button or
        // an image tap.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The time is written in seconds after show(), so the next checkPopTime measures from this
        // moment.
        SharedPreferencesUtil.getInstance().putHexObject(POP_BANNER_TIME_PREFIX + mBannerType,
                System.currentTimeMillis()/1000);
    }

    /**
     * Returns true when the banner has no interval, when no time is stored, or when strictly more
     * than the interval has passed. Example: stored 1000 and interval 300, so at second 1300 the
     * gap is 300, which is not above 300, and the result is false; at second 1301 it is true.
     */
    private boolean checkPopTime(Banner banner) {
        Integer time = banner.getIntervalseconds();
        if (time == null) {
            return true;
        }
        Long oldTime = (Long) SharedPreferencesUtil
                .getInstance()
                .getHexObject(POP_BANNER_TIME_PREFIX + mBannerType);
        if (oldTime == null) {
            return true;
        }
        Long currentTime = System.currentTimeMillis() / 1000;
        if ((currentTime - oldTime) > time) {
            return true;
        }
        return false;
    }
}
