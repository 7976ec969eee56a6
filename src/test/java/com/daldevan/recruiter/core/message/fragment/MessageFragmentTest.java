/*
 * Opens HomeActivity on its message tab with the logged-in fixture account. One test sends a
 * system message through a stub endpoint and checks that the system row shows its title with a
 * positive unread count. That test also checks that the hot count is hidden and that each of the
 * three entries starts its list screen. The other test delivers an incoming text from kf1 to
 * RongIMClient and checks the chat row's name, its last text and the intent it starts. It then
 * checks that closing the row removes it from the list and from the client's conversations. row
 * and rowText find a chat row by target id after forcing a layout.
 */
package com.daldevan.recruiter.core.message.fragment;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.PopularActivity;
import com.daldevan.recruiter.core.message.activity.ApplicationNewsActivity;
import com.daldevan.recruiter.core.message.activity.SystemMessageActivity;
import com.daldevan.recruiter.utils.SharedPrefs;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message tab: unread counts and latest titles, the entries to the three lists, the chat list. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    private static HomeActivity messageTab() {
        // The "tab" extra 3 opens HomeActivity on the message tab for both tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 3);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void unreadCountsAndLatestTitlesLeadToTheLists() throws Exception {
        String title = "Maintenance" + System.nanoTime();
        TestSupport.call("GET", "stub/message?mobile=81234567&title=" + title + "&content=Tonight", null, null);
        HomeActivity home = messageTab();
        // The latest title is loaded asynchronously, so the test waits until it shows the one just
        // sent.
        waitFor(() -> title.equals(text(home.getWindow().getDecorView(), R.id.tv_system_sub)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_system_msg_count).getVisibility());
        // The count label must parse as an integer above zero; a non-numeric label throws and
        // fails the test.
        assertTrue(Integer.parseInt(text(home.getWindow().getDecorView(), R.id.tv_system_msg_count)) > 0);
        assertEquals(View.GONE, home.findViewById(R.id.tv_hot_msg_count).getVisibility());

        click(home.findViewById(R.id.ll_system));
        assertEquals(SystemMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home.findViewById(R.id.ll_delivery));
        assertEquals(ApplicationNewsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home.findViewById(R.id.ll_popular));
        assertEquals(PopularActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void chatRowsAreNamedOpenTheChatAndClose() {
        HomeActivity home = messageTab();
        // Waits until chat_userId is "emp1000", so the chat user is stored before the incoming
        // message is delivered.
        waitFor(() -> "emp1000".equals(SharedPrefs.getString("chat_userId", "")));
        RongIMClient.getInstance().deliverIncoming(Conversation.ConversationType.PRIVATE, "kf1", "kf1", TextMessage.obtain("Welcome"));
        // Leaves the message tab and re-enters it before the chat list is read, so the list is
        // read after the delivery.
        click(home.findViewById(R.id.rb_home));
        click(home.findViewById(R.id.rb_message));
        RecyclerView chats = home.findViewById(R.id.rv_chat_list);
        // The row shows the name "Adviser Lim" rather than the target id kf1, and the test waits
        // for it since the row fills in later.
        waitFor(() -> "Adviser Lim".equals(rowText(chats, "kf1", R.id.tv_name)));
        assertEquals("Welcome", rowText(chats, "kf1", R.id.tv_content));

        click(row(chats, "kf1"));
        Intent chat = nextStarted();
        // The chat is opened through a uri whose targetId and title query parameters carry the
        // row's target and display name.
        assertEquals("kf1", chat.getData().getQueryParameter("targetId"));
        assertEquals("Adviser Lim", chat.getData().getQueryParameter("title"));

        click(row(chats, "kf1").findViewById(R.id.tv_close));
        waitFor(() -> row(chats, "kf1") == null);
        // The assertion runs inside the callback, so it only takes effect if the callback fires
        // while the looper is idled below.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                for (Conversation c : list) assertTrue(!"kf1".equals(c.getTargetId()));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Idles three seconds of looper time so that posted callbacks, including the check above,
        // run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The laid-out row of the chat with the target, or null. */
    private static View row(RecyclerView list, String targetId) {
        // Measures and lays out the list on every call, so view holders exist for the current data
        // before a position is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Matches each item's conversation target id against targetId and returns the laid-out
        // view of the first match, or null if no item matches.
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((com.daldevan.recruiter.entity.MyConversation) data.get(i)).getConversation().getTargetId().equals(targetId)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /**
     * Returns null when no row exists, so waitFor can keep polling until the row appears.
     */
    private static String rowText(RecyclerView list, String targetId, int id) {
        View row = row(list, targetId);
        return row == null ? null : text(row, id);
    }
}
