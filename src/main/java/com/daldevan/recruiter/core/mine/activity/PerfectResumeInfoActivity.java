/*
 * Shows a static screen from the activity_perfect_resume_info layout, with no bound views, data or
 * listeners.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;

public class PerfectResumeInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_resume_info);
    }
}
