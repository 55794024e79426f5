/*
 * Holds the app-wide Context in a static field; setContext also starts analytics with it.
 */
package com.ads;

import android.content.Context;

import com.a.analytics.UmengAnalytics;

public class AdSdk {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AdSdk.context = context;
        UmengAnalytics.init(AdSdk.context);
    }

}
