// Stand-in for the Audience Network SDK (not served here): a native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class n extends NativeStandIn {
    public n(Context context, String placementId) {
        super(placementId);
    }

    public void a(View adView, AdIconView iconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
