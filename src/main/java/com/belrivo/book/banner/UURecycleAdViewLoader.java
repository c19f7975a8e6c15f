/*
 * Scans the visible items of a RecyclerView for ad slot views and starts an ad load for each slot
 * not seen in the previous scan. adLoadedViews holds the slots found by the last scan, and each
 * refresh replaces it with the current set. A slot that scrolls out and back in therefore loads
 * again. Banner slots (item_banner) load through UUSDKNativeBannerView and large slots
 * (porlet_banner) through UUSDKNativeLargeView, and both share one map.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.framework.utils.RecycleViewUtils;
import com.galsanex.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 用于Recycleview的广告控制类.
 * 
 *         寻找Recycleview中可见的广告view，
 *         以此触发该可见view的广告请求.
 *
 */
public class UURecycleAdViewLoader {

	private boolean isFirstVisible = true;
	/**
	 * Keys are slot views; every value stored is 0, so only the presence of a key matters.
	 */
	private Map<View, Integer> adLoadedViews = new HashMap<View, Integer>();

	public UURecycleAdViewLoader() {

	}
	
	public void loadBannerView(Activity activity, RecyclerView recycleView) {
		if(isFirstVisible){
			refreshBannerView(activity, recycleView);
		}
		
		isFirstVisible = true;
	}
	
	public void refreshBannerView(Activity activity, RecyclerView recycleView) {
		// 获得可见Item的view
		List<View> viewList = RecycleViewUtils.getVisibleViews(recycleView, 20);
		Map<View, Integer> recentAdViews = new HashMap<View, Integer>();
		// A slot is skipped if the item has none, if it is not VISIBLE, or if RecycleViewUtils
		// does not report it visible.
		for (View view : viewList) {
			View bannerView = view.findViewById(R.id.item_banner);
			if (bannerView == null) {
				continue;
			}

			if (bannerView.getVisibility() != View.VISIBLE) {
				continue;
			}

			if (!RecycleViewUtils.isVisibleView(bannerView, 20)) {
				continue;
			}

			recentAdViews.put(bannerView, 0);
			//当前view未加载
			if (adLoadedViews.get(bannerView) == null) {
				// When this check returns false, the slot is hidden and no load starts. Being
				// GONE, it fails the visibility check on later scans and drops out of the map.
				if (!AdverseUtil.getInstance().isShowNativeList("AdShowNativeList", null)) {
					bannerView.setVisibility(View.GONE);
					continue;
				}

				// 在当前广告view中加载广告
				new UUSDKNativeBannerView(activity, (ViewGroup) bannerView, 0, null).loadAd();
			}
		}

		// clear keeper
		adLoadedViews.clear();
		// The old map is emptied and the new one takes its place, so slots no longer visible are
		// forgotten.
		adLoadedViews = recentAdViews;
	}

	public void loadLargeView(Activity activity, RecyclerView recycleView) {
		if(isFirstVisible){
			refreshLargeView(activity, recycleView);
		}
		
		isFirstVisible = true;
	}
	
	//加载大图
	public void refreshLargeView(Activity activity, RecyclerView recycleView) {
		// Same scan as refreshBannerView, with a different slot id and config key. Because the map
		// is shared, each refresh keeps only its own kind of slot, and the other kind's slots
		// count as new on their next scan.
		List<View> viewList = RecycleViewUtils.getVisibleViews(recycleView, 20);
		Map<View, Integer> recentAdViews = new HashMap<View, Integer>();
		for (View view : viewList) {
			View bannerView = view.findViewById(R.id.porlet_banner);
			if (bannerView == null) {
				continue;
			}

			if (bannerView.getVisibility() != View.VISIBLE) {
				continue;
			}

			if (!RecycleViewUtils.isVisibleView(bannerView, 20)) {
				continue;
			}

			recentAdViews.put(bannerView, 0);
			// 当前view未加载
			if (adLoadedViews.get(bannerView) == null) {

				// Large slots use the "AdShowNativeListHome" key in place of "AdShowNativeList"; a
				// false result hides the slot the same way.
				if (!AdverseUtil.getInstance().isShowNativeList("AdShowNativeListHome", null)) {
					bannerView.setVisibility(View.GONE);
					continue;
				}

				// 在当前广告view中加载广告
				new UUSDKNativeLargeView(activity, (ViewGroup) bannerView, 0, null).loadAd();
			}
		}

		// clear keeper
		adLoadedViews.clear();
		// Replacing the map ends this scan; the next refresh of either kind compares against these
		// slots.
		adLoadedViews = recentAdViews;
	}
}
