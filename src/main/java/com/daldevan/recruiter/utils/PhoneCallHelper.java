/*
 * Opens the system dialer pre-filled with a number, but only after the CALL_PHONE permission has
 * been requested through AndPermission and granted; a denial does nothing.
 */
package com.daldevan.recruiter.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class PhoneCallHelper {

    public static void callPhone(final Context context, final String phone) {
        AndPermission.with(context)
                .permission(new String[]{Manifest.permission.CALL_PHONE})
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // ACTION_DIAL only shows the number in the dialer, and the user still
                        // presses call. The phone string is appended to "tel:" without escaping.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // Starting an activity from a context that is not an Activity requires a
                        // new task, and context may be any Context here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermission) {

                    }
                }).start();
    }
}
