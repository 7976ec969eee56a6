/* Stand-in for AndPermission 1.x (com.yanzhenjie.permission; 1.1.2 on Central is a Support-Library build). Only the members this app calls. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * One permission request. start() calls back onSucceed at once when every permission is already
 * granted; otherwise PermissionActivity asks Android and calls back with the user's answer.
 */
public class Request {

    static final int REQUEST_CODE = 100;

    private final Context context;
    private String[] permissions = new String[0];
    private PermissionListener listener;

    Request(Context context) {
        this.context = context;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionActivity.listener = listener;
                Intent intent = new Intent(context, PermissionActivity.class)
                        .putExtra(PermissionActivity.KEY_PERMISSIONS, permissions);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
        }
        listener.onSucceed(REQUEST_CODE, Arrays.asList(permissions));
    }
}
