// Stand-in for the Audience Network SDK (not served here): an interstitial. A shown one reports
// displayed, then dismissed, on the main looper, and is invalidated once shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends StandInAd {
    private InterstitialAdListener listener;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        answerLoad();
    }

    public boolean isAdInvalidated() {
        return shown;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || shown) {
            return false;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            // Dismissed at once here; the SDK waits for the user to close it.
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded(this);
    }

    @Override
    void onFailed(AdError error) {
        listener.onError(this, error);
    }
}
