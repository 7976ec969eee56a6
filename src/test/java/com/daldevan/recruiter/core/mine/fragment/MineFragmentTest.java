/*
 * Checks the mine tab: the profile line, the collection, browsing and viewed-me counters, and the
 * company certification label. It also checks hiding the invite code, the screen each entry opens,
 * the language switch and logout. The shared helpers register and log in a new account, open
 * HomeActivity on tab 4 and pull the MineFragment out of it. SettingActivityTest and
 * UpdateNameActivityTest reuse them. Counters and certification load asynchronously, so the tests
 * wait on the views before asserting.
 */
package com.daldevan.recruiter.core.mine.fragment;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.MyEmployeesActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
import com.daldevan.recruiter.core.login.activity.AgreementActivity;
import com.daldevan.recruiter.core.login.activity.LoginActivity;
import com.daldevan.recruiter.core.mine.activity.ChangePasswordActivity;
import com.daldevan.recruiter.core.mine.activity.FeedbackActivity;
import com.daldevan.recruiter.core.mine.activity.GuideActivity;
import com.daldevan.recruiter.core.mine.activity.InterviewActivity;
import com.daldevan.recruiter.core.mine.activity.MyCollectionActivity;
import com.daldevan.recruiter.core.mine.activity.MyCompanyActivity;
import com.daldevan.recruiter.core.mine.activity.MyFootprintActivity;
import com.daldevan.recruiter.core.mine.activity.ReadmeActivity;
import com.daldevan.recruiter.core.mine.activity.SettingActivity;
import com.daldevan.recruiter.core.mine.activity.UpdateNameActivity;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.views.wheelview.view.WheelView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab: profile, counters and certification, its entries, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * A counter across all freshLogin calls in the JVM; its last digit becomes the last digit of
     * the mobile number.
     */
    private static int registered;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Registers a fresh account (password 123456) through the stand-in and logs in with it; returns its mobile. */
    public static String freshLogin() throws IOException {
        // The number is "7", then the last six digits of the current millisecond time, then the
        // counter's last digit. For example, at a time ending 123456 with the counter at 3, the
        // mobile is "71234563", which is 8 digits.
        String mobile = String.format("7%06d%d", System.currentTimeMillis() % 1000000, ++registered % 10);
        call("GET", "hiring-communal/smsCode?mobile=" + mobile + "&clientId=app_bus", null, null);
        // The SMS code is read back from the server so registration can use it.
        String code = call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString();
        call("POST", "hiring-recruiter/employerUser/register", null,
                "{\"areaCodeValue\":2,\"mobile\":\"" + mobile + "\",\"password\":\"123456\",\"userVerCode\":\"" + code + "\"}");
        TestSupport.login(mobile, "123456");
        return mobile;
    }

    /** The home host opened on tab 4, as the language switch and the start do. */
    public static MineFragment openMine() {
        // Tab 4 is the mine tab, selected through the "tab" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 4);
        return mineOf(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
    }

    private static MineFragment mineOf(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        // Fails the test when the home host has no MineFragment.
        throw new AssertionError("no mine tab");
    }

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsProfileCountersAndCertificationAndReloadsWhenShownAgain() throws Exception {
        String mobile = freshLogin();
        String auth = SharedPrefs.getString("token", "");
        // Two collections and one browsing record should appear as the counters 2 and 1.
        call("POST", "hiring-recruiter/collection/addCollection/1", auth, "");
        call("POST", "hiring-recruiter/collection/addCollection/2", auth, "");
        call("POST", "hiring-recruiter/browsing/add/3", auth, "");
        // The viewed-me total is taken from the server rather than fixed, because it depends on
        // data the test does not create.
        int viewedMe = call("GET", "hiring-recruiter/browsing/getBeBrowsed", auth, null)
                .getAsJsonObject("data").get("total").getAsInt();

        MineFragment mine = openMine();
        // Waiting on the collection counter lets the tab's loads arrive before the other fields
        // are checked.
        waitFor(() -> text(mine, R.id.tv_collection_times).equals("2"));
        assertEquals("1", text(mine, R.id.tv_footprint_times));
        assertEquals(String.valueOf(viewedMe), text(mine, R.id.tv_seen_me_times));
        assertEquals(SharedPrefs.getString("userName", ""), text(mine, R.id.tv_name));
        // Only the last four digits are shown. For example, "71234563" appears as "****4563".
        assertEquals("****" + mobile.substring(mobile.length() - 4), text(mine, R.id.tv_phone));
        assertEquals(mine.getString(R.string.invite_code) + SharedPrefs.getString("inviteCode", ""), text(mine, R.id.tv_invite_code));
        assertEquals(mine.getString(R.string.company_not_certified), text(mine, R.id.tv_verify));

        String company = "Mine Tab Co " + mobile;
        call("POST", "hiring-recruiter/employer/company", auth, "{\"companyName\":\"" + company + "\"}");
        // The company name goes into a query string, so spaces become "+".
        call("GET", "stub/approveCompany?companyName=" + company.replace(" ", "+"), null, null);
        // Switching to the home tab and back shows the mine tab again, which must load the
        // certification anew.
        click(mine.getActivity().findViewById(R.id.rb_home));
        click(mine.getActivity().findViewById(R.id.rb_mine));
        waitFor(() -> text(mine, R.id.tv_verify).equals(mine.getString(R.string.company_certified)));
    }

    @Test
    public void inviteCodeLineIsHiddenWithoutACode() throws Exception {
        TestSupport.login("81234567", "123456");
        SharedPrefs.putString("inviteCode", "");
        MineFragment mine = openMine();
        // With an empty invite code the whole line is GONE, not just blank.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_invite_code).getVisibility());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        TestSupport.login("81234567", "123456");
        MineFragment mine = openMine();
        // Each pair is a view id and the activity its tap must start. tv_verify and ll_my_info
        // both open MyCompanyActivity, and tv_name and img_photo both open UpdateNameActivity.
        Object[][] entries = {{R.id.ll_collection, MyCollectionActivity.class}, {R.id.ll_footprint, MyFootprintActivity.class},
                {R.id.ll_read_me, ReadmeActivity.class}, {R.id.tv_verify, MyCompanyActivity.class}, {R.id.ll_my_info, MyCompanyActivity.class},
                {R.id.ll_application_record, PublishJobActivity.class}, {R.id.ll_my_introduce, InterviewActivity.class},
                {R.id.ll_job_intention, MyEmployeesActivity.class}, {R.id.ll_agreement, AgreementActivity.class},
                {R.id.ll_novice_guide, GuideActivity.class}, {R.id.ll_feedback, FeedbackActivity.class},
                {R.id.ll_change_password, ChangePasswordActivity.class}, {R.id.ll_system_setting, SettingActivity.class},
                {R.id.tv_name, UpdateNameActivity.class}, {R.id.img_photo, UpdateNameActivity.class}};
        for (Object[] entry : entries) {
            click(mine.getView().findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void languagePickerReopensTheHostOnTab4InTheChosenLanguage() throws Exception {
        TestSupport.login("81234567", "123456");
        MineFragment mine = openMine();
        // Choice 0 gives the Chinese labels and choice 1 the English ones, judged by the sign-out
        // text checked below.
        for (int choice : new int[]{0, 1}) {
            click(mine.getView().findViewById(R.id.ll_change_language));
            Dialog picker = ShadowDialog.getLatestDialog();
            ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(choice);
            click(picker.findViewById(R.id.agree_btn));
            // Choosing a language finishes the current host and starts it again on tab 4.
            assertTrue(mine.getActivity().isFinishing());
            Intent reopened = nextStarted();
            assertEquals(4, reopened.getIntExtra("tab", 0));
            // The fragment is taken from the new host, so the next loop pass clicks the picker in
            // the rebuilt tab.
            mine = mineOf(TestSupport.open(reopened));
            assertEquals(choice == 0 ? "退出登录" : "Log out", text(mine, R.id.tv_sign_out));
            assertEquals(SharedPrefs.getString("userName", ""), text(mine, R.id.tv_name));
        }
    }

    @Test
    public void confirmedLogoutRevokesTheTokenClearsLoginAndOpensLogin() throws Exception {
        freshLogin();
        String oldToken = SharedPrefs.getString("token", "");
        MineFragment mine = openMine();
        // A filled collection counter shows the tab's first load has finished before logout
        // starts.
        waitFor(() -> !text(mine, R.id.tv_collection_times).isEmpty());

        click(mine.getView().findViewById(R.id.tv_sign_out));
        // tv_change_resume in the logout popup cancels, so the token is kept.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_change_resume));
        assertEquals(oldToken, SharedPrefs.getString("token", ""));

        click(mine.getView().findViewById(R.id.tv_sign_out));
        // tv_delivery confirms the logout: the login screen starts, the token is cleared and
        // isLogin is false.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delivery));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SharedPrefs.getString("token", ""));
        assertFalse(SharedPrefs.getBoolean("isLogin", false));
        // The server answers the old token with code 4010200 instead of user info, which shows the
        // token was revoked on the server, not just cleared on the device.
        assertEquals(4010200, call("GET", "hiring-communal/user/info", oldToken, null).get("code").getAsInt());
    }
}
