// Stand-in for Google Mobile Ads (not served here): a banner view, shown as a plain placeholder of
// its ad size once loaded.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
    private String adUnitId;
    private AdListener listener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        float density = getResources().getDisplayMetrics().density;
        // Takes the first size only; the SDK can serve any given one.
        setLayoutParams(new ViewGroup.LayoutParams((int) (sizes[0].getWidth() * density),
                (int) (sizes[0].getHeight() * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        request.answer(adUnitId, listener, () -> setBackgroundColor(Color.parseColor("#FFB300")));
    }
}
