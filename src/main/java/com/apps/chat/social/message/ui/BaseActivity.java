package com.apps.chat.social.message.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.a.analytics.UmengAnalytics;

/**
 * The app's activity base: page analytics for every screen, and a view lookup that the screens
 * override with a cached one.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Looks the view up anew on every call, so it finds nothing until a content view is set.
     */
    public View findCachedView(int resId) {
        return findViewById(resId);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Counted on creation only, so coming back to a screen that still exists adds no enter
        // event.
        UmengAnalytics.countActivityEnter(this, getClass());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page starts before the session resumes, and onPause ends the page before pausing, so
        // each page span sits inside its session span.
        UmengAnalytics.onPageStart(getClass());
        UmengAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(getClass());
        UmengAnalytics.onPause(this);
    }
}
