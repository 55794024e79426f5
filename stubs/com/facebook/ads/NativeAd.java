// Stand-in for the Audience Network SDK (not served here): a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeStandIn {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Media and icon views go unused here; the SDK fills them.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
