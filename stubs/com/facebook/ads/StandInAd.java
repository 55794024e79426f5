// Stand-in for the Audience Network SDK (not served here): what its ads share. A load answers
// later on the main looper, never inside the load call: loaded for a non-empty placement id,
// failed for an empty one.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class StandInAd implements Ad {
    static final int NO_FILL = 1001;

    final String placementId;
    boolean loaded;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    void answerLoad() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                onFailed(new AdError(NO_FILL, "No placement id"));
            } else {
                loaded = true;
                onLoaded();
            }
        });
    }

    abstract void onLoaded();

    abstract void onFailed(AdError error);
}
