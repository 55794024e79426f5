/*
 * Gives each Robolectric test the app, a looper step, the logged analytics events, a package
 * manager to install into, and the last started activity. The helpers are static so that the
 * tests' own static helpers can use them.
 */
package com.apps.chat.social.message;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.a.cache.AdCache;
import com.a.cache.PendingAdRegistry;
import com.ads.request.RequestManager;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps one class loader, and so the ad library's singletons, across tests: each test
 * leaves them new for the next, whose application start then runs as on a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetSingletons() throws Exception {
        // Each class must keep its singleton in a static field named instance; setting it to null
        // makes the next getInstance build a new one, and a class without that field fails with
        // NoSuchFieldException.
        for (Class<?> singleton : new Class<?>[]{AdCache.class, PendingAdRegistry.class, RequestManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving its clock; ad loads and
        // their callbacks answer here.
        ShadowLooper.idleMainLooper();
    }

    /** The analytics events sent so far, as the Umeng stand-in logs them. */
    protected static List<String> events() {
        List<String> events = new ArrayList<>();
        // Messages come back in the order they were logged under the analytics tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MobclickAgent.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    /** Installs a package with an icon, and a launcher activity when launchable. */
    protected static void install(String pkg, boolean launchable) {
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        packages.installPackage(info);
        packages.setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            // The activity named pkg plus ".Main" gets a MAIN/LAUNCHER filter, so a launch intent
            // can be found for the package; without it the package is installed but can't be
            // launched.
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    protected static Intent nextStarted() {
        // Takes the next started activity off the list, so each call moves on, and null means none
        // is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static View row(RecyclerView list, int position) {
        // The row must be bound; for any other position the lookup gives null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
