/*
 * Opens a screen that only runs the base activity setup and inflates activity_work_experience; it
 * binds no views and loads no data.
 */
package com.daldevan.recruiter.core.home.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;

public class WorkExperienceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
    }
}
