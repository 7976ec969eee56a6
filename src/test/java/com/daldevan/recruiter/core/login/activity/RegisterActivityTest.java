/*
 * Reaches RegisterActivity from Login's create-account link in setUp and drives its form. One test
 * picks a country, requests and reads an SMS code, watches the resend countdown and registers,
 * ending logged in on RegisterSuccessActivity. Another checks the order of the validations and the
 * server refusing a number already taken. The last shows that spaces around the phone and password
 * still register.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.views.wheelview.view.WheelView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register: country picker, SMS code with its countdown, the checks, the server's refusal, then login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Opened fresh for each test in setUp.
     */
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_create_account));
        register = TestSupport.open(nextStarted());
    }

    private void type(int id, String text) {
        ((TextView) register.findViewById(id)).setText(text);
    }

    /** Asks for a code as the user does and reads it the way a person trying the app would. */
    private String requestCode(String mobile) throws Exception {
        type(R.id.edit_phone, mobile);
        click(register.findViewById(R.id.tv_VCode));
        // Returns only after the send_success toast, so the stub already holds the code when it is
        // read.
        waitFor(() -> register.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        return call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString();
    }

    @Test
    public void registersInThePickedCountryThenLogsIn() throws Exception {
        click(register.findViewById(R.id.tv_phone));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(2);
        click(picker.findViewById(R.id.agree_btn));
        assertEquals("+60", ((TextView) register.findViewById(R.id.tv_phone)).getText().toString());

        // Starts with 9 rather than the 8 of the fixed account, plus seven digits of the
        // microsecond clock, so the number is new on each run.
        String mobile = String.format("9%07d", System.nanoTime() / 1000 % 10000000);
        String code = requestCode(mobile);
        TextView vCode = register.findViewById(R.id.tv_VCode);
        assertFalse(vCode.isEnabled());
        // Right after sending, the button is disabled and reads resend with 59s left.
        assertEquals(register.getString(R.string.vcode_resend) + "(59s)", vCode.getText().toString());
        // After sixty seconds the countdown has run out and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(vCode.isEnabled());

        type(R.id.edit_VCode, code);
        type(R.id.edit_password, "secret1");
        click(register.findViewById(R.id.tv_register));
        // A successful register starts the success screen, finishes this one and stores the login
        // state.
        assertEquals(RegisterSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertTrue(SharedPrefs.getBoolean("isLogin", false));
        assertEquals(mobile, SharedPrefs.getString("login_phone", ""));
        assertEquals(3, SharedPrefs.getInt("areaCodeValue", 0));
        assertTrue(SharedPrefs.getInt("userId", 0) > 0);
    }

    @Test
    public void checksRunInOrderAndAUsedMobileIsRefused() throws Exception {
        click(register.findViewById(R.id.tv_VCode));
        // The code button with no phone toasts phone_number_please, a different string from the
        // submit check below.
        assertEquals(register.getString(R.string.phone_number_please), ShadowToast.getTextOfLatestToast());
        // Each row is a field to fill and then the toast expected next: with the phone set, the
        // code is missing; with the code set, the password is missing; a password of 12345 is five
        // characters and too short.
        int[][] steps = {
                {R.id.edit_phone, R.string.verification_code_not_empty},
                {R.id.edit_VCode, R.string.password_not_empty},
                {R.id.edit_password, R.string.pwd_min_6}};
        click(register.findViewById(R.id.tv_register));
        assertEquals(register.getString(R.string.phone_not_empty), ShadowToast.getTextOfLatestToast());
        for (int[] step : steps) {
            type(step[0], "12345");
            click(register.findViewById(R.id.tv_register));
            assertEquals(register.getString(step[1]), ShadowToast.getTextOfLatestToast());
        }

        // 81234567 is the account already registered, so a valid code still gets a refusal from
        // the server.
        type(R.id.edit_VCode, requestCode("81234567"));
        type(R.id.edit_password, "123456");
        click(register.findViewById(R.id.tv_register));
        waitFor(() -> "This phone is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays open and nothing is logged in.
        assertFalse(register.isFinishing());
        assertFalse(SharedPrefs.getBoolean("isLogin", false));
    }

    @Test
    public void spacesAroundPhoneAndPasswordStillRegisterAndLogIn() throws Exception {
        String mobile = String.format("9%07d", System.nanoTime() / 1000 % 10000000);
        type(R.id.edit_phone, " " + mobile + " ");
        click(register.findViewById(R.id.tv_VCode));
        waitFor(() -> register.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // The code is read for the bare mobile, so the padded phone was trimmed before the code
        // was requested.
        type(R.id.edit_VCode, call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString());
        type(R.id.edit_password, " secret1 ");
        click(register.findViewById(R.id.tv_register));
        assertEquals(RegisterSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SharedPrefs.getBoolean("isLogin", false));
        // login_phone is stored without the spaces.
        assertEquals(mobile, SharedPrefs.getString("login_phone", ""));
    }
}
