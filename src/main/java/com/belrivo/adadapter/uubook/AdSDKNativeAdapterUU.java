/*
 * Supplies native ad items for one placement from a banner list fetched through the app's own API,
 * and limits how often each banner appears using per-banner last-exposure times in epoch seconds.
 * The constructor restores those times from shared preferences under a key per placement. loadAd
 * reuses a cached list for five minutes or fetches a new one. addBanners turns each banner that is
 * due into an AdSDKNativeItem and reports load or no-ad. exposuredAd then stamps the exposure,
 * saves the map and wires the click.
 */
package com.belrivo.adadapter.uubook;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrivo.book.banner.NativeStartWebHelper;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.book.QueryBannersResponse;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.belrivo.framework.advert.AdSDKNativeItem;
import com.belrivo.framework.advert.adapter.AdSDKNativeActionListener;
import com.belrivo.framework.advert.adapter.AdSDKNativeAdapter;
import com.belrivo.framework.advert.placement.AdSDKPlacement;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.JsonUtils;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSDKNativeAdapterUU extends AdSDKNativeAdapter
{
    /**
     * Prefix of the preference key; the placement id is appended so each placement keeps its own
     * exposure map.
     */
    private static final String SHARE_KEY_UUBOOK_BANNER_TIMES = "SHARE_KEY_UUBOOK_BANNER_TIMES_";
    private static final String TAG = AdSDKNativeAdapterUU.class.getCanonicalName();

    private NativeStartWebHelper mStartWebHelper;
    private List<Banner> mBanners = null;
    /**
     * Wall-clock millis at which the last fetch started; 0 forces a fetch on the first loadAd.
     */
    private long mLastUpdateTimeStamp = 0;
    /**
     * Banner id to the epoch second of its last exposure; a missing or null entry means the banner
     * may be shown now.
     */
    private Map<Integer, Long> mLastExploredTimes = null;

    public AdSDKNativeAdapterUU(Activity activity, AdSDKPlacement placement)
    {
        super(activity, placement);

        // Any exception while restoring is only logged, and construction goes on.
        try {
            mStartWebHelper = new NativeStartWebHelper(activity);
            //______________________________RESTORE LAST TIMES______________________________________
            String detail = SharedPreferencesUtil.getInstance().getString(SHARE_KEY_UUBOOK_BANNER_TIMES + placement.getSdkplacementid());
            if (!StringUtils.isEmpty(detail)) {
                // The TypeToken makes Gson read keys as Integer and values as Long, matching the
                // map that exposuredAd saves.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                mLastExploredTimes = gson.fromJson(detail, new TypeToken<Map<Integer, Long> >(){}.getType());
            }
            // An empty preference or a JSON null leaves the map null, so an empty map is used
            // instead.
            if(mLastExploredTimes == null) {
                mLastExploredTimes = new HashMap<Integer, Long>();
            }
        } catch(Exception ex) {
            Log.e(TAG, "ex=" + ex);
        }
    }

    @Override
    protected synchronized void loadAd(int count)
    {
        try {
            // Example: with a list in hand and the last fetch 3 minutes ago, the list is reused;
            // at 5 minutes or more, or with no list yet, a new fetch starts.
            if((System.currentTimeMillis() - mLastUpdateTimeStamp) < 5 * 60 * 1000 && mBanners != null) {
                addBanners();
            } else {
                // The list is cleared and the time stamped before the request, so a call made
                // during the fetch starts another fetch rather than reusing the old list.
                mBanners = null;
                mLastUpdateTimeStamp = System.currentTimeMillis();
                ApiMangerClient.queryadListRequest(Integer.valueOf(mPlacement.getSdkplacementid()))
                        .compose(XApi.<DataResponse<QueryBannersResponse.Body>>getApiTransformer())
                        .compose(XApi.<DataResponse<QueryBannersResponse.Body>>getScheduler())
                        .subscribe(new ApiSubcriber<DataResponse<QueryBannersResponse.Body>>() {
                            @Override
                            public void onFailure(NetError error) {
                                // A network failure reports no ad; mBanners stays null, so the
                                // next loadAd fetches again.
                                notifyNoAd();
                            }

                            @Override
                            public void onNext(DataResponse<QueryBannersResponse.Body> body) {
                                {
                                    // A response without a body is reported as no ad.
                                    if (null != body.body) {
                                        mBanners = body.body.banners;
                                        addBanners();
                                    } else {
                                        notifyNoAd();
                                    }
                                }
                            }
                        });
            }
        } catch(Exception ex) {
        }
    }

    /**
     * Builds one item for each banner that is due, then reports load if at least one was added,
     * and no-ad otherwise, including for a null or empty list.
     */
    private void addBanners()
    {
        if(mBanners != null && mBanners.size() > 0) {
            List<Banner> banners = mBanners;
            int countAdded = 0;
            // This new map holds only ids in the current list and replaces the old one after the
            // loop, so times for banners no longer served are dropped; ids never exposed map to
            // null.
            Map<Integer, Long> lastExploredTimes = new HashMap<>();
            for (int i = 0; i < banners.size(); i++) {
                final Banner banner = banners.get(i);
                lastExploredTimes.put(banner.getId(), mLastExploredTimes.get(banner.getId()));
                // A banner is due when it has no interval, was never exposed, or its last exposure
                // plus its interval is at or before now. Example: last exposure 1000, interval
                // 600, now 1500 gives 1600, later than now, so it is skipped; at now 1600 it is
                // added.
                if (banner.getIntervalseconds() == null ||
                        mLastExploredTimes.get(banner.getId()) == null ||
                        (mLastExploredTimes.get(banner.getId()) + banner.getIntervalseconds() <= (System.currentTimeMillis() / 1000))) {
                    AdSDKNativeItem item = new AdSDKNativeItem();

                    item.setAd(banner);
                    item.setId("" + banner.getId());
                    item.setImgUrl(banner.getImg());
                    item.setTitle(banner.getTitle());
                    item.setDescription(banner.getDesc());
                    if (banner.getIntervalseconds() != null) {
                        item.setIntervalSeconds(banner.getIntervalseconds());
                    }
                    item.setAdapter(mAdapter);
                    // Read on every item, with 0 as the default. A non-numeric value also gives
                    // the default.
                    item.setDisableTrigger(AdverseUtil.getInstance().getAdParams("AdDisTrigger_0", 0));

                    View adView = createAdView(item);
                    item.setAdView(adView);
                    addAdItems(item);
                    countAdded++;
                }
            }
            mLastExploredTimes = lastExploredTimes;
            if(countAdded > 0) {
                notifyAdLoad();
            } else {
                notifyNoAd();
            }
        } else {
            notifyNoAd();
        }
    }

    /**
     * Runs when an item is shown: it notifies the action listener, stamps the banner's exposure,
     * saves the whole map under this placement's key, and makes a container click notify the
     * listener and then open the banner through the web helper.
     */
    @Override
    public void exposuredAd(ViewGroup adContainer, View adView, final AdSDKNativeItem item, final AdSDKNativeActionListener action)
    {
        Object objAd = item.getAd();
        // The cast holds because addBanners stores the Banner itself as the item's ad.
        final Banner ad = (Banner) objAd;
        if (action != null)
        {
            action.onADPresent(item);
        }
        // Stored in seconds so it can be added to the banner's interval seconds in addBanners.
        mLastExploredTimes.put(ad.getId(), System.currentTimeMillis()/1000);

        SharedPreferencesUtil.getInstance().putString(SHARE_KEY_UUBOOK_BANNER_TIMES + mPlacement.getSdkplacementid(),
                JsonUtils.toJsonString(mLastExploredTimes));

        // This replaces any click listener the container already had, so a click goes to the item
        // exposed last in that container.
        adContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (action != null)
                {
                    action.onAdClick(item);
                }
                mStartWebHelper.onClickBanner(ad);
            }
        });
    }
}
