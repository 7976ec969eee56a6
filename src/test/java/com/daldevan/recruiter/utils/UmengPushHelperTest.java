/*
 * Tests the push helper through the push agent. After the main looper idles, App.myDeviceToken
 * equals the agent's registration id. After login and a LoadingActivity start, the same token is
 * read back from the server's user info. A delivered message posts a notification only once
 * isLogin is set in SharedPrefs, and a tapped notification starts either its url or its named
 * activity exactly once.
 */
package com.daldevan.recruiter.utils;

import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.login.activity.LoadingActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Push: the device token reaches the server at login; a logged-out user is shown no notification. */
@RunWith(RobolectricTestRunner.class)
public class UmengPushHelperTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void deviceTokenIsUploadedAtLogin() throws Exception {
        // Runs pending main-thread tasks before the device token is read.
        shadowOf(Looper.getMainLooper()).idle();
        String token = App.myDeviceToken;
        assertEquals(PushAgent.getInstance(App.getAppContext()).getRegistrationId(), token);
        TestSupport.login("81234567", "123456");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Polls the user info endpoint; any exception, such as a failed call or a missing field,
        // counts as not yet, so waitFor keeps trying.
        waitFor(() -> {
            try {
                return token.equals(TestSupport.call("GET", "hiring-communal/user/info", SharedPrefs.getString("token", ""), null)
                        .getAsJsonObject("data").getAsJsonObject("user").get("deviceToken").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void notificationsShowOnlyToALoggedInUser() throws Exception {
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"body\":{\"title\":\"New applicant\",\"text\":\"Ann applied\",\"builder_id\":1}}"));
        PushAgent.getInstance(App.getAppContext()).deliverMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        // No isLogin flag is stored yet, so no notification is posted.
        assertEquals(0, shadowOf(notices).size());

        // Setting the flag alone, without a real login, is enough for the next delivery to post a
        // notification.
        SharedPrefs.putBoolean("isLogin", true);
        PushAgent.getInstance(App.getAppContext()).deliverMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        // The count is cumulative: the first delivery posted none, so one in total means this
        // delivery posted exactly one.
        assertEquals(1, shadowOf(notices).size());
    }

    @Test
    public void tappingANotificationOpensItsPageOrScreenOnce() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // after_open go_url makes the tap start an activity whose intent data is the url.
        PushAgent.getInstance(App.getAppContext()).clickNotification(new UMessage(new JSONObject(
                "{\"msg_id\":\"m2\",\"body\":{\"title\":\"News\",\"after_open\":\"go_url\",\"url\":\"https://example.com/news\"}}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/news", app.getNextStartedActivity().getDataString());
        // A second null proves the tap started exactly one activity.
        assertNull(app.getNextStartedActivity());

        PushAgent.getInstance(App.getAppContext()).clickNotification(new UMessage(new JSONObject(
                "{\"msg_id\":\"m3\",\"body\":{\"title\":\"Welcome back\",\"after_open\":\"go_activity\",\"activity\":\"" + LoadingActivity.class.getName() + "\"}}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadingActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
    }
}
