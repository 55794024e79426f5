// Stand-in for Umeng's SDK (not served here): each event goes to android.util.Log under the tag
// MobclickAgent, its name and its map, instead of to a server.
package com.umeng.analytics;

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

    /**
     * Ignored here; the SDK records uncaught exceptions when this is true.
     */
    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, eventId + " " + map);
    }
}
