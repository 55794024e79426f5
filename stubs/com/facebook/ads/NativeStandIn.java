// Stand-in for the Audience Network SDK (not served here): what native and native banner ads
// share. Its texts are the placement id as title and nothing else; it has no call to action. The
// views it registers report a click when clicked.
package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class NativeStandIn extends StandInAd {
    private m listener;
    private final List<View> registered = new ArrayList<>();

    NativeStandIn(String placementId) {
        super(placementId);
    }

    public void a(m listener) {
        this.listener = listener;
    }

    public void i() {
        answerLoad();
    }

    public boolean j() {
        return false;
    }

    public boolean k() {
        return loaded;
    }

    public boolean l() {
        return false;
    }

    public String n() {
        return placementId;
    }

    public String o() {
        return "";
    }

    public String p() {
        return "";
    }

    public String q() {
        return "";
    }

    public String r() {
        return "";
    }

    public void w() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    void register(List<View> clickableViews) {
        w();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.d(this));
            registered.add(view);
        }
    }

    @Override
    void onLoaded() {
        listener.c(this);
    }

    @Override
    void onFailed(c error) {
        listener.a(this, error);
    }
}
