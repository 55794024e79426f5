/*
 * Places a loaded small PublisherAdView banner into the caller's container and reports the display
 * through Umeng and AdEventReporter.
 */
package com.a.adx;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.AdSdk;
import com.ads.base.AdDisplay;
import com.ads.queue.ReqQueueBean;

public class AdxSmallBannerView extends AdDisplay {

    public AdxSmallBannerView(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    @Override
    public void display(int scene_id, Context context, ViewGroup container) {
        super.display(scene_id, context, container);
        com.google.android.gms.ads.doubleclick.PublisherAdView ad = (com.google.android.gms.ads.doubleclick.PublisherAdView) data;
        // Because a view may have only one parent, an ad already shown elsewhere is detached first
        // by emptying its old parent, which is cast to FrameLayout.
        ViewParent parent = ad.getParent();
        if (parent != null) {
            FrameLayout frameLayout = (FrameLayout) parent;
            frameLayout.removeAllViews();
        }
        container.removeAllViews();
        container.addView(ad);
        UmengAnalytics.onEvent(AdSdk.context, "Adx_smallbanner_display");
        AdEventReporter.reportDisplayCount(bean, scene_id);
    }
}
