/*
 * Push receiver subclass whose arrival and click overrides ignore all their arguments and return
 * false, so neither callback reports the notification as consumed.
 */
package com.daldevan.recruiter.receiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * <p>融云推送接收器，通知的到达和点击都交由 SDK 默认处理。</p>
 */

public class MyRongReceiver extends PushMessageReceiver {
    private static final String TAG = "MyRongReceiver";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
