/*
 * Works like the medium-rectangle banner loader but requests the standard BANNER size, wrapping
 * the result in AdxSmallBannerView. Success clears the pending entry, caches the view, hands it to
 * any callback registered for this position, and calls start() while fewer than two are cached.
 * Failure clears the pending entry and moves to the next request only when the loader is enabled.
 */
package com.a.adx;

import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.a.cache.AdCache;
import com.a.cache.PendingAdRegistry;
import com.ads.AdSdk;
import com.ads.base.AdCallback;
import com.ads.base.AdLoader;
import com.ads.request.RequestManager;
import com.ads.log.Logger;
import com.ads.queue.ReqQueueBean;
import com.google.android.gms.ads.AdSize;

import java.util.HashMap;

public class AdxSmallBannerLoader extends AdLoader {

    public AdxSmallBannerLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {
        // The view is created before the request with null data; onAdLoaded attaches the ad later.
        AdxSmallBannerView adxSmallBannerView = new AdxSmallBannerView(bean, null);
        com.google.android.gms.ads.doubleclick.PublisherAdView adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(AdSdk.getContext());
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(bean.getAdId());
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.log("Adx_smallbanner", " FailedToLoad= " + errorCode);
                HashMap<String, String> event = new HashMap<>();
                event.put("ErrorCode", "" + errorCode);
                UmengAnalytics.onEventWithMap(AdSdk.context, "Adx_smallbanner_failed", event);
                AdEventReporter.reportErrorCount(bean, position, errorCode);
                // The pending entry is cleared on both outcomes, so the bean never stays in that
                // set after a response.
                PendingAdRegistry.getInstance().getPending().remove(bean);
                // A disabled loader stops after reporting the error instead of running the next
                // queued request.
                if (getEnabled()) {
                    listener.runNext();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Logger.log("Adx_smallbanner", " Opened");
                UmengAnalytics.onEvent(AdSdk.context, "Adx_smallbanner_click");
                // Clicks are attributed to the view's own position. The ad is then removed from
                // the cache, and the returned count check is not used here.
                AdEventReporter.reportClickCount(bean, adxSmallBannerView.getPosition());
                AdCache.getInstance().removeAd(bean, adxSmallBannerView);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("Adx_smallbanner", " loaded");
                UmengAnalytics.onEvent(AdSdk.context, "Adx_smallbanner_load");
                AdEventReporter.reportLoadCount(bean, position);
                PendingAdRegistry.getInstance().getPending().remove(bean);
                adxSmallBannerView.setData(adView);
                // For example, one cached ad returns false and start() runs; a second cached ad
                // returns true and loading stops.
                boolean enoughCached = AdCache.getInstance().addAd(bean, adxSmallBannerView);
                // The callback map is keyed by position. When no callback is registered, the view
                // waits in the cache for a later getAvailableAd.
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(position);
                if (callback != null) {
                    callback.onReady(adxSmallBannerView);
                }
                if (!enoughCached) {
                    start();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Logger.log("Adx", " Clicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        adView.loadAd(new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build());
    }
}
