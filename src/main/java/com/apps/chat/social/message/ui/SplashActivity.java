/*
 * Shows a splash screen with a banner ad, then moves on to MainActivity. onResume submits a
 * request that fills the ad container. onCreate schedules a delayed task on the handler that tries
 * a full-screen ad. The main screen opens either from the ad's onDone callback or straight away
 * when tryShowAd returns false.
 */
package com.apps.chat.social.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.apps.chat.social.message.R;
import com.apps.chat.social.message.ResourceIds.Id;
import com.ads.base.AdCallback;
import com.ads.request.RequestManager;
import com.ads.queue.AdRequest;

import java.util.HashMap;

public final class SplashActivity extends BaseActivity {
    private HashMap viewCache;
    /**
     * Created while field initialisers run on the main thread, so the delayed task also runs on
     * the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_splash);
        // After 3 s an ad is tried; the main screen opens when it is done or could not be shown.
        // Closing the splash before then cancels this in onDestroy.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AdRequest request = (new AdRequest.Builder()).setPosition(1001).setCallback(
                        new AdCallback() {
                    @Override
                    public void onDone() {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        // finish removes the splash from the back stack, so Back from the main
                        // screen does not return here.
                        SplashActivity.this.finish();
                    }
                }).build();
                if (!RequestManager.getInstance().tryShowAd(request)) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }

            }
        }, 3000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the splash submits a fresh request.
        FrameLayout adContainer = (FrameLayout)this.findCachedView(Id.adContainer);
        if (adContainer != null) {
            AdRequest request = (new AdRequest.Builder()).setPosition(1000)
                    .setContainer(adContainer).build();
            RequestManager.getInstance().submitRequest(request);
        }

    }

    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
