/*
 * Base class for banner views. loadAd requests the banners for mBannerType through ApiMangerClient
 * and passes the response body's list to the subclass's show. A failed request is reported to the
 * listener as onNoAD. In show, subclasses store the list in mAdList, and onClickBanner later looks
 * up a tapped position in it. A subclass that needs views prepares them before calling
 * super.loadAd.
 */
package com.belrivo.book.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBannersResponse;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;

import java.util.List;

/**
 * Banner(分三种)的接口
 */
public abstract class UUBannerView {

	/**
	 * Type codes sent as the request parameter. AdBannerCBViewHolderCreator also uses them to
	 * choose page styling.
	 */
	public static final int BANNER_TYPE_Boutique = 11;
	public static final int BANNER_TYPE_START = 12; //启动页
	public static final int BANNER_TYPE_HomePopDialog = 13; 
	public static final int BANNER_TYPE_Shelf_Banners = 14;// 书架下广告位
	public static final int BANNER_TYPE_COUPON_BANNERS = 15; //领取书币 banner

	protected List<Banner> mAdList;
	/**
	 * Boxed Integer; the constructor fills it from an int, and loadAd sends it with the request.
	 */
	protected Integer mBannerType = 0;

	protected ViewGroup mAdContainer = null;
    protected UUBannerListener mListener = null;

 	protected Activity mActivity;
	private NativeStartWebHelper mStartWebHelper;
    /**
     * @param bannerType
     *            广告轮播图类型,  首页轮播图（BANNER_TYPE_Boutique)/启动页广告(BANNER_TYPE_START)
     *            /展示Dialog(BANNER_TYPE_HomePopDialog)
     */
	public UUBannerView(Activity activity, ViewGroup adContainer, int bannerType, UUBannerListener listener) {
        mActivity = activity;
        mAdContainer = adContainer;
        this.mBannerType = bannerType;
        mListener = listener;
		mStartWebHelper = new NativeStartWebHelper(activity);
	}

	/**
	 * 加载广告
	 */
	public void loadAd() {
        // 请求广告数据
		ApiMangerClient.queryadListRequest(mBannerType)
				.compose(XApi.<DataResponse<QueryBannersResponse.Body>>getApiTransformer())
				.compose(XApi.<DataResponse<QueryBannersResponse.Body>>getScheduler())
				.subscribe(new ApiSubcriber<DataResponse<QueryBannersResponse.Body>>() {
                    // A failed request calls onNoAD only when a listener was given, and it never
                    // calls show.
                    @Override
                    public void onFailure(NetError error) {
                        if (mListener != null) {
                            mListener.onNoAD();
                        }
                    }

                    @Override
                    public void onNext(DataResponse<QueryBannersResponse.Body> response) {
                        // When the body is null, show is not called and no callback fires, so the
                        // views keep their previous state.
                        if (response.body != null) {
                            show(response.body.banners);
                        }
                    }
                });
	}

    /**
     * The position comes from a subclass click handler. A null or empty list returns before any
     * lookup, and the listener hears of the click before navigation starts.
     */
    protected void onClickBanner(int position) {
		if (mAdList == null || mAdList.isEmpty() || mAdList.size() < position) {
			return;
		}
        // 点击广告回调
        final Banner item = mAdList.get(position);
        if (mListener != null) {
            mListener.onADClicked(item);
        }
        // Navigation runs whether or not a listener is set.
        mStartWebHelper.onClickBanner(item);
    }

	/**
     * 展示广告
     *
     * @param adList
     *            广告轮播图数据。
     */
    protected abstract void show(List<Banner> adList);
}
