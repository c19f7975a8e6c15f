/*
 * Callbacks a banner view reports: a click with the tapped Banner, a banner shown, and no banner
 * to show.
 */
package com.belrivo.book.banner;

import com.belrivo.book.mvp.bean.Banner;

/**
 * Banner(分三种)的事件回调
 */
public interface UUBannerListener {
    /**
     * banner点击回调
     */
    void onADClicked(Banner banner);

    /**
     * banner展示回调
     **/
    void onADPresent();

    /**
     * banner数据源为空 没数据的时候
     */
    void onNoAD();

    void onAdDismissed();
}
