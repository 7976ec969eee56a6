/* Stand-in for Umeng push's com.umeng.message.UHandler (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handles a push message: its arrival (UmengMessageHandler) or a click on it (UmengNotificationClickHandler). */
public interface UHandler {
    void handleMessage(Context context, UMessage message);
}
