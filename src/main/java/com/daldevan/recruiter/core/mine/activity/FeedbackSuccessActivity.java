/*
 * Shows a confirmation screen with a success image after feedback has been sent; the agree button
 * only closes it. Because FeedbackActivity finishes itself when it opens this screen, closing it
 * returns to whatever was shown before the feedback form.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.utils.ImageLoader;

public class FeedbackSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_success);

        ButterKnife.bind(this);
        ImageLoader.loadResource(this, R.drawable.success, ivLogo);
        // The agree button is looked up directly here rather than through a bound field.
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
