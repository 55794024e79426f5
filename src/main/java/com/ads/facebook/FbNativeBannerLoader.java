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
import com.facebook.ads.a_2;
import com.facebook.ads.c;
import com.facebook.ads.m;
import com.facebook.ads.n;

import java.util.HashMap;

public class FbNativeBannerLoader extends AdLoader {

    public FbNativeBannerLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {

        // Create a display, Data have to set later
        FbNativeBannerDisplay display = new FbNativeBannerDisplay(bean, null);

        n nativeBannerAd = new n(AdSdk.getContext(), bean.getAdId());

        m nativeBannerAdListener = new m() {

            @Override
            public void d(a_2 ad) {
                Log.d("FbNativeBannerRequest", "Native ad clicked!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_nativebanner_click");
                AdEventReporter.reportClickCount(bean, display.getPosition());
                // A clicked banner is dropped from the cache so it is not handed out again.
                AdCache.getInstance().removeAd(bean, display);

            }

            @Override
            public void e(a_2 ad) {
                Log.d("FbNativeBannerRequest", "Native ad impression logged!");

            }

            @Override
            public void a(a_2 ad, c adError) {
                // Native ad failed to load
                Log.e("FbNativeBannerRequest", "Native ad failed to load: " + adError.a() + adError.b());
                HashMap<String, String> map = new HashMap<>();
                map.put("ErrorCode", adError.a() + "");
                UmengAnalytics.onEventWithMap(AdSdk.context, "Fb_nativebanner_failed", map);
                AdEventReporter.reportErrorCount(bean, position, adError.a());

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // A disabled loader still clears its pending tag but stops the queue from
                // advancing.
                if (getEnabled()) {
                    listener.runNext();
                }
            }

            @Override
            public void c(a_2 ad) {
                Log.d("FbNativeBannerRequest", "Native ad is loaded and ready to be displayed!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_nativebanner_load");
                AdEventReporter.reportLoadCount(bean, position);

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                display.setData(nativeBannerAd);
                // Add ad to cache, and load another if it is set in cache
                boolean isCache = AdCache.getInstance().addAd(bean, display);
                // Display immediately
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(position);
                if (callback != null){
                    callback.onReady(display);
                }

                // A new load starts only when addAd returns false.
                if (!isCache) {
                    start();
                }
            }

            @Override
            public void a(a_2 ad) {
                Log.e("FbNativeBannerRequest", "Native ad finished downloading all assets.");
            }
        };

        // Request an ad
        nativeBannerAd.a(nativeBannerAdListener);
        // Listener is attached before i() so no result from the request is missed.
        nativeBannerAd.i();

    }

}
