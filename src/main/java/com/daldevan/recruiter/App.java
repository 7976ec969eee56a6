/*
 * Keeps process-wide state in static fields: the application context, the chat result fetched
 * after login, the resumed Activity, the push token and two flags. onCreate applies a saved
 * language, then starts the update library, RongIM, RongMessageHandler and UmengPushHelper, and
 * registers a lifecycle callback that tracks the resumed Activity. Once showFloatWindow has put
 * the customer-service button on screen, each later resume moves it onto the newly resumed
 * Activity's window until hideFloatWindow clears it.
 */
package com.daldevan.recruiter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.receiver.RongMessageHandler;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.LanguageUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.utils.UmengPushHelper;

import io.rong.imkit.RongIM;
import update.UpdateAppUtils;

/**
 * 全局 Application：保存应用上下文、当前前台 Activity 和几个进程内共享的状态。
 */
public class App extends Application {

    /**
     * Set in onCreate from getApplicationContext, so it does not hold any Activity; getAppContext
     * returns this field and gives null before onCreate has run.
     */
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
    /**
     * 悬浮的客服入口，显示中时跟随前台 Activity，隐藏时为空
     */
    private static TextView floatView;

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
                // Each resume overwrites the reference, so it names the last resumed Activity,
                // which may by now be paused or stopped.
                currentActivity = activity;
                // A non-null floatView means the button should be visible; showFloatWindow
                // detaches it from the old window and rebuilds it on this one.
                if (floatView != null) showFloatWindow();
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
                // Cleared only when the destroyed Activity is still the current one; if another
                // Activity has resumed since, that newer reference is kept.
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
        // Removing the old button first keeps at most one instance attached and detaches it from
        // the previous Activity's decor view.
        hideFloatWindow();
        // 设置中关闭了悬浮客服入口时不显示
        if (!SharedPrefs.getBoolean("chat_float", true) || currentActivity == null) return;
        // Reached only when the "chat_float" setting allows it and an Activity is resumed; on the
        // early return floatView stays null from hideFloatWindow, so later resumes do not bring
        // the button back.
        floatView = new TextView(currentActivity);
        floatView.setText(R.string.contact_service);
        floatView.setTextColor(currentActivity.getColor(R.color.white));
        floatView.setBackgroundResource(R.drawable.bg_button);
        floatView.setPadding(24, 16, 24, 16);
        // The button is built with currentActivity as its context, so v.getContext() is that
        // Activity and the cast holds.
        floatView.setOnClickListener(v -> ChatHelper.openCustomerService((Activity) v.getContext()));
        ((ViewGroup) currentActivity.getWindow().getDecorView()).addView(floatView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * 隐藏悬浮的客服入口
     */
    public static void hideFloatWindow() {
        // getParent is null when the button was never attached or was already removed, and then
        // only the reference is dropped.
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}
