/*
 * Lets the user choose between two roles before registering. Tapping either row restyles both rows
 * so only the tapped one looks selected, and records the choice in isEmployer. The register button
 * opens RegisterActivity with that choice under the key isEmp.
 */
package com.daldevan.recruiter.core.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;

public class RoleSelectionActivity extends BaseActivity {
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.title_more_img)
    ImageView titleMoreImg;
    @BindView(R.id.title_ll_img)
    LinearLayout titleLlImg;
    @BindView(R.id.ll_employer)
    LinearLayout llEmployer;
    @BindView(R.id.iv_emp)
    ImageView ivEmp;
    @BindView(R.id.ll_intermediary)
    LinearLayout llIntermediary;
    @BindView(R.id.iv_intermediary)
    ImageView ivIntermediary;

    /**
     * Starts as employer, so pressing register without tapping a row sends true.
     */
    private boolean isEmployer = true;

    @OnClick({R.id.ll_employer, R.id.ll_intermediary, R.id.tv_register})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_employer:
                // Both rows are restyled on every tap so exactly one looks selected. A null theme
                // makes getDrawable use the resources' default.
                llEmployer.setBackground(getResources().getDrawable(R.drawable.shape_role_selection_yes_bg, null));
                llIntermediary.setBackground(getResources().getDrawable(R.drawable.shape_role_selection_no_bg, null));
                ivEmp.setImageResource(R.mipmap.location_yes);
                ivIntermediary.setImageResource(R.mipmap.icon_no_checked);
                isEmployer = true;
                break;
            case R.id.ll_intermediary:
                llEmployer.setBackground(getResources().getDrawable(R.drawable.shape_role_selection_no_bg, null));
                llIntermediary.setBackground(getResources().getDrawable(R.drawable.shape_role_selection_yes_bg, null));
                ivEmp.setImageResource(R.mipmap.icon_no_checked);
                ivIntermediary.setImageResource(R.mipmap.location_yes);
                isEmployer = false;
                break;
            case R.id.tv_register:
                Bundle bundle = new Bundle();
                // Carries the current choice; tapping a row after returning from RegisterActivity
                // changes what the next register press sends.
                bundle.putBoolean("isEmp", isEmployer);
                ActivityNavigator.startActivityWithBundle(this, RegisterActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_selection);
        ButterKnife.bind(this);
        TitleBar titleBar = new TitleBar(this, false);
        // The title text is left empty.
        titleBar.setTitle("");
    }
}
