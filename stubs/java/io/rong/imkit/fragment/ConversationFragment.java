/* Stand-in for Rong IM's io.rong.imkit.fragment.ConversationFragment (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

/**
 * The conversation screen for the uri rong://package/conversation/type?targetId=..: the messages
 * with the target, oldest first, and an input with a send button. Messages shown are marked read;
 * while it is resumed, new ones for the target show at once.
 */
public class ConversationFragment extends UriFragment implements RongIMClient.OnReceiveMessageListener {
    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getUri();
        targetId = uri.getQueryParameter("targetId");
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        Context context = inflater.getContext();
        // The screen here is built in code as a plain list of text lines plus one text input with
        // a send button. Rong's own conversation screen draws message bubbles with portraits and
        // has richer input, such as voice and emoji.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("Message");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.addOnReceiveMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.removeOnReceiveMessageListener(this);
    }

    @Override
    public boolean onReceived(Message message, int left) {
        if (message.getConversationType() == type && message.getTargetId().equals(targetId)) refresh();
        return false;
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        refresh();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        refresh();
                    }
                });
    }

    private void refresh() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (adapter == null) return;
                adapter.clear();
                for (int i = messages.size() - 1; i >= 0; i--) adapter.add(line(messages.get(i)));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** "name: text"; a send that failed is marked "(!)", a non-text message shows its kind. */
    private String line(Message message) {
        UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        String name = info != null && info.getName() != null ? info.getName() : message.getSenderUserId();
        String body = message.getContent() instanceof TextMessage
                ? ((TextMessage) message.getContent()).getContent() : "[" + message.getObjectName() + "]";
        return (message.getSentStatus() == Message.SentStatus.FAILED ? "(!) " : "") + name + ": " + body;
    }
}
