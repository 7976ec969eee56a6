/*
 * Covers the company screens for an employer registered in setUp: listing companies, adding one
 * with a licence from the album and a logo from the camera, the pending and certified status
 * around the stub/approveCompany call, the toast for each bad field, and the add screen opened
 * from the sign-up success screen, where back is blocked and skip or submit go to skill
 * recommendation. fill sets the form, row waits for a bound company row, and companies reads the
 * employer's companies from the server so each test can check what was stored.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.open;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.login.activity.RegisterSuccessActivity;
import com.daldevan.recruiter.core.login.activity.SkillRecommendationActivity;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My companies, adding one (from the list or at sign-up), its review by the operator. */
@RunWith(RobolectricTestRunner.class)
public class MyCompanyActivityTest {
    /**
     * Token from registerAndLogin, used by companies() to read what was stored.
     */
    private String auth;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        auth = TestSupport.registerAndLogin();
    }

    /**
     * Sets the three given fields and a fixed post code, so tests vary only name, UEN and email.
     */
    private static void fill(Activity a, String name, String uen, String email) {
        ((EditText) a.findViewById(R.id.et_company)).setText(name);
        ((EditText) a.findViewById(R.id.et_uen)).setText(uen);
        ((EditText) a.findViewById(R.id.et_email)).setText(email);
        ((EditText) a.findViewById(R.id.et_post_code)).setText("018956");
    }

    private static View row(RecyclerView list) {
        // Waits until the first child is a bound company row with a status view, not just any
        // child.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_status) != null);
        return list.getChildAt(0);
    }

    private JsonArray companies() throws Exception {
        return call("GET", "hiring-recruiter/employer/company/list", auth, null).getAsJsonArray("data");
    }

    @Test
    public void addedCompanyIsUnderReviewUntilTheOperatorApprovesIt() throws Exception {
        MyCompanyActivity mine = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Before adding, the list holds exactly one item.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(mine.findViewById(R.id.title_more_img));
        AddCompanyActivity add = open(nextStarted());

        // the licence comes from the album and is uploaded before the form
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(add.findViewById(R.id.iv_license));
        // The photo choice is a popup window: tv_button2 leads to the album, as the ACTION_PICK
        // check shows, and tv_button1, used for the logo, to the camera.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button2));
        File picked = File.createTempFile("licence", ".png");
        // The picked file is a temporary .png of three bytes; its extension is what the stored
        // qualifyFile is later checked for.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result is delivered by hand, with the file's URI as its data.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The latest dialog closing marks the end of the licence upload before the next step.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the logo comes from the camera, which writes the shot where the screen asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.iv_logo));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button1));
        Intent shot = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera result intent is null, so the shot has to be on disk before the result is
        // delivered.
        Files.write(new File(Environment.getExternalStorageDirectory(), "photo.jpg").toPath(), new byte[]{4, 5, 6});
        shadowOf(add).receiveResult(shot, Activity.RESULT_OK, null);
        // The name is made unique per account from the token's hash, so the later approval by name
        // targets this test's company.
        String name = "Acme " + auth.hashCode();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        fill(add, name, "201912345K", "");
        click(add.findViewById(R.id.tv_next));
        assertEquals(SuccessfulSubmitCompanyActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject stored = companies().get(0).getAsJsonObject();
        assertEquals(name, stored.get("companyName").getAsString());
        // The UEN typed into et_uen is stored under cpf.
        assertEquals("201912345K", stored.get("cpf").getAsString());
        assertTrue(stored.get("qualifyFile").getAsString().endsWith(".png"));
        assertTrue(stored.get("logo").getAsString().endsWith(".jpg"));

        // A new list screen is built so that it loads the added company.
        mine = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        View row = row(mine.findViewById(R.id.recyclerView));
        // A newly added company shows the pending status string.
        assertEquals(mine.getString(R.string.to_be_reviewed), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row.findViewById(R.id.iv_license));
        // The licence thumbnail opens the image preview activity, checked by class name.
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity", nextStarted().getComponent().getClassName());

        // Uri.encode escapes the space in the name for the query string.
        call("GET", "stub/approveCompany?companyName=" + Uri.encode(name), null, null);
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        // Copied into an effectively final local so the lambda can use it, since mine is
        // reassigned above.
        MyCompanyActivity refreshed = mine;
        waitFor(() -> refreshed.getString(R.string.certified).equals(
                ((TextView) row(refreshed.findViewById(R.id.recyclerView)).findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void eachMissingOrBadFieldIsRefusedWithItsToast() throws Exception {
        AddCompanyActivity add = Robolectric.buildActivity(AddCompanyActivity.class).setup().get();
        // Rows are name, UEN, email and the expected toast, tried in order. A UEN of one space is
        // refused as empty, so it is trimmed; 8 characters are refused for length while the 10 of
        // 201912345K pass; acme@ fails the email check, while an empty email is accepted, as the
        // first test shows.
        String[][] cases = {
                {"", "201912345K", "", add.getString(R.string.company_name_hint)},
                {"Acme", " ", "", add.getString(R.string.company_regiseter_uen_hint)},
                {"Acme", "20191234", "", add.getString(R.string.uen_length)},
                {"Acme", "201912345K", "acme@", add.getString(R.string.email_check)}};
        for (String[] c : cases) {
            fill(add, c[0], c[1], c[2]);
            click(add.findViewById(R.id.tv_next));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No refused submission reaches the server.
        assertEquals(0, companies().size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void atSignUpBackIsBlockedAndSkipOrSubmitGoesToSkillRecommendation() throws Exception {
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        // tv_perfect on the sign-up success screen opens the add-company screen in its sign-up
        // form, with the skip control shown.
        click(success.findViewById(R.id.tv_perfect));
        Intent intent = nextStarted();
        AddCompanyActivity add = open(intent);
        TextView skip = add.findViewById(R.id.title_more);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(add.getString(R.string.skip), skip.getText().toString());
        // In the sign-up flow the back key does not close the screen.
        add.onBackPressed();
        assertFalse(add.isFinishing());
        click(skip);
        assertEquals(SkillRecommendationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(add.isFinishing());

        // firstLogin is set to true so the submit path can be seen to clear it.
        SharedPrefs.putBoolean("firstLogin", true);
        // The same sign-up intent opens a second add screen for the submit path.
        add = open(intent);
        fill(add, "Signup Co", "201912345K", "hr@signup.sg");
        click(add.findViewById(R.id.tv_next));
        assertEquals(SkillRecommendationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SharedPrefs.getBoolean("firstLogin", true));
        // The email is stored as typed.
        assertEquals("hr@signup.sg", companies().get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void atSignUpTheTitleBackStaysAndAnEightCharacterUenWithASpaceIsRefused() throws Exception {
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        click(success.findViewById(R.id.tv_perfect));
        AddCompanyActivity add = open(nextStarted());
        // In the sign-up flow the title back control does not close the screen either.
        click(add.findViewById(R.id.title_back));
        assertFalse(add.isFinishing());

        // This UEN is 9 characters with its space but 8 without, and the uen_length toast shows
        // the length is counted after trimming.
        fill(add, "Signup Co", "20191234 ", "");
        click(add.findViewById(R.id.tv_next));
        assertEquals(add.getString(R.string.uen_length), ShadowToast.getTextOfLatestToast());
        assertEquals(0, companies().size());
        assertFalse(add.isFinishing());
    }
}
