// Stand-in for Google Mobile Ads (not served here): an interstitial. A shown one reports closed
// (AdListener.onAdClosed()) on the main looper and is no longer loaded after.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        request.answer(adUnitId, listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Closed at once here; the SDK waits for the user to close it.
            new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
        }
    }
}
