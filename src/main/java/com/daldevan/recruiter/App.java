package com.daldevan.recruiter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.receiver.RongMessageHandler;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.UmengPushHelper;

import io.rong.imkit.RongIM;
import update.UpdateAppUtils;

/**
 * 全局 Application：保存应用上下文、当前前台 Activity 和几个进程内共享的状态。
 */
public class App extends Application {

    public static Context mcontext;
    /**
     * 客服/顾问聊天信息，登录后获取，退出登录时清空
     */
    public static ChatResultBean chatTokenResult;
    /**
     * 当前处于前台的 Activity，由生命周期回调维护
     */
    public static Activity currentActivity;
    /**
     * 推送设备 token，注册成功前为空字符串
     */
    public static String myDeviceToken = "";
    /**
     * 版本更新弹窗是否正在显示
     */
    public static boolean updateVersionShowing = false;
    /**
     * 非 WiFi 下用户已同意直接播放视频
     */
    public static boolean isImmediatePlayVideo = false;

    public static Context getAppContext() {
        return mcontext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mcontext = getApplicationContext();
        UpdateAppUtils.init(this);
        // 应用上次选择的语言（未选择时跟随系统）
        if (SharedPrefs.getInt("language", 0) != 0) {
            LanguageUtils.setLanguage(this, SharedPrefs.getInt("language", 0));
        }
        RongIM.init(this);
        RongMessageHandler.init(this);
        UmengPushHelper.getInstance().initUmeng();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * 显示悬浮的客服入口
     */
    public static void showFloatWindow() {
    }

    /**
     * 隐藏悬浮的客服入口
     */
    public static void hideFloatWindow() {
    }
}
