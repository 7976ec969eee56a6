package com.daldevan.recruiter.receiver;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.utils.SharedPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A message from the other side: the top notice, the unread count in the chat list, and the notice opening the chat. */
@RunWith(RobolectricTestRunner.class)
public class RongMessageHandlerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void replyShowsTheNoticeAndTheUnreadCountAndTheNoticeOpensTheChat() throws Exception {
        TestSupport.login("81234567", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the app has stored the chat user id of the logged-in account before any
        // message is injected.
        waitFor(() -> "emp1000".equals(SharedPrefs.getString("chat_userId", "")));
        TextMessage reply = TextMessage.obtain("Your job is online");
        // The sender's display name and portrait go in the message's extra as JSON; the portrait
        // uri is empty.
        reply.setExtra("{\"name\":\"Adviser Goh\",\"senderPortraitUri\":\"\"}");
        // Injects a private message with kf2 as both ids, as if it had been received.
        RongIMClient.getInstance().deliverIncoming(Conversation.ConversationType.PRIVATE, "kf2", "kf2", reply);
        // Runs the main-thread work posted by the delivery, so the notice is on screen before the
        // windows are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The most recently added window view is taken to be the notice.
        View notice = windows.get(windows.size() - 1);
        assertEquals("Adviser Goh", ((TextView) notice.findViewById(R.id.notice_name)).getText().toString());
        assertEquals("Your job is online", ((TextView) notice.findViewById(R.id.notice_content)).getText().toString());

        click(home.findViewById(R.id.rb_message));
        RecyclerView chats = home.findViewById(R.id.rv_chat_list);
        // The message tab loads its chat list asynchronously, so the test polls until the first
        // row shows the sender's name.
        waitFor(() -> chats.getAdapter().getItemCount() > 0 && row(chats, R.id.tv_name).equals("Adviser Goh"));
        assertEquals("Your job is online", row(chats, R.id.tv_content));
        // One unread message from this sender.
        assertEquals("1", row(chats, R.id.tv_unread_count));

        click(notice);
        Intent chat = nextStarted();
        assertEquals("kf2", chat.getData().getQueryParameter("targetId"));
        assertTrue(chat.getData().toString().startsWith("rong://com.daldevan.recruiter/conversation/private"));
        // Advances the main looper by three seconds, so any task posted with a delay of up to
        // three seconds runs before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void pictureWithoutSenderDetailsShowsAGenericNotice() throws Exception {
        TestSupport.login("81234567", "123456");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "emp1000".equals(SharedPrefs.getString("chat_userId", "")));

        // An image message with no extra, so it carries no sender details.
        View notice = deliver("kf5", ImageMessage.obtain(Uri.parse("file:///sdcard/t.jpg"), Uri.parse("file:///sdcard/p.jpg")));
        // With no name, the notice shows the fixed generic name, and the picture shows a fixed
        // label in place of text.
        assertEquals("新消息", ((TextView) notice.findViewById(R.id.notice_name)).getText().toString());
        assertEquals("[图片]", ((TextView) notice.findViewById(R.id.notice_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void textWithoutSenderDetailsDoesNotShowThePreviousSendersName() throws Exception {
        TestSupport.login("81234567", "123456");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "emp1000".equals(SharedPrefs.getString("chat_userId", "")));
        TextMessage first = TextMessage.obtain("Hello");
        first.setExtra("{\"name\":\"Adviser Goh\",\"senderPortraitUri\":\"\"}");
        // A first message with a name, so the next check can catch a name carried over from it.
        deliver("kf6", first);

        // This message has no extra, so its notice must show the generic name, not the previous
        // sender's.
        View notice = deliver("kf7", TextMessage.obtain("Are you there?"));
        assertEquals("新消息", ((TextView) notice.findViewById(R.id.notice_name)).getText().toString());
        assertEquals("Are you there?", ((TextView) notice.findViewById(R.id.notice_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Delivers a message from the sender and answers the top notice it shows. */
    private static View deliver(String sender, MessageContent content) {
        RongIMClient.getInstance().deliverIncoming(Conversation.ConversationType.PRIVATE, sender, sender, content);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The newest window is the notice this delivery just showed.
        return windows.get(windows.size() - 1);
    }

    /** A text of the first row, laid out as the screen shows it. */
    private static String row(RecyclerView list, int id) {
        // Under Robolectric the list has no size until it is measured; an exact 1080 by 1920
        // layout creates the view holder at position 0 so its text can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
