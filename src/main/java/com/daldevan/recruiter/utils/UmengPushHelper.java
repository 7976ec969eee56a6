/*
 * Sets up Umeng push: initUmeng configures the SDK, registers the device, and installs a message
 * handler and a click handler on the shared PushAgent. The registration callback stores the device
 * token in a static field and in App. It broadcasts UPDATE_STATUS_ACTION after success or failure
 * so listeners can refresh. A notification is built only while the stored "isLogin" flag is true:
 * builder id 1 uses a custom layout and other ids the SDK default style. Every SDK call goes
 * through App.getAppContext(), so App must have its context before initUmeng runs.
 */
package com.daldevan.recruiter.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;

import java.util.HashMap;
import java.util.Map;

public class UmengPushHelper {

    /**
     * Created by getInstance on first call, without locking.
     */
    public static UmengPushHelper instance;

    /**
     * Empty until registration succeeds; it then holds the token the SDK reported.
     */
    public static String deviceToken = "";
    /**
     * Broadcast with no extras after every registration outcome.
     */
    public final static String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";
    public static final String TAG = "UmengHelper";

    public static UmengPushHelper getInstance() {
        if (instance == null) instance = new UmengPushHelper();
        return instance;
    }


    public void initUmeng() {
        UMConfigure.init(App.getAppContext(), "YOUR_UMENG_APP_KEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // 采用手动页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        //setLogEnabled：设置是否打印日志
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(true);
        //开启应用内消息调试模式
        InAppMessageManager.getInstance(App.getAppContext()).setInAppMsgDebugMode(true);
        //获取消息推送实例
        PushAgent mPushAgent = PushAgent.getInstance(App.getAppContext());
        // 设置通知声音
        mPushAgent.setNotificationPlaySound(1);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                // deviceToken takes any reported value, while App.myDeviceToken is updated only
                // for a non-empty token.
                deviceToken = s;
                String logMessage = "注册成功：deviceToken：-------->  " + s;
                App.getAppContext().sendBroadcast(new Intent(UmengPushHelper.UPDATE_STATUS_ACTION));
                if (!TextUtils.isEmpty(s)) App.myDeviceToken = s;
            }

            @Override
            public void onFailure(String s, String s1) {
                String logMessage = "onFailure: ---" + s + "     s1--" + s1;
                // Failure sends the same action as success, so receivers must check deviceToken to
                // tell the outcomes apart.
                App.getAppContext().sendBroadcast(new Intent(UmengPushHelper.UPDATE_STATUS_ACTION));
            }
        });
        //应用在前台时也显示通知
        mPushAgent.setNotificaitonOnForeground(true);

        // 设置最多显示的通知条数
        mPushAgent.setDisplayNotificationNumber(10);

        //应用被杀死后，再次点击icon的时候SDK内部会处理相关的启动逻辑
        mPushAgent.onAppStart();

        // Both handlers are installed on the same PushAgent singleton after registration has been
        // started.
        setupMessageHandler();
        setupClickHandler();
    }


    public void setupMessageHandler() {
        //2. 自定义设置消息回调
        /**
         * 该Handler方法包含三个，如果部分不实现，会使用默认逻辑方法
         * 1. dealWithCustomMessage(Context,UMessage) 处理透传消息
         * 2. dealWithNotificationMessage(Context,UMessage) 处理通知栏消息
         * 3. getNotification(Context,UMessage) 处理通知栏消息，设置样式
         */
        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                // Only pass-through messages with a non-empty custom payload are handled; all
                // others are ignored.
                if (uMessage != null && !TextUtils.isEmpty(uMessage.custom)) {
                    // new Handler() binds to the Looper of the thread running this callback, so
                    // that thread must have one. The runnable records a click for the message and
                    // shows the payload as a toast.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // 对自定义消息的处理方式，点击或者忽略
                            UTrack.getInstance(App.getAppContext()).trackMsgClick(uMessage);
                            ToastUtils.getInstance().show(uMessage.custom);
                        }
                    });
                }
            }

            /**
             * 通知栏消息的回调方法
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //保持默认逻辑
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                String logMessage = "getNotification 111 msg=" + uMessage + ", msg.builder_id=" + uMessage.builder_id;
                logMessage = "getNotification: " + (new Gson()).toJson(uMessage);
//                true 表示登陆 false 表示未登陆
                boolean isLogin = SharedPrefs.getBoolean("isLogin", false);
                // While not logged in, null is returned for every message instead of a built
                // notification.
                if (!isLogin) return null;
                // builder_id arrives with the message. Only 1 gets the upush_notification layout,
                // filled with the title, text, and large and small icons from the base handler's
                // getters.
                switch (uMessage.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.upush_notification);
                        myNotificationView.setTextViewText(R.id.notification_title, uMessage.title);
                        myNotificationView.setTextViewText(R.id.notification_text, uMessage.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon1, getLargeIcon(context, uMessage));
                        myNotificationView.setImageViewResource(R.id.notification_large_icon2, getSmallIconId(context, uMessage));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, uMessage))
                                .setTicker(uMessage.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //自定义消息的样式，这里使用的是默认
                        return super.getNotification(context, uMessage);
                }
            }

        };
        // Replaces any message handler previously set on the agent.
        PushAgent.getInstance(App.getAppContext()).setMessageHandler(umengMessageHandler);
    }


    /**
     * 点击事件
     */
    public void setupClickHandler() {
        //3. 自定义通知的点击处理方式
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // The first three overrides only build a log string and then defer to the default
            // behaviour.
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                String logMessage = "launchApp msg=" + uMessage.toString() + ", msg.custom=" + uMessage.custom;
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                String logMessage = "openUrl msg=" + uMessage.toString() + ", msg.custom=" + uMessage.custom;
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                String logMessage = "openActivity msg=" + uMessage.toString() + ", msg.custom=" + uMessage.custom;
                super.openActivity(context, uMessage);

            }

            // Custom actions do not call super, so no default handling runs for them.
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                Map<String, String> params = new HashMap<>();
                params.put("msg_id", uMessage.msg_id);

                String logMessage = "dealWithCustomAction msg=" + uMessage.toString() + ", msg.custom=" + uMessage.custom;

            }
        };
        // Registers the click handler on the same agent singleton used for messages.
        PushAgent.getInstance(App.getAppContext()).setNotificationClickHandler(notificationClickHandler);
    }


}
