/* Stand-in for Umeng push's com.umeng.message.UmengNotifyClickActivity (plain stand-in: Umeng is a cloud service whose served SDK does not run on the JVM: its classes fail bytecode verification). Only the members this app calls. */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * An activity that a push notification can open: when its intent carries the message (extra
 * "body", the message's JSON), onMessage is called with it.
 */
public class UmengNotifyClickActivity extends Activity {
    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(EXTRA_BODY)) onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_BODY)) onMessage(intent);
    }

    public void onMessage(Intent intent) {
    }
}
