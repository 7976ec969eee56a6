/*
 * Opens a screen that only inflates the real-name authentication layout; it binds no views and
 * sends no requests.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;

public class RealNameAuthenticationActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
    }
}
