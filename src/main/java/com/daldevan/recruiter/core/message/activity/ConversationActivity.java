/*
 * Opens a screen that only sets the conversation layout. It binds no views and loads no data.
 */
package com.daldevan.recruiter.core.message.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;

public class ConversationActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
    }
}
