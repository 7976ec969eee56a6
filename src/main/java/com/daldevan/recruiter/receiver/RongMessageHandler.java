/*
 * Process-wide singleton that, once init has run, registers itself with RongIM as the listener for
 * received messages, sent messages and connection status. For each incoming message it first
 * checks whether the customer-service chat activity is on top of the task. If it is not, it picks
 * a preview text by message type, reads the sender name and portrait from the content's JSON
 * extra, and shows all of it through ToastUtils. Outgoing messages pass through unchanged, and
 * connection changes are ignored. getInstance returns null until init has been called.
 */
package com.daldevan.recruiter.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.daldevan.recruiter.App;
import com.daldevan.recruiter.views.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>处理融云消息接收、发送及连接状态的回调</p>
 */
public class RongMessageHandler implements RongIMClient.OnReceiveMessageListener,
        RongIMClient.ConnectionStatusListener, RongIM.OnSendMessageListener {
    /**
     * Written only by init; stays null until then.
     */
    private static RongMessageHandler instance;
    /**
     * Kept from init, but the receive path looks up the top activity with App.getAppContext()
     * instead.
     */
    private final Context context;

    private RongMessageHandler(Context context) {
        this.context = context;
        registerListeners();
    }

    public static RongMessageHandler getInstance() {
        return instance;
    }

    /**
     * A second call does nothing, so the first caller's context is kept and the listeners are
     * registered once.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (RongMessageHandler.class) {
                if (instance == null) {
                    instance = new RongMessageHandler(context);
                }
            }
        }
    }

    /**
     * The sender fields are reset for each message, so a message whose extra is empty or lacks a
     * key is shown with a generic sender name and no portrait.
     */
    String messageText;
    String senderName;
    String senderPortraitUri;

    /**
     * 当收到消息时
     */
    @Override
    public boolean onReceived(Message message, int i) {
        Gson gson = new Gson();
        String s = "onReceived: " + i;
        String s2 = "onReceived: " + gson.toJson(message);
        // No toast is shown while the customer-service chat activity is on top, and the method
        // returns false in both cases.
        if (!isContactServiceActivityTop(App.getAppContext())) {
            try {
                // These fields are instance state shared by every call, so they are reset here;
                // otherwise a failed parse would reuse the previous message's sender.
                senderName = "新消息";
                senderPortraitUri = "";
                // Types are matched with contains on the object name, and each branch casts the
                // content to the matching message class.
                if (message.getObjectName().contains("RC:TxtMsg")) {
                    TextMessage content = (TextMessage) message.getContent();
                    messageText = content.getContent();
                    if (!TextUtils.isEmpty(content.getExtra())) {
                        JSONObject jsonObject = new JSONObject(content.getExtra());
                        // getString throws when a key is absent. If "name" is present but
                        // "senderPortraitUri" is not, the name is kept and the portrait stays "".
                        senderName = jsonObject.getString("name");
                        senderPortraitUri = jsonObject.getString("senderPortraitUri");
                    }
                } else if (message.getObjectName().contains("RC:ImgMsg")) {
                    MediaMessageContent content = (ImageMessage) message.getContent();
                    messageText = "[图片]";
                    // A null extra becomes "", and new JSONObject("") throws JSONException. The
                    // preview text is already set at that point, so the toast still shows it with
                    // the default sender.
                    JSONObject jsonObject = new JSONObject(content.getExtra() == null ? "" : content.getExtra());
                    senderName = jsonObject.getString("name");
                    senderPortraitUri = jsonObject.getString("senderPortraitUri");
                } else if (message.getObjectName().contains("RC:VCMsg")) {
                    VoiceMessage content = (VoiceMessage) message.getContent();
                    messageText = "[语音]";
                    JSONObject jsonObject = new JSONObject(content.getExtra() == null ? "" : content.getExtra());
                    senderName = jsonObject.getString("name");
                    senderPortraitUri = jsonObject.getString("senderPortraitUri");
                } else if (message.getObjectName().contains("RC:FileMsg")) {
                    MediaMessageContent content = (FileMessage) message.getContent();
                    messageText = "[文件]";
                    JSONObject jsonObject = new JSONObject(content.getExtra() == null ? "" : content.getExtra());
                    senderName = jsonObject.getString("name");
                    senderPortraitUri = jsonObject.getString("senderPortraitUri");
                } else if (message.getObjectName().contains("RC:LBSMsg")) {
                    LocationMessage content = (LocationMessage) message.getContent();
                    messageText = "[位置]";
                    JSONObject jsonObject = new JSONObject(content.getExtra() == null ? "" : content.getExtra());
                    senderName = jsonObject.getString("name");
                    senderPortraitUri = jsonObject.getString("senderPortraitUri");
                } else {
                    // Unrecognised message types get a generic preview and the default sender.
                    messageText = "[您有一条消息]";
                    senderName = "新消息";
                    senderPortraitUri = "";
                }
            } catch (JSONException e) {
                // A parse failure only cuts the branch short. The toast below still runs with
                // whatever values were set before the exception.
                e.printStackTrace();
            }
            // The arguments passed are the sender name, the preview text, the sender user id, an
            // empty string and the portrait URI.
            ToastUtils.show(senderName, messageText, message.getSenderUserId(), "", senderPortraitUri);
        }
        return false;
    }

    /**
     * 判断当前栈顶是否是客服聊天窗口
     */
    private boolean isContactServiceActivityTop(Context context) {
        // Asks ActivityManager for at most one running task and compares the full class name of
        // its top activity. A null or empty task list gives "" and therefore false.
        boolean result = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String topClassName = (runningTaskInfos == null || runningTaskInfos.isEmpty()) ? "" : runningTaskInfos.get(0).topActivity.getClassName();
        if ("com.daldevan.recruiter.core.mine.activity.ContactServiceActivity".equals(topClassName)) {
            result = true;
        }
        return result;
    }

    /**
     * 当连接状态改变时
     *
     * @param connectionStatus 连接状态
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
    }

    /**
     * 注册监听器
     */
    private void registerListeners() {
        RongIM.getInstance();
        RongIM.setOnReceiveMessageListener(this);
        RongIM.getInstance().setSendMessageListener(this);
        RongIM.setConnectionStatusListener(this);
    }


    /**
     * 消息发送前
     */
    @Override
    public Message onSend(Message message) {
        // The message is returned unchanged, so it is sent as built.
        return message;
    }

    /**
     * 消息发送后
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // Returns false for every send result without reading the error code.
        return false;
    }

}
