/* Stand-in for Umeng push's com.umeng.message.PushAgent (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.entity.UMessage;

import java.security.SecureRandom;

/**
 * Push without Umeng's cloud. register hands the callback this install's device token, made here
 * at random and kept in preferences; deliverMessage and clickNotification play the cloud's side
 * (tests, a person trying the app) and hand a message to the handlers on the main thread.
 */
public class PushAgent {
    private static PushAgent instance;
    private Context context;
    private UHandler messageHandler = new UmengMessageHandler();
    private UHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per process; it keeps the latest application context it was given. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context.getApplicationContext());
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Answers on the main thread; it fails while UMConfigure.init has not been given an app key. */
    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UMConfigure.getInitStatus()) {
                callback.onSuccess(getRegistrationId());
            } else {
                callback.onFailure("-1", "UMConfigure.init has not been called with an app key");
            }
        });
    }

    /** This install's device token (44 hex digits), made on first use. */
    public synchronized String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02x", b));
            token = hex.toString();
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    /** Notification settings of the cloud service; here every notification is shown the same way. */
    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificaitonOnForeground(boolean show) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    /** App-start statistics go to the cloud, which is not here. */
    public void onAppStart() {
    }

    /** The cloud's side: the message arrives and goes to the message handler. */
    public void deliverMessage(final UMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> messageHandler.handleMessage(context, message));
    }

    /** The cloud's side: the user taps the message's notification. */
    public void clickNotification(final UMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> notificationClickHandler.handleMessage(context, message));
    }
}
