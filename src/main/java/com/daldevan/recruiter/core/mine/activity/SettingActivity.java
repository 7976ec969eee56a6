/*
 * Shows two switches as the selected state of text views and routes every other row to a toast or
 * a screen. The first switch is the floating chat entry, stored under the `chat_float` pref. The
 * second is the notification permission, which is read from the system and cannot be changed here.
 * Tapping the float switch writes the pref and shows or hides the app's float window at once.
 * Tapping the notice row only opens a dialog towards system settings, and `onResume` re-reads the
 * permission when the user comes back.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.login.activity.AgreementActivity;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.DeviceUtils;
import com.daldevan.recruiter.utils.NotificationPermissionHelper;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;

/**
 * 系统设置：悬浮客服入口开关、通知权限、版本、开源协议、证照中心、隐私协议和清除缓存。
 */
public class SettingActivity extends BaseActivity {

    /**
     * The selected state of each of these views is the on/off value shown to the user.
     */
    @BindView(R.id.tv_chat_float)
    TextView tvChatFloat;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before the first use of `tvChatFloat` below.
        ButterKnife.bind(this);
        new TitleBar(this).setTitle(getString(R.string.system_setting));
        // 悬浮客服入口默认打开
        tvChatFloat.setSelected(SharedPrefs.getBoolean("chat_float", true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新通知权限状态
        tvNotice.setSelected(NotificationPermissionHelper.areNotificationsEnabled(this));
    }

    @OnClick({R.id.tv_chat_float, R.id.tv_notice, R.id.tv_about, R.id.tv_open_source_license, R.id.tv_license_center, R.id.tv_privacy_agreement, R.id.tv_clear_cache})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chat_float://悬浮客服入口
                // The new value is the inverse of what is displayed, so the view and the pref must
                // stay in step. For example, if the view is selected, `show` becomes false, false
                // is saved and the window is hidden.
                boolean show = !tvChatFloat.isSelected();
                SharedPrefs.putBoolean("chat_float", show);
                tvChatFloat.setSelected(show);
                if (show) {
                    App.showFloatWindow();
                } else {
                    App.hideFloatWindow();
                }
                break;
            case R.id.tv_notice://通知权限，到系统设置中修改
                NotificationPermissionHelper.showNotificationSettingsDialog(this);
                break;
            case R.id.tv_about://当前版本
                // The app's version name is formatted into the `current_version` string.
                ToastUtils.getInstance().show(getString(R.string.current_version, DeviceUtils.getVersionName(this)));
                break;
            case R.id.tv_open_source_license://开源协议
                ActivityNavigator.startActivity(this, OpenSourceLicenseActivity.class);
                break;
            case R.id.tv_license_center://证照中心
                ActivityNavigator.startActivity(this, LicenseCenterActivity.class);
                break;
            case R.id.tv_privacy_agreement://隐私协议
                ActivityNavigator.startActivity(this, AgreementActivity.class);
                break;
            case R.id.tv_clear_cache://清除缓存
                ActivityNavigator.startActivity(this, ClearCacheActivity.class);
                break;
        }
    }
}
