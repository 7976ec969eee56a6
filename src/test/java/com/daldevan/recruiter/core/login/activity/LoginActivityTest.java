/*
 * Exercises LoginActivity against the test server, with the privacy agreement accepted beforehand
 * except where a test resets it. It covers password login and what it stores, the refusals, the
 * job-seeker count, the privacy popup, the update dialog driven by a stub version, and the
 * language wheel that restarts the screen. It also covers the password toggle, the links, double
 * back to exit, guest entry and a flung wheel coming to rest. Screens started by clicks are
 * checked through the next started intent and, where needed, opened from it.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.views.wheelview.view.WheelView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password login and what else the login screen offers. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Set after server(), so the privacy popup doesn't cover the screen except in the test
        // that clears this flag again.
        SharedPrefs.putBoolean("agree_Privacy", true);
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void registeredMobileAndPasswordLogIn() {
        LoginActivity login = open();
        type(login, "81234567", "123456");
        click(login.findViewById(R.id.tv_login));
        // The fixed account 81234567 stores user 1000 and invite code E1000, and its token is kept
        // as bearer, one space, then the token.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SharedPrefs.getBoolean("isLogin", false));
        assertTrue(SharedPrefs.getString("token", "").matches("bearer \\S+"));
        assertFalse(SharedPrefs.getString("refresh_token", "").isEmpty());
        assertEquals("81234567", SharedPrefs.getString("login_phone", ""));
        assertEquals("E1000", SharedPrefs.getString("inviteCode", ""));
        assertEquals("Tan Employer", SharedPrefs.getString("userName", ""));
        assertEquals(1000, SharedPrefs.getInt("userId", 0));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = open();
        // The phone is checked before the password, so an empty phone is reported even though a
        // password is present.
        type(login, "", "123456");
        click(login.findViewById(R.id.tv_login));
        assertEquals(login.getString(R.string.phone_number_please), ShadowToast.getTextOfLatestToast());
        type(login, "81234567", "");
        click(login.findViewById(R.id.tv_login));
        assertEquals(login.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());

        type(login, "81234567", "wrong-password");
        click(login.findViewById(R.id.tv_login));
        // The server's refusal is toasted as it comes; isLogin stays false and no screen starts.
        waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SharedPrefs.getBoolean("isLogin", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showsTheJobSeekerCount() {
        LoginActivity login = open();
        TextView count = login.findViewById(R.id.tv_job_num);
        // The count arrives asynchronously; once the text is non-empty it must parse as a positive
        // integer.
        waitFor(() -> !count.getText().toString().isEmpty());
        assertTrue(Integer.parseInt(count.getText().toString()) > 0);
    }

    @Test
    public void privacyPopupShowsUntilAgreed() {
        SharedPrefs.putBoolean("agree_Privacy", false);
        LoginActivity login = open();
        // With agree_Privacy false the popup appears on window focus, which setup() doesn't send,
        // so the focus change is delivered by hand.
        login.onWindowFocusChanged(true);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Confirm both closes the popup and stores the agreement, so it won't show again.
        click(popup.getContentView().findViewById(R.id.confirm));
        assertFalse(popup.isShowing());
        assertTrue(SharedPrefs.getBoolean("agree_Privacy", false));
    }

    @Test
    public void versionDialogShowsOnlyForAHigherVersion() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Waits for the count to load as a sign that the start-up requests are done; with the stub
        // at version 1, no dialog appears.
        waitFor(() -> ((TextView) controller.get().findViewById(R.id.tv_job_num)).length() > 0);
        assertNull(ShadowDialog.getLatestDialog());

        // Raises the stub's reported version to 99 / 9.9.0; the finally sets it back to 1, so
        // other tests see no update.
        TestSupport.call("GET", "stub/version?versionCode=99&version=9.9.0", null, null);
        try {
            // Pausing and resuming runs the version check again, as the dialog appearing only
            // after this shows.
            controller.pause().resume();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The version name is shown with a V in front.
            assertEquals("V9.9.0", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
            click(dialog.findViewById(R.id.btn_update_sure));
            // Confirming starts a VIEW intent typed as an Android package archive, which opens the
            // installer.
            Intent install = nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            TestSupport.call("GET", "stub/version?versionCode=1&version=1.0.0", null, null);
        }
    }

    @Test
    public void languageSwitchRestartsTheScreenInTheOtherLanguage() throws Exception {
        LoginActivity login = open();
        click(login.findViewById(R.id.tv_change_language));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(1);
        click(picker.findViewById(R.id.agree_btn));
        Intent restart = nextStarted();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        LoginActivity english = TestSupport.open(restart);
        assertEquals("English", ((TextView) english.findViewById(R.id.tv_change_language)).getText().toString());

        click(english.findViewById(R.id.tv_change_language));
        picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(0);
        click(picker.findViewById(R.id.agree_btn));
        LoginActivity chinese = TestSupport.open(nextStarted());
        assertEquals("中文", ((TextView) chinese.findViewById(R.id.tv_change_language)).getText().toString());
        // After switching back, the login button text is Chinese too, not just the language label.
        assertEquals("登录", ((TextView) chinese.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void passwordToggleGuestEntryLinksAndDoubleBack() {
        LoginActivity login = open();
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye icon flips the password between hidden and shown.
        click(login.findViewById(R.id.img_isShow_password));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.img_isShow_password));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, " 81234567 ", "");
        click(login.findViewById(R.id.tv_forget_password));
        Intent forget = nextStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());
        // Spaces around the typed phone are trimmed before it goes out as the phone extra.
        assertEquals("81234567", forget.getStringExtra("phone"));
        click(login.findViewById(R.id.tv_create_account));
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(login.findViewById(R.id.tv_agreement));
        assertEquals(AgreementActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The first back only toasts repress_exit. The clock isn't advanced between the two
        // presses, so the second falls inside the window and finishes the screen.
        login.onBackPressed();
        assertEquals(login.getString(R.string.repress_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());

        LoginActivity again = open();
        // tv_look enters HomeActivity as a guest, leaving isLogin false.
        click(again.findViewById(R.id.tv_look));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SharedPrefs.getBoolean("isLogin", false));
    }

    @Test
    @Config(qualifiers = "tvdpi")
    public void flungWheelComesToRestOnAnItem() {
        LoginActivity login = open();
        click(login.findViewById(R.id.tv_change_language));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.options1);
        View screen = picker.getWindow().getDecorView();
        // An off-screen canvas the size of the dialog window, so draw() runs the wheel's drawing
        // code.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        long t = SystemClock.uptimeMillis();
        // An upward drag of 100 px in 20 ms (from y 200 to y 100) makes a fling toward later
        // items.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        // Two seconds of frames, each drawn as the screen would (the wheel animates while drawing).
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        // One more frame, then the wheel must rest on item 1 with nothing left to redraw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(1, wheel.getCurrentItem());
        assertFalse("still animating", wheel.isDirty());
    }
}
