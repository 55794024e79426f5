package com.a.analytics;

import android.app.Activity;
import android.content.Context;

import com.ads.AdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * Thin static wrapper over the Umeng SDK; the log methods use the SDK-wide context, the on methods
 * take one from the caller.
 */
public class UmengAnalytics {

    /**
     * Must run before any event is sent.
     */
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "GooglePlay"
                , 1, null);
        UMConfigure.a(false);
        UMConfigure.b(true);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.a(false);
    }

    public static <T extends Activity> void onPageStart(Class<T> activty) {
        MobclickAgent.a(activty.getSimpleName());
    }

    public static <T extends Activity> void onPageEnd(Class<T> activty) {
        MobclickAgent.b(activty.getSimpleName());
    }

    public static void onResume(Activity act) {
        MobclickAgent.a(act);
    }

    public static void onPause(Activity act) {
        MobclickAgent.b(act);
    }


    /**
     * Sends an empty parameter map; the count is carried by the event name alone, for example
     * "enter_MainActivity_count".
     */
    public static <T extends Activity> void countActivityEnter(Context context, Class<T> activtyClass) {
        HashMap<String, String> map = new HashMap<>();
        String name = "enter_" + activtyClass.getSimpleName() + "_count";
        MobclickAgent.a(context, name, map);
    }

    public static void onEventWithMap(Context mContext, String name, HashMap<String, String> map) {
        MobclickAgent.a(mContext, name, map);

    }

    public static void onEvent(Context mContext, String name) {
        MobclickAgent.a(mContext, name);

    }

    public static void logEventWithMap(String name, HashMap<String, String> map) {
        MobclickAgent.a(AdSdk.context, name, map);
    }

    public static void logEvent(String name) {
        MobclickAgent.a(AdSdk.context, name);
    }
}
