// Stand-in for the Audience Network SDK (not served here): what native and native banner ads
// share. Its texts are the placement id as title and nothing else; it has no call to action. The
// views it registers report a click when clicked.
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class NativeStandIn extends StandInAd {
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    NativeStandIn(String placementId) {
        super(placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        answerLoad();
    }

    /**
     * Never true here; the SDK reports true once a loaded ad expires.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    void register(List<View> clickableViews) {
        unregisterView();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registered.add(view);
        }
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
