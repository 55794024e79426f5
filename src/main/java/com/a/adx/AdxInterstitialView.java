/*
 * Wraps a PublisherInterstitialAd so the cache can test whether it is usable and the display code
 * can show it full screen.
 */
package com.a.adx;

import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.AdSdk;
import com.ads.base.AdDisplay;
import com.ads.queue.ReqQueueBean;

public class AdxInterstitialView extends AdDisplay {

    public AdxInterstitialView(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    /**
     * AdCache.getAvailableAd relies on this check: while scanning, it removes any wrapper whose ad
     * does not report isLoaded().
     */
    @Override
    public boolean canDisplay() {
        com.google.android.gms.ads.doubleclick.PublisherInterstitialAd ad = (com.google.android.gms.ads.doubleclick.PublisherInterstitialAd) data;
        return ad.isLoaded();
    }


    /**
     * Calls show() and reports the display, returning true without checking isLoaded();
     * canDisplay() is where that state is tested.
     */
    @Override
    public boolean tryDisplay(int scene_id) {
        super.tryDisplay(scene_id);
        com.google.android.gms.ads.doubleclick.PublisherInterstitialAd ad = (com.google.android.gms.ads.doubleclick.PublisherInterstitialAd) data;
        ad.show();
        UmengAnalytics.onEvent(AdSdk.context, "Adx_int_display");
        AdEventReporter.reportDisplayCount(bean, scene_id);
        return true;
    }
}
