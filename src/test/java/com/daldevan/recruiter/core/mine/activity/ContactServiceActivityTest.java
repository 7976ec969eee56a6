/*
 * Exercises the customer-service chat after a login in setUp: choosing an adviser from the list,
 * sending a line and receiving one through the IM client, the message tab's chat list, the dial
 * and feedback icons, and the adviser list closing when no chat profile is loaded. openChat is
 * shared by two tests: it checks that the package manager resolves the last started intent to the
 * chat activity, builds the activity from it and reports it as the top running task.
 * App.chatTokenResult and the chat_userId preference are what the tests wait on before opening the
 * chat.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.SelectAdviserActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.utils.ChatHelper;
import com.daldevan.recruiter.utils.SharedPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The chat with an adviser: choosing one, sending and receiving text, calling the service number, feedback. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceActivityTest {
    /**
     * Robolectric's application, used for the package manager, system services and the shadow that
     * records started activities and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    /** The chat screen that the rong:// intent of the IM resolves to, as Android would start it. */
    private ContactServiceActivity openChat() {
        Intent chat = nextStarted();
        // Resolving through the package manager checks that the manifest maps this intent to the
        // chat screen, not just that the intent names the class.
        assertEquals(ContactServiceActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ContactServiceActivity screen = Robolectric.buildActivity(ContactServiceActivity.class, chat).setup().get();
        // The running-task list is set by hand so that code asking ActivityManager which activity
        // is on top sees the chat screen.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ContactServiceActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        return screen;
    }

    @Test
    public void chosenAdviserChatCarriesTextBothWays() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The customer-service chat is opened only once a chat token result exists and the stored
        // chat user id is emp1000.
        waitFor(() -> App.chatTokenResult != null && "emp1000".equals(SharedPrefs.getString("chat_userId", "")));
        ChatHelper.openCustomerService(home);
        Intent select = nextStarted();
        assertEquals(SelectAdviserActivity.class.getName(), select.getComponent().getClassName());
        ListView advisers = Robolectric.buildActivity(SelectAdviserActivity.class, select).setup().get().findViewById(R.id.adviser_lv);
        // getView builds the first row straight from the adapter, so no layout pass is needed
        // before reading its name and clicking it.
        View first = advisers.getAdapter().getView(0, null, advisers);
        assertEquals("Adviser Lim", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        advisers.performItemClick(first, 0, 0);

        ContactServiceActivity chat = openChat();
        assertEquals("Adviser Lim", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // The chat fragment's view is read by position: child 0 is the message list, child 1 the
        // input row, whose child 0 is the text field and child 1 the send button; reordering the
        // fragment's layout breaks these casts.
        ViewGroup conversation = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_chat).getView();
        ViewGroup input = (ViewGroup) conversation.getChildAt(1);
        ((EditText) input.getChildAt(0)).setText("Can you help me post a job?");
        click(input.getChildAt(1));
        ListView lines = (ListView) conversation.getChildAt(0);
        // Each list item is the sender name, a colon, a space and the text; the line just sent is
        // the last item.
        assertEquals("Tan Employer: Can you help me post a job?", lines.getAdapter().getItem(lines.getCount() - 1));

        TextMessage reply = TextMessage.obtain("Sure, send me the details");
        reply.setExtra("{\"name\":\"Adviser Lim\",\"senderPortraitUri\":\"\"}");
        // The reply is fed into the client as a private message from kf1; its extra JSON carries
        // the sender name that the list line shows.
        RongIMClient.getInstance().deliverIncoming(Conversation.ConversationType.PRIVATE, "kf1", "kf1", reply);
        // Two items in all: the sent line, then the reply.
        waitFor(() -> lines.getCount() == 2);
        assertEquals("Adviser Lim: Sure, send me the details", lines.getAdapter().getItem(1));
        // With the chat screen on top, no window may hold a notice_name view for the reply.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            assertEquals(null, window.findViewById(R.id.notice_name));
        }

        click(home.findViewById(R.id.rb_message));
        RecyclerView chats = home.findViewById(R.id.rv_chat_list);
        waitFor(() -> chats.getAdapter().getItemCount() > 0);
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that
        // findViewHolderForAdapterPosition(0) returns a bound row.
        chats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chats.layout(0, 0, 1080, 1920);
        View row = chats.findViewHolderForAdapterPosition(0).itemView;
        // The first conversation on the message tab shows the last message, which is the reply.
        assertEquals("Sure, send me the details", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void adviserListRecreatedBeforeTheChatProfileIsLoadedClosesWithANotice() {
        // With the token result cleared, the adviser list must finish as soon as it is set up and
        // toast no_service.
        App.chatTokenResult = null;
        SelectAdviserActivity select = Robolectric.buildActivity(SelectAdviserActivity.class).setup().get();
        assertTrue(select.isFinishing());
        assertEquals(select.getString(R.string.no_service), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telDialsTheAdvisersNumberAndFeedbackOpens() {
        // CALL_PHONE is granted before the tel icon is used.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Starting a private chat with kf2 produces the intent that openChat takes next.
        RongIM.getInstance().startPrivateChat(app, "kf2", "Adviser Goh");
        ContactServiceActivity chat = openChat();
        Intent[] dial = new Intent[1];
        // The icon is clicked again on each poll until some activity start is recorded; the
        // started intent is kept in a one-element array because the lambda cannot assign a local.
        waitFor(() -> {
            click(chat.findViewById(R.id.iv_tel));
            return (dial[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        // The dial intent carries the adviser's number as a tel: URI, spaces included.
        assertEquals(Uri.parse("tel:+65 6765 4321"), dial[0].getData());

        click(chat.findViewById(R.id.iv_feedback));
        // The feedback icon starts the feedback screen from the chat.
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
