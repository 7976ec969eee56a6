/* Stand-in for AndPermission 1.x (com.yanzhenjie.permission; 1.1.2 on Central is a Support-Library build). Only the members this app calls. */
package com.yanzhenjie.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
