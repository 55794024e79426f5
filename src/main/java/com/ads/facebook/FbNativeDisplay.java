/*
 * Renders a loaded Facebook native ad into a container and replaces whatever the container held.
 * display detaches the ad from earlier views and inflates the native layout. It fills the icon,
 * media, title, body, social, sponsored and call-to-action views, and registers the title and
 * button as click targets next to the media and icon views. It then counts the display and calls
 * reportDisplay, which removes the ad from AdCache or requests another. canDisplay gates this on
 * the ad being loaded and not invalidated.
 */
package com.ads.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.AdSdk;
import com.apps.chat.social.message.ResourceIds;
import com.a.analytics.AdEventReporter;
import com.a.analytics.UmengAnalytics;
import com.ads.base.AdDisplay;
import com.ads.queue.ReqQueueBean;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class FbNativeDisplay extends AdDisplay {

    public FbNativeDisplay(ReqQueueBean bean, Object data) {
        super(bean, data);
    }

    @Override
    public boolean canDisplay() {
        // Same readiness rule as the interstitial: loaded and not invalidated.
        NativeAd nativeAd = (NativeAd) data;
        return nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated();
    }

    @Override
    public void display(int position, Context context, ViewGroup root) {
        super.display(position, context, root);
        // The unchecked cast needs data to be the NativeAd that FbNativeLoader set; until
        // onAdLoaded it is null.
        NativeAd nativeAd = (NativeAd) data;

        // The ad is unregistered from its old views before any view is built from it.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        View adView = inflater.inflate(ResourceIds.Layout.fb_native_ad, root, false);
        // Clearing root first leaves one native ad per container, unlike the banner display, which
        // appends.
        root.removeAllViews();
        root.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(ResourceIds.Id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        // Index 0 places the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Find views
        AdIconView nativeAdIcon = adView.findViewById(ResourceIds.Id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(ResourceIds.Id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(ResourceIds.Id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(ResourceIds.Id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(ResourceIds.Id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(ResourceIds.Id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(ResourceIds.Id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's room in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button go in this list; the media and icon views are passed as
        // separate arguments to the registration call.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        UmengAnalytics.onEvent(AdSdk.context, "Fb_native_display");
        AdEventReporter.reportDisplayCount(bean, position);

        // Called last, so the display is counted before the cache is touched or a replacement is
        // requested.
        reportDisplay(position);

    }

}
