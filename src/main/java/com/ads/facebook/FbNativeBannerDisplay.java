/*
 * Renders a loaded Facebook native banner into a ViewGroup supplied by the caller and reports the
 * display. display inflates the banner layout and appends it to root. It fills the advertiser,
 * social, sponsored and call-to-action views from the ad, and registers the title and button as
 * click targets along with the icon view. It then counts the display and calls reportDisplay to
 * settle the ad in AdCache. canDisplay accepts the ad only while it is loaded and not invalidated.
 */
package com.ads.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.AdSdk;
import com.apps.chat.social.message.ResourceIds;
import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.base.AdDisplay;
import com.ads.queue.ReqQueueBean;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class FbNativeBannerDisplay extends AdDisplay {

    public FbNativeBannerDisplay(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    @Override
    public boolean canDisplay() {
        // The unchecked cast needs data to hold the NativeBannerAd set by the loader; before that,
        // data is null.
        NativeBannerAd nativeBannerAd = (NativeBannerAd) data;
        return nativeBannerAd.isAdLoaded() && !nativeBannerAd.isAdInvalidated();
    }

    @Override
    public void display(int position, Context context, ViewGroup root) {
        super.display(position, context, root);
        NativeBannerAd nativeBannerAd = (NativeBannerAd) data;

        // With attachToRoot false, root supplies only the layout params; the view is added
        // explicitly on the next line.
        View adView = LayoutInflater.from(context).inflate(ResourceIds.Layout.fb_native_banner_ad, root, false);
        // Existing children of root are kept, so each call adds one more banner view.
        root.addView(adView);

        // Add the Ad choices icon
        RelativeLayout adChoicesContainer = adView.findViewById(ResourceIds.Id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
        // Index 0 puts the AdChoices icon ahead of any other child of the container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(ResourceIds.Id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(ResourceIds.Id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(ResourceIds.Id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(ResourceIds.Id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(ResourceIds.Id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registering a touch listener to detect if this nativeBannerAd has been tapped.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

        UmengAnalytics.onEvent(AdSdk.context, "Fb_nativebanner_display");
        AdEventReporter.reportDisplayCount(bean, position);

        // Uses the same position that super.display stored, after the counts above have been sent.
        reportDisplay(position);

    }
}
