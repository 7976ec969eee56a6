/*
 * Answers connectivity questions from ConnectivityManager's active network. Both checks require a
 * connected network, and a missing service or no active network counts as offline.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连接的是WiFi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only TYPE_WIFI counts here, so a connected mobile network returns false here but true
        // from isNetworkAvailable.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
