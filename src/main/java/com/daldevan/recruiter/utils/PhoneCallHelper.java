package com.daldevan.recruiter.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.a_2;
import com.yanzhenjie.permission.e_2;

import java.util.List;

public class PhoneCallHelper {

    /**
     * Asks for CALL_PHONE before dialing. ACTION_DIAL only opens the dialer with the number filled
     * in and does not place the call.
     */
    public static void callPhone(final Context context, final String phone) {
        a_2.c(context)
                .a(new String[]{Manifest.permission.CALL_PHONE})
                .a(new e_2() {
                    @Override
                    public void a(int requestCode, @NonNull List<String> grantPermissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK is needed so startActivity works from a non-Activity context
                        // such as the application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    // When the permission is denied, nothing happens and the user gets no
                    // feedback.
                    @Override
                    public void b(int requestCode, @NonNull List<String> deniedPermission) {

                    }
                }).start();
    }
}
