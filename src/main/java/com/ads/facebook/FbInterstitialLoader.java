/*
 * Loads one Facebook interstitial for the bean's ad id and handles each listener callback. The
 * display is created empty and gets the ad only in onAdLoaded, where it is put into AdCache; when
 * addAd returns false, start() fetches another. On error the pending mark is cleared and control
 * returns to the RequestTask. On dismissal the position's AdCallback gets onDone and is dropped,
 * and a new load starts unless removeAd succeeds.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

public class FbInterstitialLoader extends AdLoader {

    public FbInterstitialLoader(int position, ReqQueueBean bean) {
        super(position, bean);
    }

    @Override
    public void load() {
        // Create a display, Data have to set later
        FbInterstitialDisplay display = new FbInterstitialDisplay(bean, null);

        // AdSdk.setContext must have run first, since the ad is built from the static context.
        InterstitialAd interstitialAd = new InterstitialAd(AdSdk.getContext(), bean.getAdId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FbIntRequest", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("FbIntRequest", "Interstitial ad dismissed.");
                // The key is the position stored on the display when it was shown, not this
                // loader's position field.
                AdCallback callback = RequestManager.getInstance().getCallbacks().get(display.getPosition());
                if (callback != null) {
                    callback.onDone();
                    // Removing the entry after onDone means a later dismissal at that position
                    // finds no callback unless a new one is registered.
                    RequestManager.getInstance().getCallbacks().remove(display.getPosition());
                }
                // Try next ad
                if (!AdCache.getInstance().removeAd(bean, display)) {
                    start();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FbIntRequest", "Interstitial ad failed to load: " + adError.getErrorCode() + adError.getErrorMessage());
                HashMap<String, String> map = new HashMap<>();
                // The numeric code is turned into text because the map holds only strings.
                map.put("ErrorCode", adError.getErrorCode() + "");
                UmengAnalytics.onEventWithMap(AdSdk.context, "Fb_int_failed", map);
                AdEventReporter.reportErrorCount(bean, position, adError.getErrorCode());

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);
                // Hands control back to the RequestTask given through setListener, which must be
                // set before an error can arrive.
                listener.runNext();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FbIntRequest", "Interstitial ad is loaded and ready to be displayed!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_int_load");
                AdEventReporter.reportLoadCount(bean, position);

                // Remove pending tag
                PendingAdRegistry.getInstance().getPending().remove(bean);

                // Until this call the display's data was null, so its canDisplay and tryDisplay
                // casts work only from here on. The pending mark was cleared above, so the start()
                // below passes its check.
                display.setData(interstitialAd);
                // Add ad to cache, and load another if it is set in cache
                if (!AdCache.getInstance().addAd(bean, display)) {
                    start();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FbIntRequest", "Interstitial ad clicked!");
                UmengAnalytics.onEvent(AdSdk.context, "Fb_int_click");
                // Clicks are counted against the shown position, while load and error counts use
                // the loader's position.
                AdEventReporter.reportClickCount(bean, display.getPosition());

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("FbIntRequest", "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();

    }

}
