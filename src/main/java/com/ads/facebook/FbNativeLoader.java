/*
 * Requests one Facebook native ad for the bean's ad id and handles each listener callback. The
 * display starts empty and receives the NativeAd in onAdLoaded. That callback clears the pending
 * mark, caches the display, offers it to the AdCallback for this loader's position, and starts
 * another load when addAd returns false. onError clears the pending mark and advances the
 * RequestTask only while the loader is enabled; onAdClicked removes the display from AdCache.
 * Logging goes through Logger rather than android.util.Log.
 */
package com.ads.facebook;

import com.ads.AdSdk;
import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.base.AdCallback;
import com.ads.base.AdLoader;
import com.a.cache.AdCache;
import com.a.cache.PendingAdRegistry;
import com.ads.queue.ReqQueueBean;
import com.ads.request.RequestManager;
import com.ads.log.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.HashMap;

public class FbNativeLoader extends AdLoader {

    public FbNativeLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {
        // Create a display, Data have to set later
        FbNativeDisplay display = new FbNativeDisplay(bean, null);

        // Requires AdSdk.setContext beforehand because the static context is read here.
        NativeAd nativeAd = new NativeAd(AdSdk.getContext(), bean.getAdId());

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                Logger.log("FbNativeRequest", "Native ad clicked!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_native_click");
                // Counted against the position stored when the ad was shown, not the position it
                // was requested for.
                AdEventReporter.reportClickCount(bean, display.getPosition());
                AdCache.getInstance().removeAd(bean, display);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.log("FbNativeRequest", "Native ad impression logged!");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Logger.log("FbNativeRequest", "Native ad failed to load: " + adError.getErrorCode() + adError.getErrorMessage());
                HashMap<String, String> map = new HashMap<>();
                // Map values are strings, so the numeric error code is converted to text.
                map.put("ErrorCode", adError.getErrorCode() + "");
                UmengAnalytics.onEventWithMap(AdSdk.context, "Fb_native_failed", map);
                AdEventReporter.reportErrorCount(bean, position, adError.getErrorCode());

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // When the loader is disabled, the failure is still logged, counted and unmarked,
                // but runNext is skipped.
                if (getEnabled()) {
                    listener.runNext();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log("FbNativeRequest", "Native ad is loaded and ready to be displayed!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_native_load");
                AdEventReporter.reportLoadCount(bean, position);

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // Caching follows this call and comes before onReady, so the display path can find
                // this ad in AdCache when reportDisplay removes it.
                display.setData(nativeAd);
                // Add ad to cache, and load another if it is set in cache
                boolean enoughCached = AdCache.getInstance().addAd(bean, display);
                // Display immediately
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(position);
                // Keyed by the requesting position; with no callback registered, the ad simply
                // stays cached.
                if (callback != null) {
                    callback.onReady(display);
                }
                // The pending mark was cleared above, so start() passes its check and issues a
                // fresh load for the same bean.
                if (!enoughCached) {
                    // Not in cache, try load new ad
                    start();
                }

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Logger.log("FbNativeRequest", "Native ad finished downloading all assets.");
            }
        };

        // Request an ad
        nativeAd.setAdListener(nativeAdListener);
        // loadAd() is called after the listener is set so every outcome is delivered to it.
        nativeAd.loadAd();

    }

}
