/*
 * Drives the change-password screen end to end: setUp calls TestSupport.server(), logs in a fresh
 * account, opens the Mine tab and taps its change-password row, then builds the screen from the
 * intent that tap started. The first test reads the SMS code back from the stub/sms endpoint, sets
 * a new password and checks that the new password logs in while the old one is refused. The second
 * test checks the toast for each empty or short field and for asking for a code with no phone.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.mine.fragment.MineFragmentTest;
import com.daldevan.recruiter.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from the mine tab with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    /**
     * Number of the account made in setUp; the screen is expected to prefill its phone field with
     * it, and the tests reuse it for the code lookup and the login checks.
     */
    private String mobile;
    private ChangePasswordActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        mobile = MineFragmentTest.freshLogin();
        click(MineFragmentTest.openMine().getView().findViewById(R.id.ll_change_password));
        // The screen under test is built from the intent that nextStarted() returns after the row
        // click, so the click has to come first.
        screen = TestSupport.open(nextStarted());
    }

    private void set(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void codeStartsTheCountdownAndTheNewPasswordLogsIn() throws Exception {
        assertEquals(mobile, ((EditText) screen.findViewById(R.id.edit_phone)).getText().toString());
        TextView getCode = screen.findViewById(R.id.tv_VCode);
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        // While the code button counts down it is disabled and its label ends in "s)".
        assertTrue(getCode.getText().toString().endsWith("s)"));

        set(R.id.edit_VCode, call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString());
        set(R.id.edit_password, "654321");
        click(screen.findViewById(R.id.tv_ok));
        // The screen finishing is the sign that the change went through; only then is a login
        // tried with the new password.
        waitFor(screen::isFinishing);
        TestSupport.login(mobile, "654321");
        assertEquals(mobile, SharedPrefs.getString("login_phone", ""));
        // The old password 123456 must now be refused: the token endpoint is expected to answer
        // with code 4000004.
        assertEquals(4000004, call("POST", "hiring-communal/oauth/token", null,
                "username=" + mobile + "&password=123456&grant_type=password&client_id=app_bus&client_secret=cloud").get("code").getAsInt());
    }

    @Test
    public void refusesAMissingPhoneCodeOrPasswordAndAShortPassword() {
        // Each row is phone, code, password and the expected toast, tried in order on the same
        // screen, with all three fields set each time so that only one rule fails. "12345 " is six
        // characters only with its trailing space, so the pwd_min_6 toast shows the length check
        // ignores that space.
        String[][] cases = {{"", "1", "654321", screen.getString(R.string.phone_number_please)},
                {mobile, "", "654321", screen.getString(R.string.verification_code_not_empty)},
                {mobile, "1", "", screen.getString(R.string.password)},
                {mobile, "1", "12345 ", screen.getString(R.string.pwd_min_6)}};
        for (String[] c : cases) {
            set(R.id.edit_phone, c[0]);
            set(R.id.edit_VCode, c[1]);
            set(R.id.edit_password, c[2]);
            click(screen.findViewById(R.id.tv_ok));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        set(R.id.edit_phone, "");
        click(screen.findViewById(R.id.tv_VCode));
        assertEquals(screen.getString(R.string.phone_number_please), ShadowToast.getTextOfLatestToast());
        // None of the refused submissions may close the screen.
        assertFalse(screen.isFinishing());
    }
}
