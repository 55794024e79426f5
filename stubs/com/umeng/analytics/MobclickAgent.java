// Stand-in for Umeng's SDK (not served here): each event goes to android.util.Log under the tag
// MobclickAgent, its name and its map, instead of to a server.
package com.umeng.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void a(boolean catchUncaughtExceptions) {
    }

    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static void a(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void a(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, eventId + " " + map);
    }
}
