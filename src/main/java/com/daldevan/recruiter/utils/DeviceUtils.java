/*
 * Reads device and app details from the Android framework: the ANDROID_ID setting, the app's own
 * package version and the display size from the resource metrics. Each getter returns an empty
 * string or zero in place of a missing value, so callers never receive null. Both version getters
 * share one private lookup of the app's PackageInfo.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 设备信息：设备id、版本号、屏幕尺寸
 */
public class DeviceUtils {

    /**
     * The ANDROID_ID of the device, or "" when there is none (a header value must not be null).
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 版本名，读取失败时返回""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，读取失败时返回0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 屏幕宽高（像素），{宽, 高}
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package fields. A NameNotFoundException becomes
            // null, which both version getters above turn into their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
