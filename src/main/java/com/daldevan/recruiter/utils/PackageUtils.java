/*
 * Package helpers over Context and PackageManager. The install check judges presence by whether
 * getPackageInfo succeeds (true) or throws NameNotFoundException (false).
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 手机上是否安装了该包名的应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
