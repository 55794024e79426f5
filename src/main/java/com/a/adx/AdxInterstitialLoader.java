/*
 * Loads one Ad Manager interstitial and keeps AdCache stocked with AdxInterstitialView wrappers.
 * load() builds the wrapper first so every listener callback shares it. A successful load clears
 * the pending entry, attaches the ad and caches it, calling start() again while fewer than two are
 * cached; no AdCallback is notified at that point. Closing a shown interstitial finishes the
 * position's callback, removes the ad from the cache and may trigger another load in the same way.
 * A failed load clears the pending entry and passes control to listener.runNext().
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

import java.util.HashMap;

public class AdxInterstitialLoader extends AdLoader {

    public AdxInterstitialLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {
        AdxInterstitialView adxIntAdView = new AdxInterstitialView(bean, null);
        com.google.android.gms.ads.doubleclick.PublisherInterstitialAd interstitialAd = new com.google.android.gms.ads.doubleclick.PublisherInterstitialAd(AdSdk.getContext());
        interstitialAd.setAdUnitId(bean.getAdId());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Logger.log("Adx", " Closed");
                // The callback is looked up by the view's position, not the loader's. It is
                // removed after onDone, so a later close on that position finds nothing unless a
                // new callback was registered.
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(adxIntAdView.getPosition());
                if (callback != null) {
                    callback.onDone();
                    RequestManager.getInstance().getCallbacks().remove(adxIntAdView.getPosition());
                }
                // The closed interstitial leaves the cache. removeAd reports whether two or more
                // remain; for example, two cached minus this one leaves 1 and returns false, which
                // calls start().
                boolean enoughCached = AdCache.getInstance().removeAd(bean, adxIntAdView);
                if (!enoughCached) {
                    start();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.log("Adx_int", "Failed" + errorCode);
                HashMap<String, String> event = new HashMap<>();
                event.put("ErrorCode", "" + errorCode);
                UmengAnalytics.onEventWithMap(AdSdk.context, "Adx_int_failed", event);
                AdEventReporter.reportErrorCount(bean, position, errorCode);
                PendingAdRegistry.getInstance().getPending().remove(bean);
                // Unlike the banner loaders, this hands over to runNext() without checking
                // getEnabled().
                listener.runNext();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                UmengAnalytics.onEvent(AdSdk.context, "Adx_int_click");
                AdEventReporter.reportClickCount(bean, adxIntAdView.getPosition());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("Adx_int", " loaded");
                UmengAnalytics.onEvent(AdSdk.context, "Adx_int_load");
                AdEventReporter.reportLoadCount(bean, position);
                PendingAdRegistry.getInstance().getPending().remove(bean);
                adxIntAdView.setData(interstitialAd);
                // Same fill rule as the banners: false while the bean's list holds fewer than two
                // ads, which calls start() for another load.
                boolean enoughCached = AdCache.getInstance().addAd(bean, adxIntAdView);
                if (!enoughCached) {
                    start();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        interstitialAd.loadAd(new com.google.android.gms.ads.doubleclick.PublisherAdRequest.Builder().build());
    }
}
