package com.ads.facebook;

import com.ads.AdSdk;
import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.base.AdDisplay;
import com.ads.queue.ReqQueueBean;
import com.facebook.ads.f;

public class FbInterstitialDisplay extends AdDisplay {

    public FbInterstitialDisplay(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    @Override
    public boolean canDisplay() {
        // Displayable only when c() is true and b() is false on the ad object.
        f interstitialAd = (f) data;
        return interstitialAd.c() && !interstitialAd.b();
    }

    @Override
    public boolean tryDisplay(int position) {
        super.tryDisplay(position);
        f interstitialAd = (f) data;
        // Reports a display only when b() is false and d() returns true.
        if (!interstitialAd.b() && interstitialAd.d()) {
            UmengAnalytics.onEvent(AdSdk.context, "Fb_int_display");
            AdEventReporter.reportDisplayCount(bean, position);
            return true;
        }
        return false;
    }

}
