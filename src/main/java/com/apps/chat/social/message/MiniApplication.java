/*
 * Sets up the application at startup. MultiDex is installed first, then onCreate registers
 * installed apps with StatAppLoader, stores the application context for the ad code and preloads
 * positions 1001 and 1000. The context is set before preloading, and RequestManager reads it back
 * through AdSdk.getContext when it displays ads.
 */
package com.apps.chat.social.message;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.ads.AdSdk;
import com.ads.queue.AdRequest;
import com.ads.request.RequestManager;
import com.apps.chat.social.message.util.StatAppLoader;

import org.litepal.LitePalApplication;

public final class MiniApplication extends LitePalApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Placed in attachBaseContext so secondary dex files are available before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StatAppLoader.INSTANCE.registerInstalledApps(getApplicationContext());
        AdSdk.setContext(getApplicationContext());
        RequestManager.getInstance().preload(new AdRequest.Builder()
                .setPosition(1001)
                .build());
        RequestManager.getInstance().preload(new AdRequest.Builder()
                .setPosition(1000)
                .build());
    }
}
