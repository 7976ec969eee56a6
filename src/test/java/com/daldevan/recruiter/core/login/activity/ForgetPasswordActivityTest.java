/*
 * Registers a fresh mobile with password oldpass, then opens ForgetPasswordActivity from Login
 * with that mobile typed in. One test resets the password with a real SMS code and confirms
 * through the token endpoint that only the new password works. The other walks through the local
 * checks, a wrong code and an unreachable server, then confirms the form stays open and the old
 * password still works.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: from Login with the typed phone, a code, the new password; checks and refusals keep the form. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    /**
     * An 8 followed by seven digits of the microsecond clock: nanoTime 123456789012345 gives
     * 123456789012 µs, mod 10000000 is 6789012, so 86789012; each run gets a new number that isn't
     * registered yet.
     */
    private final String mobile = String.format("8%07d", System.nanoTime() / 1000 % 10000000);
    private ForgetPasswordActivity forget;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // A code must be requested before register will accept one; smsCode() then reads the code
        // issued for this mobile.
        call("GET", "hiring-communal/smsCode?mobile=" + mobile, null, null);
        call("POST", "hiring-recruiter/employerUser/register", null, "{\"areaCodeValue\":2,\"mobile\":\"" + mobile
                + "\",\"password\":\"oldpass\",\"userVerCode\":\"" + smsCode() + "\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(" " + mobile);
        click(login.findViewById(R.id.tv_forget_password));
        forget = TestSupport.open(nextStarted());
    }

    private String smsCode() throws Exception {
        // Reads the last code sent to this mobile from the stub endpoint.
        return call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString();
    }

    private void submit(String code, String password) {
        ((TextView) forget.findViewById(R.id.edit_VCode)).setText(code);
        ((TextView) forget.findViewById(R.id.edit_password)).setText(password);
        click(forget.findViewById(R.id.tv_register));
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        assertEquals(mobile, ((TextView) forget.findViewById(R.id.edit_phone)).getText().toString());
        click(forget.findViewById(R.id.tv_VCode));
        waitFor(() -> forget.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.findViewById(R.id.tv_VCode).isEnabled());

        submit(smsCode(), "newpass");
        waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        // A token is issued only for the new password after the reset.
        assertFalse(token("oldpass").has("access_token"));
        assertTrue(token("newpass").has("access_token"));
    }

    private com.google.gson.JsonObject token(String password) throws Exception {
        // A form-encoded password grant; the reply carries access_token only when the password
        // matches.
        return call("POST", "hiring-communal/oauth/token", null, "username=" + mobile + "&password=" + password
                + "&grant_type=password&client_id=app_bus&client_secret=cloud");
    }

    @Test
    public void checksAndRefusalsKeepTheFormAndCloseTheProgress() throws Exception {
        // The empty-code check runs before any password check.
        submit("", "newpass");
        assertEquals(forget.getString(R.string.verification_code_not_empty), ShadowToast.getTextOfLatestToast());
        // " abc12 " is seven characters raw but five once trimmed, and it is refused as too short,
        // so trimming happens before the length check.
        submit("123456", " abc12 ");
        assertEquals(forget.getString(R.string.pwd_min_6), ShadowToast.getTextOfLatestToast());
        click(forget.findViewById(R.id.tv_VCode));
        waitFor(() -> forget.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // Appending a digit makes the code wrong; the server's message is toasted as it comes.
        submit(smsCode() + "0", "newpass");
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        // Points the client at a closed local port. Clearing ApiClient.instance makes the client
        // be rebuilt from the property, and the finally restores both so later calls reach the
        // server again.
        String url = System.getProperty("recruiter.api.url");
        System.setProperty("recruiter.api.url", "http://127.0.0.1:1/");
        ApiClient.instance = null;
        try {
            submit(smsCode(), "newpass");
            waitFor(() -> forget.getString(R.string.network_status).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("recruiter.api.url", url);
            ApiClient.instance = null;
        }
        // After the network failure the progress dialog is closed, the screen stays open and the
        // old password still works.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertFalse(forget.isFinishing());
        assertTrue(token("oldpass").has("access_token"));
    }
}
