/*
 * Shows a static screen with the license center layout under a titled title bar, with no further
 * behaviour.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.utils.TitleBar;

public class LicenseCenterActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_license_center);
        new TitleBar(this).setTitle(getString(R.string.license_center));
    }
}
