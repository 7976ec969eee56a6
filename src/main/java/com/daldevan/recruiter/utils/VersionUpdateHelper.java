package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.entity.VersionResult;

import java.util.concurrent.TimeUnit;

public class VersionUpdateHelper {


    /**
     * True only when the server versionCode is higher than the installed one. forcibly == 2 always
     * prompts; otherwise the prompt appears at most once per 24 hours after the last dismissal.
     */
    private static boolean needsUpdate(Activity activity, VersionResult.DataBean dataBean) {
        if (dataBean != null
                && dataBean.getVersionCode() > DeviceUtils.getVersionCode(activity)) {
            if (dataBean.getForcibly() == 2) {
                return true;
            }
            // version_time holds epoch milliseconds as a string, and the default "0" makes the
            // first check pass. Example: dismissed at T, next prompt after T + 86,400,000 ms. A
            // non-numeric stored value makes Long.valueOf throw.
            long lastTime = DateUtils.getCurrentTimeMillis() - Long.valueOf(SharedPrefs.getString2("version_time", "0"));
            return lastTime > TimeUnit.HOURS.toMillis(24);
        }
        return false;
    }

    public static void showUpdateDialog(Activity activity, final VersionResult.DataBean dataBean){
        if(!needsUpdate(activity, dataBean)) return ;
        // The shared flag stops a second dialog from stacking. Both closing callbacks below clear
        // it.
        if(App.updateVersionShowing) return;
        App.updateVersionShowing = true;
        h.b_2 controlDialog = new h.b_2();
        controlDialog.c(true);
        controlDialog.e(dataBean.getForcibly() == 2);
        controlDialog.b(R.mipmap.icon);

        h.a_2 customDialog = new h.a_2();
        customDialog.a("CUSTOM");//指定自定义弹出框类型
        customDialog.e(R.layout.dialog_update_version);//指定显示的layout

        // The content arrives with literal backslash-n pairs, which are turned into real line
        // breaks before display.
        update.b_2.i()
                .a(dataBean.getDownloadUrl())//下载地址
                .a((CharSequence) dataBean.getContent().replace("\\n","\n"))//更新内容
                .a(customDialog)//设置自定义弹出框
                .a(controlDialog)//设置弹出框样式
                .a(new g.c_2() {//设置自定义状态
                    @Override
                    public void a(View view, h.b_2 ui, h.a_2 uiCustomer) {
                        TextView tvVersionName = view.findViewById(R.id.tv_version_name);
                        tvVersionName.setText("V" + dataBean.getVersion());
                    }
                }).d(new g.b_2() {
            @Override
            public boolean a() {
                // Both callbacks clear the showing flag and store the current time, which starts
                // the 24 hour quiet period in needsUpdate.
                App.updateVersionShowing = false;
                SharedPrefs.putString("version_time", "" + DateUtils.getCurrentTimeMillis());
                return false;
            }
        }).a(new g.b_2() {//自定义消息功能，点击关闭后回调
            @Override
            public boolean a() {
                App.updateVersionShowing = false;
                SharedPrefs.putString("version_time", "" + DateUtils.getCurrentTimeMillis());
                return false;
            }
        }).h();
    }

}
