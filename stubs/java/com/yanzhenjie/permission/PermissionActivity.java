/* Stand-in for AndPermission 1.x (com.yanzhenjie.permission; 1.1.2 on Central is a Support-Library build). Only the members this app calls. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invisible activity that asks Android for the permissions through ActivityCompat and hands the
 * answer to the waiting listener: onSucceed when all are granted, else onFailed with the denied
 * ones.
 */
public class PermissionActivity extends Activity {

    static final String KEY_PERMISSIONS = "permissions";
    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(KEY_PERMISSIONS), Request.REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request comes back with empty arrays: everything asked counts as denied.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>(Arrays.asList(getIntent().getStringArrayExtra(KEY_PERMISSIONS)));
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
                denied.remove(permissions[i]);
            }
        }
        PermissionListener callback = listener;
        listener = null;
        finish();
        if (denied.isEmpty()) {
            callback.onSucceed(requestCode, granted);
        } else {
            callback.onFailed(requestCode, denied);
        }
    }
}
