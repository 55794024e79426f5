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
import com.facebook.ads.a_2;
import com.facebook.ads.c;
import com.facebook.ads.l;
import com.facebook.ads.m;

import java.util.HashMap;

public class FbNativeLoader extends AdLoader {

    public FbNativeLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {
        // Create a display, Data have to set later
        FbNativeDisplay display = new FbNativeDisplay(bean, null);

        l nativeAd = new l(AdSdk.getContext(), bean.getAdId());

        m nativeAdListener = new m() {

            @Override
            public void d(a_2 ad) {
                Logger.log("FbNativeRequest", "Native ad clicked!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_native_click");
                AdEventReporter.reportClickCount(bean, display.getPosition());
                // A clicked native ad is removed from the cache so it is not reused.
                AdCache.getInstance().removeAd(bean, display);
            }

            @Override
            public void e(a_2 ad) {
                Logger.log("FbNativeRequest", "Native ad impression logged!");
            }

            @Override
            public void a(a_2 ad, c adError) {
                // Native ad failed to load
                Logger.log("FbNativeRequest", "Native ad failed to load: " + adError.a() + adError.b());
                HashMap<String, String> map = new HashMap<>();
                map.put("ErrorCode", adError.a() + "");
                UmengAnalytics.onEventWithMap(AdSdk.context, "Fb_native_failed", map);
                AdEventReporter.reportErrorCount(bean, position, adError.a());

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // A disabled loader clears its pending tag but does not advance to the next
                // request.
                if (getEnabled()) {
                    listener.runNext();
                }

            }

            @Override
            public void c(a_2 ad) {
                Logger.log("FbNativeRequest", "Native ad is loaded and ready to be displayed!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_native_load");
                AdEventReporter.reportLoadCount(bean, position);

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                display.setData(nativeAd);
                // Add ad to cache, and load another if it is set in cache
                boolean isCache = AdCache.getInstance().addAd(bean, display);
                // Display immediately
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(position);
                if (callback != null) {
                    callback.onReady(display);
                }
                // A new load starts only when addAd returns false.
                if (!isCache) {
                    // Not in cache, try load new ad
                    start();
                }

            }

            @Override
            public void a(a_2 ad) {
                Logger.log("FbNativeRequest", "Native ad finished downloading all assets.");
            }
        };

        // Request an ad
        nativeAd.a(nativeAdListener);
        // i() is called after the listener is set so every outcome is delivered to it.
        nativeAd.i();

    }

}
