/*
 * Shows the agent application layout and nothing more; it has no fields, view bindings or click
 * handling.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;

public class AgentApplicationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_application);
    }
}
