/*
 * Shown once registration completes. It offers either filling in company details or skipping to
 * the home screen, and both choices leave through noAnimFinish. The back key is ignored, so the
 * user must pick one of the two.
 */
package com.daldevan.recruiter.core.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.mine.activity.AddCompanyActivity;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ImageLoader;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @OnClick({R.id.tv_perfect, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_perfect://完善企业信息
                // Passes register=true to AddCompanyActivity before leaving this screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("register", true);
                ActivityNavigator.startActivityWithBundle(this, AddCompanyActivity.class, bundle);
                noAnimFinish();
                break;
            case R.id.tv_skip:
                ActivityNavigator.startActivity(this, HomeActivity.class);
                noAnimFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Intentionally empty: the back key does nothing here.
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        ButterKnife.bind(this);
        // The success image is loaded after binding, since ivLogo is null until then.
        ImageLoader.loadResource(this, R.drawable.success, ivLogo);
    }
}
