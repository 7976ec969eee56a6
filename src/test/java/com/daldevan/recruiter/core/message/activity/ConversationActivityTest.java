package com.daldevan.recruiter.core.message.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM's conversation screen hosts the same conversation fragment, told by the rong:// uri. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    @Test
    public void showsTheConversationOfTheUri() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "emp1000".equals(SharedPrefs.getString("chat_userId", "")));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.daldevan.recruiter/conversation/private?targetId=kf2"))
                .setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        ViewGroup conversation = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // Relies on the fragment's child order: child 0 is the message ListView, and child 1 is
        // the input bar, with the EditText at 0 and the send button at 1.
        ViewGroup input = (ViewGroup) conversation.getChildAt(1);
        ((EditText) input.getChildAt(0)).setText("Is the interview still on?");
        click(input.getChildAt(1));
        ListView lines = (ListView) conversation.getChildAt(0);
        // The last item's text must end with ": " plus the sent line, so any text before the colon
        // is left unchecked.
        assertTrue(lines.getAdapter().getItem(lines.getCount() - 1).toString().endsWith(": Is the interview still on?"));
    }
}
