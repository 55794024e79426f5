/*
 * Requests one medium-rectangle ad through Google Ad Manager's PublisherAdView and feeds the
 * result into the shared ad pipeline. load() creates the AdxBannerView wrapper before the request,
 * so every listener callback fills and reports on the same object. On success, the bean leaves the
 * pending registry and the view goes into AdCache. Any callback waiting on this position then
 * receives the view, and start() runs again while fewer than two ads are cached. On failure, the
 * bean also leaves the pending registry, and control passes to listener.runNext() if the loader is
 * enabled.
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

public class AdxBannerLoader extends AdLoader {

    public AdxBannerLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {
        // The wrapper starts with null data; onAdLoaded attaches the ad view through setData only
        // after the ad has loaded.
        AdxBannerView adxBannerView = new AdxBannerView(bean, null);
        com.google.android.gms.ads.doubleclick.PublisherAdView adView = new com.google.android.gms.ads.doubleclick.PublisherAdView(AdSdk.getContext());
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(bean.getAdId());
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                HashMap<String, String> event = new HashMap<>();
                event.put("ErrorCode", "" + errorCode);
                // The error code is also sent as an attribute of this banner-specific event,
                // separately from the AdEventReporter counters below.
                UmengAnalytics.onEventWithMap(AdSdk.context, "Adx_banner_failed", event);
                AdEventReporter.reportErrorCount(bean, position, errorCode);
                Logger.log("Adx_banner", " FailedToLoad" + errorCode);
                // The bean is removed from the pending set on both failure and success, so it
                // leaves that set whatever the outcome.
                PendingAdRegistry.getInstance().getPending().remove(bean);
                // Only an enabled loader moves on to the next queued request; a disabled one stops
                // after reporting.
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
                Logger.log("Adx", " Opened");
                UmengAnalytics.onEvent(AdSdk.context, "Adx_banner_click");
                // The click counts against the view's own getPosition() rather than the loader's
                // position. The clicked ad is then dropped from the cache, and removeAd's result
                // is ignored, so no new load starts here.
                AdEventReporter.reportClickCount(bean, adxBannerView.getPosition());
                AdCache.getInstance().removeAd(bean, adxBannerView);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                UmengAnalytics.onEvent(AdSdk.context, "Adx_banner_load");
                AdEventReporter.reportLoadCount(bean, position);
                Logger.log("Adx_banner", " loaded");
                PendingAdRegistry.getInstance().getPending().remove(bean);
                adxBannerView.setData(adView);
                // addAd returns true once two or more ads are cached for this bean. For example,
                // the first load leaves size 1 and returns false, so start() below runs again; the
                // second load leaves size 2 and returns true.
                boolean enoughCached = AdCache.getInstance().addAd(bean, adxBannerView);
                // Callbacks are kept per position in RequestManager. If none is registered, the ad
                // simply stays cached.
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(position);
                if (callback != null) {
                    callback.onReady(adxBannerView);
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
