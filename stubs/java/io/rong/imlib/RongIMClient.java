/*
 * Stand-in for Rong IM's io.rong.imlib.RongIMClient (Rong IM is not served). A local, in-process IM
 * replaces it: the connection, conversations, messages and unread counts live in memory, and
 * deliverIncoming(...) plays the other side. Only the members this app calls.
 */
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {RC_NET_UNAVAILABLE}

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess gets the connected user's id.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many delivered messages are still to come after this one
         */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {CONNECTED, DISCONNECTED}

        void onChanged(ConnectionStatus connectionStatus);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static Context context;
    private static String currentUserId;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static final List<OnReceiveMessageListener> receiveObservers = new ArrayList<>();
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Map<String, List<Message>> messages = new HashMap<>();
    /** Messages delivered while disconnected; they arrive on the next connect. */
    private static final List<Message> pending = new ArrayList<>();
    private static int lastMessageId;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * There is no token service here: a non-empty token is accepted and names the user (the user
     * id is the token). Connecting as another user than before starts from an empty store. Messages
     * delivered while disconnected are handed to the receive listeners after the connect.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            runOnMain(callback::onTokenIncorrect);
            return instance;
        }
        final List<Message> arrived;
        synchronized (RongIMClient.class) {
            if (!token.equals(currentUserId)) {
                conversations.clear();
                messages.clear();
            }
            currentUserId = token;
            arrived = new ArrayList<>(pending);
            pending.clear();
            for (Message message : arrived) store(message, true);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        final String userId = token;
        runOnMain(() -> {
            callback.onSuccess(userId);
            for (int i = 0; i < arrived.size(); i++) dispatch(arrived.get(i), arrived.size() - 1 - i);
        });
        return instance;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /** Further listeners (the open conversation screen); they are told before the one set above. */
    public static synchronized void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveObservers.add(listener);
    }

    public static synchronized void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveObservers.remove(listener);
    }

    /**
     * Stores the message as sent by the connected user; it goes out only while connected, else it is
     * kept marked FAILED.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final boolean connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        synchronized (RongIMClient.class) {
            store(message, false);
        }
        runOnMain(() -> {
            callback.onAttached(message);
            if (connected) callback.onSuccess(message);
            else callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
        });
    }

    /**
     * The other side of the local IM (tests, a person trying the app): a message from senderUserId
     * in the conversation of the given type with targetId (in a private chat, the sender). While
     * connected it is stored, counted unread and handed to the receive listeners on the main
     * thread; while disconnected it waits for the next connect and a push notification announces it.
     */
    public Message deliverIncoming(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        final Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(System.currentTimeMillis());
        synchronized (RongIMClient.class) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                pending.add(message);
                announce(message);
                return message;
            }
            store(message, true);
        }
        runOnMain(() -> dispatch(message, 0));
        return message;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            for (Conversation c : conversations.values()) {
                if (types.length == 0 || Arrays.asList(types).contains(c.getConversationType())) list.add(snapshot(c));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        succeed(callback, list);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (RongIMClient.class) {
            for (Conversation c : conversations.values()) count += c.getUnreadMessageCount();
        }
        succeed(callback, count);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (RongIMClient.class) {
            Conversation c = conversations.get(key(type, targetId));
            count = c == null ? 0 : c.getUnreadMessageCount();
        }
        succeed(callback, count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Conversation c = conversations.get(key(type, targetId));
            if (c != null) c.setUnreadMessageCount(0);
        }
        succeed(callback, true);
    }

    /**
     * The newest count messages older than oldestMessageId (-1: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            List<Message> all = messages.get(key(type, targetId));
            for (int i = all == null ? -1 : all.size() - 1; i >= 0 && list.size() < count; i--) {
                if (oldestMessageId == -1 || all.get(i).getMessageId() < oldestMessageId) list.add(all.get(i));
            }
        }
        succeed(callback, list);
    }

    /** Removes one conversation with its messages. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            conversations.remove(key(type, targetId));
            messages.remove(key(type, targetId));
        }
        succeed(callback, true);
    }

    /** Removes the conversations of the given types with their messages. */
    public void clearConversations(ResultCallback callback, Conversation.ConversationType... types) {
        synchronized (RongIMClient.class) {
            Iterator<Map.Entry<String, Conversation>> it = conversations.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Conversation> entry = it.next();
                if (Arrays.asList(types).contains(entry.getValue().getConversationType())) {
                    messages.remove(entry.getKey());
                    it.remove();
                }
            }
        }
        succeed(callback, true);
    }

    private static void store(Message message, boolean unread) {
        message.setMessageId(++lastMessageId);
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation c = conversations.get(key);
        if (c == null) {
            c = Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
            conversations.put(key, c);
            messages.put(key, new ArrayList<>());
        }
        messages.get(key).add(message);
        c.setLatestMessage(message.getContent());
        c.setLatestMessageId(message.getMessageId());
        c.setSenderUserId(message.getSenderUserId());
        c.setSentTime(message.getSentTime());
        if (unread) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
    }

    private static void dispatch(Message message, int left) {
        List<OnReceiveMessageListener> observers;
        synchronized (RongIMClient.class) {
            observers = new ArrayList<>(receiveObservers);
        }
        for (OnReceiveMessageListener observer : observers) observer.onReceived(message, left);
        if (receiveListener != null) receiveListener.onReceived(message, left);
    }

    /** What the push service shows for a message that arrives while the app is not connected. */
    private static void announce(Message message) {
        if (context == null) return;
        MessageContent content = message.getContent();
        String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : "[" + content.getObjectName() + "]";
        PushNotificationMessage push = new PushNotificationMessage(message.getConversationType().getName(),
                message.getTargetId(), message.getSenderUserId(), text);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        runOnMain(() -> {
            if (connectionStatusListener != null) connectionStatusListener.onChanged(newStatus);
        });
    }

    private static Conversation snapshot(Conversation c) {
        Conversation copy = Conversation.obtain(c.getConversationType(), c.getTargetId(), c.getConversationTitle());
        copy.setUnreadMessageCount(c.getUnreadMessageCount());
        copy.setLatestMessage(c.getLatestMessage());
        copy.setLatestMessageId(c.getLatestMessageId());
        copy.setSenderUserId(c.getSenderUserId());
        copy.setSentTime(c.getSentTime());
        return copy;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback != null) runOnMain(() -> callback.onSuccess(value));
    }

    /** Callbacks run on the main thread: at once when already there, else posted. */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}
