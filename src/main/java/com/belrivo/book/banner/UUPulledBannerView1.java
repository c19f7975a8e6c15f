/*
 * Rotating banner that drives a ConvenientBanner, indicator and wrapping layout supplied by the
 * caller, with shelf styling. No listener is passed, so a tap only navigates through
 * onClickBanner, with no callback. show hides the layout and stops rotation on an empty list;
 * otherwise it binds the pages and syncs the indicator.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.belrivo.book.mvp.bean.Banner;
import com.rd.PageIndicatorView;

import java.util.List;

/**
 * 滚动Banner实现
 */
public class UUPulledBannerView1 extends UUBannerView implements OnItemClickListener {
	
	private View mBannerLayout = null;
	private ConvenientBanner<Banner> mAdBanner = null;
	private PageIndicatorView mScrollIndicatorView = null;

	public UUPulledBannerView1(Activity activity, View bannerLayout, int bannerType, ConvenientBanner<Banner> banner,
			PageIndicatorView pageIndicatorView) {
		// Null container and null listener: this class never touches mAdContainer, and the base
		// class skips every callback.
		super(activity, null, bannerType, null);
		mBannerLayout = bannerLayout;
        mAdBanner = banner;
        mScrollIndicatorView = pageIndicatorView;
    }

	@Override
	public void show(List<Banner> adList) {
		mAdList = adList;
		// For an empty or null list, rotation stops first, so the hidden banner does not keep
		// turning.
		if (mAdList == null || mAdList.size() <= 0) {
			if(mAdBanner.isTurning()){
				mAdBanner.stopTurning(); //本地刷新数据 banner停止自动滚动
			}
			mBannerLayout.setVisibility(View.GONE);
			return;
		}

		mBannerLayout.setVisibility(View.VISIBLE);
        mScrollIndicatorView.setCount(mAdList.size());

        // This class is the item click listener; onItemClick forwards the position to
        // onClickBanner.
        mAdBanner.setPages(new AdBannerCBViewHolderCreator(BANNER_TYPE_Shelf_Banners), mAdList)
                .setPointViewVisible(false).setOnItemClickListener(this);

		mAdBanner.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			}

			@Override
			public void onPageSelected(int position) {
				mScrollIndicatorView.setSelection(position);
			}
		});

		// With a single banner the indicator is GONE, not INVISIBLE as in UUConvenientBannerView,
		// so it takes no space.
		if ((mAdList != null) && (mAdList.size() > 1)) {
			mAdBanner.setCanLoop(true);
			mAdBanner.startTurning(4000);
			mScrollIndicatorView.setVisibility(View.VISIBLE);
		} else {
			mAdBanner.setCanLoop(false);
			mAdBanner.stopTurning();
			mScrollIndicatorView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(int position) {
		onClickBanner(position);
	}
}
