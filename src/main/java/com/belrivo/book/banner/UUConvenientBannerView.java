/*
 * Auto-rotating banner placed inside a given container. loadAd inflates the banner layout and
 * finds the ConvenientBanner and its indicator; it requests data only when both exist. show
 * replaces the container's content with that layout and binds pages through
 * AdBannerCBViewHolderCreator in Boutique style. The indicator follows the selected page, and with
 * more than one banner the pages loop, turning every 4000 ms.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.belrivo.book.mvp.bean.Banner;
import com.rd.PageIndicatorView;
import com.galsanex.main.R;

import java.util.List;

/**
 * 普通Banner实现(支持自动轮播)
 */
public class UUConvenientBannerView extends UUBannerView {

	private View mBannerLl;
	private ConvenientBanner<Banner> mAdBanner;
	private PageIndicatorView mScrollIndicatorView = null;
	public UUConvenientBannerView(Activity activity, ViewGroup adContainer, int bannerType,UUBannerListener listener) {
		super(activity, adContainer, bannerType, listener);
	}

	@Override
	public void loadAd() {
		// Each loadAd inflates a fresh layout. If either inner view is missing, no request is
		// made, so show never runs.
		mBannerLl = View.inflate(mActivity, R.layout.view_item_convenient_banner, null);
        if (mBannerLl == null) {
            return;
        }
        mAdBanner = (ConvenientBanner) mBannerLl.findViewById(R.id.banner_ad);
        mScrollIndicatorView = (PageIndicatorView) mBannerLl.findViewById(R.id.banner_indicator);

        if (mAdBanner == null || mScrollIndicatorView == null) {
			return;
		}
        super.loadAd();
    }

    @Override
    protected void show(List<Banner> adList) {
		// The container is made visible and emptied before any check. With a null or empty list it
		// stays visible but empty, and any rotation is stopped.
		mAdContainer.setVisibility(View.VISIBLE);
		mAdContainer.removeAllViews();
		if (mBannerLl == null || mAdBanner == null || mScrollIndicatorView == null) {
			return;
		}

        mAdList = adList;
        if (mAdList == null || mAdList.isEmpty()) {
            if (mAdBanner.isTurning()) {
                mAdBanner.stopTurning();
            }
            return;
        }

        // onADPresent fires only for a non-empty list, before the pages are bound.
        if (mListener != null) {
            mListener.onADPresent();
        }

        mScrollIndicatorView.setCount(mAdList.size());
        // Pages always use Boutique styling, whatever mBannerType is. The banner's own dots are
        // hidden because the PageIndicatorView shows the position, and a tap on page N calls
        // onClickBanner(N).
        mAdBanner.setPages(new AdBannerCBViewHolderCreator(BANNER_TYPE_Boutique),
                mAdList).setPointViewVisible(false).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onClickBanner(position);
            }
        });

		mAdBanner.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the external indicator on the same index as the shown page.
				mScrollIndicatorView.setSelection(position);
			}
		});

		// With 3 banners the pages loop and turn every 4000 ms with the indicator shown. With 1
		// banner looping and turning stop, and the indicator is INVISIBLE, so its space is kept.
		if ((mAdList != null) && (mAdList.size() > 1)) {
			mAdBanner.setCanLoop(true);
			mAdBanner.startTurning(4000);
			mScrollIndicatorView.setVisibility(View.VISIBLE);
		} else {
			mAdBanner.setCanLoop(false);
			mAdBanner.stopTurning();
			mScrollIndicatorView.setVisibility(View.INVISIBLE);
		}

		// The layout is added last, so the container receives a fully configured banner.
		mAdContainer.addView(mBannerLl);
	}
}
