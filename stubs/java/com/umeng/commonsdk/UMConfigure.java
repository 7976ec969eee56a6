/* Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Keeps the app key given to init; push registration needs it.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    /** Whether init has been called with an app key. */
    public static boolean getInitStatus() {
        return appKey != null && !appKey.isEmpty();
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean processEvent) {
    }
}
