/*
 * Checks the settings screen: the floating customer-service entry, the version toast, the
 * notification prompt, and the screens each entry opens. It also checks that clearing the cache
 * removes chats and pictures. Each test logs in and opens settings through the mine tab's own
 * entry, keeping the activity controller so the tests can pause and resume settings around other
 * activities. The bubble helper finds the floating entry by scanning the window's decor view. The
 * chatOverSettings helper plays a service chat opening on top of settings and closing again, which
 * is when the entry is expected to appear.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.SelectAdviserActivity;
import com.daldevan.recruiter.core.login.activity.AgreementActivity;
import com.daldevan.recruiter.core.mine.fragment.MineFragmentTest;
import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.entity.ItemEntity;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.google.gson.Gson;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** System settings: the floating service entry, notifications, version and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Kept so the tests can drive the settings lifecycle, for example pausing it when another
     * activity takes the front.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
        // Starting settings from the intent the mine tab fires tests the real entry path rather
        // than a hand-built intent.
        click(MineFragmentTest.openMine().getView().findViewById(R.id.ll_system_setting));
        controller = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup();
        settings = controller.get();
    }

    /** The floating entry on an activity's window, or null. */
    private static View bubble(Activity a) {
        // Only direct children of the decor view are checked, matched by the contact_service text,
        // so an entry placed deeper in the view tree would not be found.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View v = decor.getChildAt(i);
            if (v instanceof TextView && a.getString(R.string.contact_service).contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /** Opens and closes the service chat over the settings, which shows the floating entry when it closes. */
    private void chatOverSettings() {
        // Settings is paused first so the chat activity is the one in front, as when it is started
        // from settings.
        controller.pause();
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.daldevan.recruiter/conversation/private?targetId=kf1&title=Adviser"));
        ActivityController<ContactServiceActivity> service = Robolectric.buildActivity(ContactServiceActivity.class, chat).setup();
        // The chat is paused and stopped before settings resumes, then destroyed. That order
        // matches returning from the chat to settings, which is when the entry should show.
        service.pause().stop();
        controller.resume();
        service.destroy();
    }

    @Test
    public void floatingServiceEntryFollowsTheSettingAndTheScreensAndOpensService() throws Exception {
        TextView toggle = settings.findViewById(R.id.tv_chat_float);
        // The floating entry is switched on by default.
        assertTrue(toggle.isSelected());
        chatOverSettings();
        // The chat token result is loaded into App from the server's chat response before the
        // bubble is tapped.
        App.chatTokenResult = new Gson().fromJson(call("GET", "hiring-msg/chat", SharedPrefs.getString("token", ""), null).toString(), ChatResultBean.class);
        click(bubble(settings));
        assertEquals(SelectAdviserActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Switching off stores chat_float as false and removes the entry at once; a later chat
        // that closes must not bring it back.
        click(toggle);
        assertFalse(SharedPrefs.getBoolean("chat_float", true));
        assertNull(bubble(settings));
        chatOverSettings();
        assertNull(bubble(settings));

        // Switching on again stores true and shows the entry on the current screen without waiting
        // for a chat.
        click(toggle);
        assertTrue(SharedPrefs.getBoolean("chat_float", false));
        assertNotNull(bubble(settings));
        // Once another activity resumes, the entry moves to it and leaves the paused settings
        // window.
        controller.pause();
        Activity next = Robolectric.buildActivity(LicenseCenterActivity.class).setup().get();
        assertNotNull(bubble(next));
        assertNull(bubble(settings));

        // Clearing the login data also takes the entry off the screen now in front.
        SharedPrefs.clearLoginData();
        assertNull(bubble(next));
    }

    @Test
    public void versionNoticeAndEntriesOpenTheirScreens() throws Exception {
        click(settings.findViewById(R.id.tv_about));
        // The toast shows the current_version string filled with "1.0.0".
        assertEquals(settings.getString(R.string.current_version, "1.0.0"), ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.tv_notice));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent system = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // The two arrays are paired by index: tapping ids[i] must start screens[i].
        int[] ids = {R.id.tv_license_center, R.id.tv_privacy_agreement, R.id.tv_clear_cache, R.id.tv_open_source_license};
        Class<?>[] screens = {LicenseCenterActivity.class, AgreementActivity.class, ClearCacheActivity.class, OpenSourceLicenseActivity.class};
        // After the loop this holds the last intent started, the open-source license screen, which
        // is opened below.
        Intent opened = null;
        for (int i = 0; i < ids.length; i++) {
            click(settings.findViewById(ids[i]));
            opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        ListView licenses = TestSupport.<OpenSourceLicenseActivity>open(opened).findViewById(R.id.listView);
        // The license list must show one row for each entry in the license.json asset, and the
        // third row must be Retrofit.
        List<?> shipped = new Gson().fromJson(new String(settings.getAssets().open("license.json").readAllBytes()), List.class);
        assertEquals(shipped.size(), licenses.getAdapter().getCount());
        assertEquals("Retrofit", ((ItemEntity) licenses.getAdapter().getItem(2)).getName());
    }

    @Test
    public void clearCacheClearsChatsAndPicturesWithAToastEach() throws Exception {
        click(settings.findViewById(R.id.tv_clear_cache));
        ClearCacheActivity clear = TestSupport.open(nextStarted());
        // The connect callbacks are left empty because the test only needs a connection in place
        // before a message is delivered.
        RongIMClient.connect("emp1000", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // An incoming private message from kf1 gives the chat cache a conversation to clear.
        RongIMClient.getInstance().deliverIncoming(Conversation.ConversationType.PRIVATE, "kf1", "kf1", TextMessage.obtain("hello"));
        for (int id : new int[]{R.id.clear_video, R.id.clear_picture, R.id.clear_chat}) {
            // The toast record is reset before each tap so the latest toast belongs to that button
            // alone.
            ShadowToast.reset();
            click(clear.findViewById(id));
            assertEquals(clear.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
        }
        // The count starts at -1, so if the callback never reports, the check below fails instead
        // of passing by accident. The one-element array lets the anonymous callback write the
        // value.
        int[] left = {-1};
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                left[0] = list.size();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
        assertEquals(0, left[0]);
    }
}
