/*
 * Turns ad lifecycle events into Umeng event names. Each public report method first sends a
 * network-wide total event with the placement name as the Position attribute (errors also add
 * ErrorCode). It then sends a second event whose name joins placement, network and format. The
 * three private lookup methods map numeric placement, ad-source and ad-type codes to name
 * fragments, returning unknown for any other value.
 */
package com.a.analytics;

import com.ads.queue.ReqQueueBean;

import java.util.HashMap;

/**
 * Reports ad load, click, display and error counts to Umeng.
 */
public class AdEventReporter {

    /**
     * Example: 1001 gives splash. Any code not listed, such as 0, gives unknown, so all unmapped
     * placements share that name.
     */
    private static String getPositionName(int position) {
        switch (position) {
            case 3003:
                return "all_freeapp";
            case 5000:
                return "navigation_int";
            case 1001:
                return "splash";
            case 1000:
                return "splash_banner";
            case 3000:
                return "freeapp_banner";
            case 3001:
                return "webbro_banner";
            case 3002:
                return "webback_int";
            case 2002:
                return "app_click";
            case 2000:
                return "myapp_banner";
            case 4000:
                return "about";
            default:
                return "unknown";
        }
    }

    public static void reportLoadCount(ReqQueueBean bean, int position) {
        // For ad source 2, this name is adx_total_load_count.
        String name = getNetworkName(bean.getAdSource()) + "_total_load_count";
        HashMap<String, String> map = new HashMap<>();
        map.put("Position", getPositionName(position));
        UmengAnalytics.logEventWithMap(name, map);
        logLoadEvent(bean, position);
    }

    private static void logLoadEvent(ReqQueueBean bean, int position) {
        // Example: position 3000, source 2 and type 2 give freeapp_banner_adx_banner_load.
        String name = getPositionName(position) + "_" + getNetworkName(bean.getAdSource()) + "_" + getAdFormatName(bean.getAdType()) + "_load";
        UmengAnalytics.logEvent(name);
    }

    public static void reportErrorCount(ReqQueueBean bean, int position, int code) {
        // The error code is sent as an attribute rather than as part of the name, so every code
        // shares one total event per network.
        String name = getNetworkName(bean.getAdSource()) + "_total_error_count";
        HashMap<String, String> map = new HashMap<>();
        map.put("Position", getPositionName(position));
        map.put("ErrorCode", code + "");
        UmengAnalytics.logEventWithMap(name, map);
        logErrorEvent(bean, position, code);
    }

    /**
     * Only sources 1 and 2 have names; every other value reports as unknown.
     */
    private static String getNetworkName(int adSource) {
        switch (adSource) {
            case 2:
                return "adx";
            case 1:
                return "fb";
            default:
                return "unknown";
        }
    }

    public static void reportClickCount(ReqQueueBean bean, int position) {
        String name = getNetworkName(bean.getAdSource()) + "_total_click_count";
        HashMap<String, String> map = new HashMap<>();
        map.put("Position", getPositionName(position));
        UmengAnalytics.logEventWithMap(name, map);
        logClickEvent(bean, position);
    }

    /**
     * Codes 1 to 5 map to format names; any other type reports as unknown.
     */
    private static String getAdFormatName(int type) {
        switch (type) {
            case 2:
                return "banner";
            case 1:
                return "native";
            case 5:
                return "int";
            case 3:
                return "nativebanner";
            case 4:
                return "smallbanner";
            default:
                return "unknown";
        }
    }

    public static void reportDisplayCount(ReqQueueBean bean, int position) {
        // For example, source 1 gives fb_total_display_count.
        String name = getNetworkName(bean.getAdSource()) + "_total_display_count";
        HashMap<String, String> map = new HashMap<>();
        map.put("Position", getPositionName(position));
        UmengAnalytics.logEventWithMap(name, map);
        logDisplayEvent(bean, position);
    }

    private static void logClickEvent(ReqQueueBean bean, int position) {
        String name = getPositionName(position) + "_" + getNetworkName(bean.getAdSource()) + "_" + getAdFormatName(bean.getAdType()) + "_click";
        UmengAnalytics.logEvent(name);
    }

    /**
     * Unlike the load, click and display variants, the per-placement error event also carries the
     * error code as an attribute.
     */
    private static void logErrorEvent(ReqQueueBean bean, int position, int errorCode) {
        String name = getPositionName(position) + "_" + getNetworkName(bean.getAdSource()) + "_" + getAdFormatName(bean.getAdType()) + "_error";
        HashMap<String, String> map = new HashMap<>();
        map.put("ErrorCode", errorCode + "");
        UmengAnalytics.logEventWithMap(name, map);
    }

    private static void logDisplayEvent(ReqQueueBean bean, int position) {
        String name = getPositionName(position) + "_" + getNetworkName(bean.getAdSource()) + "_" + getAdFormatName(bean.getAdType()) + "_display";
        UmengAnalytics.logEvent(name);
    }
}
