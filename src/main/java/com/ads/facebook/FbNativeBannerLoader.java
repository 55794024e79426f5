/*
 * Loads one Facebook native banner for the bean's ad id and routes the result. The display is
 * created with no data and receives the ad in onAdLoaded. There it is added to AdCache and handed
 * at once to the AdCallback registered for this loader's position, and a false result from addAd
 * triggers another load. Errors clear the pending mark and, if the loader is still enabled, let
 * the RequestTask move on. A click takes the display out of the cache.
 */
package com.ads.facebook;

import android.util.Log;

import com.ads.AdSdk;
import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.base.AdCallback;
import com.ads.base.AdLoader;
import com.a.cache.AdCache;
import com.a.cache.PendingAdRegistry;
import com.ads.queue.ReqQueueBean;
import com.ads.request.RequestManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.HashMap;

public class FbNativeBannerLoader extends AdLoader {

    public FbNativeBannerLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {

        // Create a display, Data have to set later
        FbNativeBannerDisplay display = new FbNativeBannerDisplay(bean, null);

        // Built from the static context, so AdSdk.setContext must have been called first.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(AdSdk.getContext(), bean.getAdId());

        NativeAdListener nativeBannerAdListener = new NativeAdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FbNativeBannerRequest", "Native ad clicked!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_nativebanner_click");
                AdEventReporter.reportClickCount(bean, display.getPosition());
                // The boolean from removeAd is ignored here, unlike in reportDisplay, so a click
                // never triggers a new request.
                AdCache.getInstance().removeAd(bean, display);

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("FbNativeBannerRequest", "Native ad impression logged!");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FbNativeBannerRequest", "Native ad failed to load: " + adError.getErrorCode() + adError.getErrorMessage());
                HashMap<String, String> map = new HashMap<>();
                map.put("ErrorCode", adError.getErrorCode() + "");
                UmengAnalytics.onEventWithMap(AdSdk.context, "Fb_nativebanner_failed", map);
                AdEventReporter.reportErrorCount(bean, position, adError.getErrorCode());

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // A disabled loader still logs the error, counts it and clears its pending mark,
                // but leaves the queue where it is.
                if (getEnabled()) {
                    listener.runNext();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FbNativeBannerRequest", "Native ad is loaded and ready to be displayed!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_nativebanner_load");
                AdEventReporter.reportLoadCount(bean, position);

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // The ad is cached before the callback runs, so it is already in AdCache when
                // onReady displays it and reportDisplay removes it.
                display.setData(nativeBannerAd);
                // Add ad to cache, and load another if it is set in cache
                boolean enoughCached = AdCache.getInstance().addAd(bean, display);
                // Display immediately
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(position);
                // Looked up by the loader's position, since the display has no shown position yet;
                // with no callback the ad just waits in the cache.
                if (callback != null){
                    callback.onReady(display);
                }

                // The pending mark was removed above, so start() passes its check and loads again
                // for the same bean.
                if (!enoughCached) {
                    start();
                }
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("FbNativeBannerRequest", "Native ad finished downloading all assets.");
            }
        };

        // Request an ad
        nativeBannerAd.setAdListener(nativeBannerAdListener);
        // Listener is attached before loadAd() so no result from the request is missed.
        nativeBannerAd.loadAd();

    }

}
