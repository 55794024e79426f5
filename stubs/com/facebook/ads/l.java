// Stand-in for the Audience Network SDK (not served here): a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class l extends NativeStandIn {
    public l(Context context, String placementId) {
        super(placementId);
    }

    public void a(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
