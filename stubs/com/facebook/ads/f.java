// Stand-in for the Audience Network SDK (not served here): an interstitial. A shown one reports
// displayed, then dismissed, on the main looper, and is invalidated once shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f extends StandInAd {
    private i listener;
    private boolean shown;

    public f(Context context, String placementId) {
        super(placementId);
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a() {
        answerLoad();
    }

    public boolean b() {
        return shown;
    }

    public boolean c() {
        return loaded;
    }

    public boolean d() {
        if (!loaded || shown) {
            return false;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.a(this);
            listener.b(this);
        });
        return true;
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
