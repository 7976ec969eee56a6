/*
 * Stand-in for Rong IM's io.rong.imkit.RongIM (Rong IM is not served). The UI side of the local,
 * in-process IM: it hands the connection and the store on to RongIMClient and adds the send
 * listener, the user info provider and the conversation screen. Only the members this app calls.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public enum SentMessageErrorCode {UNKNOWN}

    public interface UserInfoProvider {
        /** The user's name and portrait, or null when unknown. */
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** May change the message before it goes out; null cancels the send. */
        Message onSend(Message message);

        /** Told after the send; the error code is null when it went out. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    private static final RongIM instance = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        RongIMClient.init(context);
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** Replaces the send listener set before; null removes it. */
    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * Replaces the provider set before. With isCacheUserInfo its answers are kept, so each id is
     * asked once.
     */
    public static synchronized void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** From the cache, else from the provider; null when neither knows the id. */
    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheUserInfo) userInfoCache.put(userId, userInfo);
        }
        return userInfo;
    }

    /**
     * Opens the conversation screen: the activity whose manifest filter takes
     * rong://package/conversation/private with the targetId and title query parameters.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends through the send listener: onSend may change or cancel the message, onSent hears the
     * outcome.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) listener.onSent(message, null);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) listener.onSent(message, SentMessageErrorCode.UNKNOWN);
                if (callback != null) callback.onError(message, errorCode);
            }
        });
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearConversations(RongIMClient.ResultCallback callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().clearConversations(callback, types);
    }
}
