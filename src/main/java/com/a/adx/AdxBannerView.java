/*
 * Shows a loaded PublisherAdView banner inside the caller's container, then reports the display to
 * Umeng, to AdEventReporter and through the base class's reportDisplay.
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

public class AdxBannerView extends AdDisplay {

    public AdxBannerView(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    @Override
    public void display(int scene_id, Context context, ViewGroup container) {
        super.display(scene_id, context, container);
        com.google.android.gms.ads.doubleclick.PublisherAdView ad = (com.google.android.gms.ads.doubleclick.PublisherAdView) data;
        // An Android view can have only one parent, and addView throws if the child already has
        // one. If the ad is still attached from an earlier display, its old parent is cast to
        // FrameLayout and emptied first.
        ViewParent parent = ad.getParent();
        if (parent != null) {
            FrameLayout frameLayout = (FrameLayout) parent;
            frameLayout.removeAllViews();
        }
        container.removeAllViews();
        container.addView(ad);
        UmengAnalytics.onEvent(AdSdk.context, "Adx_banner_display");
        AdEventReporter.reportDisplayCount(bean, scene_id);
        reportDisplay(scene_id);
    }
}
