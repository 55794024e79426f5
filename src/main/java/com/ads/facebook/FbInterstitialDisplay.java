package com.ads.facebook;

import com.ads.AdSdk;
import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.base.AdDisplay;
import com.ads.queue.ReqQueueBean;
import com.facebook.ads.InterstitialAd;

public class FbInterstitialDisplay extends AdDisplay {

    public FbInterstitialDisplay(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    @Override
    public boolean canDisplay() {
        // Displayable only when the ad is loaded and not invalidated.
        InterstitialAd interstitialAd = (InterstitialAd) data;
        return interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
    }

    @Override
    public boolean tryDisplay(int position) {
        super.tryDisplay(position);
        InterstitialAd interstitialAd = (InterstitialAd) data;
        // Reports a display only when the ad is not invalidated and show() returns true.
        if (!interstitialAd.isAdInvalidated() && interstitialAd.show()) {
            UmengAnalytics.onEvent(AdSdk.context, "Fb_int_display");
            AdEventReporter.reportDisplayCount(bean, position);
            return true;
        }
        return false;
    }

}
