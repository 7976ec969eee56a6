/* Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

/**
 * Handles a click on a push notification by the message's after_open: "go_url" opens its url,
 * "go_activity" its activity, "go_custom" is left to dealWithCustomAction, anything else launches
 * the app.
 */
public class UmengNotificationClickHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        UTrack.getInstance(context).trackMsgClick(message);
        if (UMessage.NOTIFICATION_GO_URL.equals(message.after_open)) {
            openUrl(context, message);
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(message.after_open)) {
            openActivity(context, message);
        } else if (UMessage.NOTIFICATION_GO_CUSTOM.equals(message.after_open)) {
            dealWithCustomAction(context, message);
        } else {
            launchApp(context, message);
        }
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openUrl(Context context, UMessage message) {
        if (!TextUtils.isEmpty(message.url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openActivity(Context context, UMessage message) {
        if (!TextUtils.isEmpty(message.activity)) {
            context.startActivity(new Intent().setClassName(context, message.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
