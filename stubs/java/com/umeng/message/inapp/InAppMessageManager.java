/* Stand-in for Umeng push's com.umeng.message.inapp.InAppMessageManager (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message.inapp;

import android.content.Context;

/**
 * In-app messages come from Umeng's cloud, which is not here, so none are shown.
 */
public class InAppMessageManager {
    private static final InAppMessageManager instance = new InAppMessageManager();

    public static InAppMessageManager getInstance(Context context) {
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
    }
}
