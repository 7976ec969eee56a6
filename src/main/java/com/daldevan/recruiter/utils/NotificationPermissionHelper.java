/*
 * Checks whether the app may post notifications and, if not, offers a dialog that opens the system
 * settings screen for it. areNotificationsEnabled chooses by SDK level. From API 26 it calls the
 * notification service's areNotificationsEnabledForPackage by reflection. Below that it reads the
 * OP_POST_NOTIFICATION app-op through AppOpsManager.checkOpNoThrow, also by reflection. When
 * reflection throws, the first check reports enabled and the second reports disabled.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.daldevan.recruiter.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    /**
     * Hidden framework members reached by reflection; if a member is renamed or absent, the lookup
     * throws and the callers catch it.
     */
    private static final String CHECK_OP_METHOD_NAME = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";

    /**
     * android api兼容处理
     */
    private static boolean areNotificationsEnabledCompat(Context context) {

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService returns the system notification service interface held by
            // NotificationManager, whose areNotificationsEnabledForPackage takes the package name
            // and uid.
            Method nmEnabled = nm.getClass().getDeclaredMethod("getService");
            nmEnabled.setAccessible(true);
            Object iface = nmEnabled.invoke(nm);
            Method mEnable = iface.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            mEnable.setAccessible(true);
            boolean enabled = (boolean) mEnable.invoke(iface, pkg, uid);
            return enabled;
        } catch (Exception e) {
            // 反射失败时默认返回true
            return true;
        }
    }

    /**
     * android api小于26时
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isOpNoThrowAllowed(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // Class.forName on AppOpsManager's own name resolves to AppOpsManager.class itself.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_METHOD_NAME, new Class[]{int.class, int.class, String.class});
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);

            // The field is static, so the argument given to get is ignored. Its value is the op
            // code passed to checkOpNoThrow along with the uid and package.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode, or any reflection failure,
            // gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断通知权限
     */
    public static boolean areNotificationsEnabled(Context context) {
        // O is API 26, the same threshold the settings intent uses below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabledCompat(context);
        } else {
            return isOpNoThrowAllowed(context);
        }
    }

    /**
     * 弹窗引导打开系统notification设置界面
     */
    public static void showNotificationSettingsDialog(final Activity activity) {
        // The negative button only closes the dialog. The positive button closes it and starts a
        // settings intent built for the running SDK level.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("\u63d0\u793a")
                .setMessage("\u8bf7\u5728\u201c\u901a\u77e5\u201d\u4e2d\u6253\u5f00\u901a\u77e5\u6743\u9650")
                .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent();
                        // API 26 and up reads the package from EXTRA_APP_PACKAGE, 21 to 25 use the
                        // app_package and app_uid extras, and 19 and 15 to 18 and 20 open the app
                        // details screen instead.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // android 8.0引导
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        } else if (Build.VERSION.SDK_INT >= 21) {
                            // android 5.0-7.1
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", activity.getPackageName());
                            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == 19) {
                            // android 4.4
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        } else if (Build.VERSION.SDK_INT >= 15) {
                            // API 15-20
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        }
                        activity.startActivity(intent);
                    }
                }).create();
        alertDialog.show();
        // Button colors are set after show(), since getButton returns null before the dialog is
        // shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.text_color));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.theme));
    }
}
