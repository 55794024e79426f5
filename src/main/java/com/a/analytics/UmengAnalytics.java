/*
 * Static wrapper around Umeng's UMConfigure and MobclickAgent. init configures the SDK, the page
 * and resume/pause helpers forward activity lifecycle events, and the event helpers send named
 * events. The log variants use the global AdSdk.context, so code with no Context at hand, such as
 * AdEventReporter, can still send events.
 */
package com.a.analytics;

import android.app.Activity;
import android.content.Context;

import com.ads.AdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class UmengAnalytics {

    /**
     * Sets up Umeng with the normal scenario type, SDK logging off and encryption of reported data
     * on. Umeng's own capture of uncaught exceptions is turned off, so crashes are not recorded by
     * it.
     */
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "GooglePlay"
                , 1, null);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    /**
     * The page name is the activity class's simple name, so two activities with the same simple
     * name in different packages share one page entry.
     */
    public static <T extends Activity> void onPageStart(Class<T> activity) {
        MobclickAgent.onPageStart(activity.getSimpleName());
    }

    public static <T extends Activity> void onPageEnd(Class<T> activity) {
        MobclickAgent.onPageEnd(activity.getSimpleName());
    }

    public static void onResume(Activity act) {
        MobclickAgent.onResume(act);
    }

    public static void onPause(Activity act) {
        MobclickAgent.onPause(act);
    }


    /**
     * Sends an event named from the class's simple name, such as enter_MainActivity_count, with an
     * empty attribute map.
     */
    public static <T extends Activity> void countActivityEnter(Context context, Class<T> activityClass) {
        HashMap<String, String> map = new HashMap<>();
        String name = "enter_" + activityClass.getSimpleName() + "_count";
        MobclickAgent.onEvent(context, name, map);
    }

    public static void onEventWithMap(Context context, String name, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, name, map);

    }

    public static void onEvent(Context context, String name) {
        MobclickAgent.onEvent(context, name);

    }

    /**
     * Uses the global AdSdk.context instead of a caller-supplied context.
     */
    public static void logEventWithMap(String name, HashMap<String, String> map) {
        MobclickAgent.onEvent(AdSdk.context, name, map);
    }

    public static void logEvent(String name) {
        MobclickAgent.onEvent(AdSdk.context, name);
    }
}
