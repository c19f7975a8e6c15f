/*
 * Shows a given button when banners exist and hides it when none do. A tap opens the first banner
 * through onClickBanner. No container is used, so null is passed to the base class.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belrivo.book.mvp.bean.Banner;

import java.util.List;

/**
 * 优惠券Banner实现
 */
public class UUCouponBannerView extends UUBannerView implements OnItemClickListener {

	private View mCouponBtn = null;

	public UUCouponBannerView(Activity activity, View couponBtn, int bannerType, UUBannerListener listener) {
		super(activity, null, bannerType, listener);
		mCouponBtn = couponBtn;
	}

	@Override
	protected void show(List<Banner> adList) {
		// An empty or null list sets the button to GONE. Otherwise a tap always uses position 0,
		// however many banners came back.
		mAdList = adList;
        if (mAdList == null || mAdList.size() <= 0) {
            mCouponBtn.setVisibility(View.GONE);
            return;
        }

        mCouponBtn.setVisibility(View.VISIBLE);
        mCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				onItemClick(0);
            }
        });
	}

	@Override
	public void onItemClick(int position) {
		onClickBanner(position);
	}
}
