/*
 * Decides whether to prompt for a newer app version and shows a custom update dialog through
 * UpdateAppUtils. A prompt appears when the server version code is higher than the installed one
 * and either the update is forced (forcibly == 2) or 24 hours have passed since the "version_time"
 * stored when either button was last pressed. App.updateVersionShowing blocks a second dialog
 * while one is marked as showing; both buttons clear it and record the time.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.VersionResult;

import java.util.concurrent.TimeUnit;

import listener.OnBtnClickListener;
import listener.OnInitUiListener;
import model.UiConfig;
import model.UpdateConfig;
import update.UpdateAppUtils;

public class VersionUpdateHelper {


    /**
     * A missing "version_time" reads as "0", so the first check after install passes. If a button
     * was pressed at time T, a check at T + 23 hours returns false and one at T + 25 hours returns
     * true.
     */
    private static boolean needsUpdate(Activity activity, VersionResult.DataBean dataBean) {
        if (dataBean != null
                && dataBean.getVersionCode() > DeviceUtils.getVersionCode(activity)) {
            if (dataBean.getForcibly() == 2) {
                return true;
            }
            long lastTime = DateUtils.getCurrentTimeMillis() - Long.valueOf(SharedPrefs.getString("version_time", "0"));
            return lastTime > TimeUnit.HOURS.toMillis(24);
        }
        return false;
    }

    public static void showUpdateDialog(Activity activity, final VersionResult.DataBean dataBean){
        if(!needsUpdate(activity, dataBean)) return ;
        // Returns early while a dialog from an earlier call is still marked as showing.
        if(App.updateVersionShowing) return;
        App.updateVersionShowing = true;
        UpdateConfig controlDialog = new UpdateConfig();
        controlDialog.setAlwaysShow(true);
        controlDialog.setForce(dataBean.getForcibly() == 2);
        controlDialog.setNotifyImgRes(R.mipmap.icon);

        UiConfig customDialog = new UiConfig();
        customDialog.setUiType("CUSTOM");//指定自定义弹出框类型
        customDialog.setCustomLayoutId(R.layout.dialog_update_version);//指定显示的layout

        // The content arrives with literal backslash-n pairs, which are turned into real line
        // breaks before display.
        UpdateAppUtils.getInstance()
                .apkUrl(dataBean.getDownloadUrl())//下载地址
                .updateContent((CharSequence) dataBean.getContent().replace("\\n","\n"))//更新内容
                .uiConfig(customDialog)//设置自定义弹出框
                .updateConfig(controlDialog)//设置弹出框样式
                .setOnInitUiListener(new OnInitUiListener() {//设置自定义状态
                    @Override
                    public void onInitUpdateUi(View view, UpdateConfig ui, UiConfig uiCustomer) {
                        TextView tvVersionName = view.findViewById(R.id.tv_version_name);
                        // Fills the version label in the dialog_update_version layout, prefixed
                        // with "V".
                        tvVersionName.setText("V" + dataBean.getVersion());
                    }
                }).setCancelBtnClickListener(new OnBtnClickListener() {
            @Override
            public boolean onClick() {
                App.updateVersionShowing = false;
                // Recording the time starts the 24-hour quiet period checked by needsUpdate;
                // forced updates ignore it.
                SharedPrefs.putString("version_time", "" + DateUtils.getCurrentTimeMillis());
                return false;
            }
        }).setUpdateBtnClickListener(new OnBtnClickListener() {//自定义消息功能，点击关闭后回调
            @Override
            public boolean onClick() {
                App.updateVersionShowing = false;
                SharedPrefs.putString("version_time", "" + DateUtils.getCurrentTimeMillis());
                return false;
            }
        }).update();
    }

}
