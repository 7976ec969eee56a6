/*
 * Tests ChatHelper.openCustomerService in two states within one test. With App.chatTokenResult
 * null, it shows the no_service toast. After login, the test waits for the chat token result and
 * cuts its list of first customer services to one entry. The helper then starts that single
 * adviser's chat directly, with kf2 as the target id and the adviser's name as the title.
 */
package com.daldevan.recruiter.utils;

import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Customer service without a chat identity, and with a single adviser. */
@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void noIdentityToastsAndASingleAdviserOpensItsChat() throws Exception {
        App.chatTokenResult = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ChatHelper.openCustomerService(home);
        assertEquals(home.getString(R.string.no_service), ShadowToast.getTextOfLatestToast());

        TestSupport.login("81234567", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> App.chatTokenResult != null);
        // subList(1, 2) keeps only index 1, the second adviser, so the single-adviser path is
        // taken; a list with fewer than two entries would throw here.
        App.chatTokenResult.getData().setFirstCustomerService(App.chatTokenResult.getData().getFirstCustomerService().subList(1, 2));
        ChatHelper.openCustomerService(home);
        Uri chat = nextStarted().getData();
        assertEquals("kf2", chat.getQueryParameter("targetId"));
        assertEquals("Adviser Goh", chat.getQueryParameter("title"));
    }
}
