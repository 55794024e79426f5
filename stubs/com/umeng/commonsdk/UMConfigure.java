// Stand-in for Umeng's SDK (not served here): configuration, which the stand-in needs none of.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean logEnabled) {
    }

    public static void setEncryptEnabled(boolean encryptEnabled) {
    }
}
