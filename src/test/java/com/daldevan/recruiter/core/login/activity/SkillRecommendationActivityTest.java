/*
 * Registers and logs in a new account on the test server, then checks the industry chips of
 * SkillRecommendationActivity in rv_flow. One test shows that six hot industries load, that a
 * sixth pick is refused with a toast, and that five picks are saved and read back from the server.
 * The other test shows that types returned by WorkTypeActivity replace the chips. Server requests
 * go through TestSupport.call, and waitFor waits for views that change after async loads.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.WorkTypeActivity;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Interests at sign-up: up to five hot industries, or the types picked on WorkTypeActivity. */
@RunWith(RobolectricTestRunner.class)
public class SkillRecommendationActivityTest {
    private SkillRecommendationActivity skills;
    private RecyclerView chips;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Builds a mobile number of "7" plus seven digits taken from the microsecond clock. For
        // example, nanoTime 123456789012345 gives /1000 = 123456789012, then %10000000 = 6789012,
        // so the number is "76789012". Each run therefore registers a different number.
        String mobile = String.format("7%07d", System.nanoTime() / 1000 % 10000000);
        // The SMS code must be requested first. Only then can the stub endpoint on the next line
        // return it for the registration body.
        call("GET", "hiring-communal/smsCode?mobile=" + mobile, null, null);
        String code = call("GET", "stub/sms?mobile=" + mobile, null, null).get("data").getAsString();
        call("POST", "hiring-recruiter/employerUser/register", null, "{\"areaCodeValue\":2,\"mobile\":\"" + mobile
                + "\",\"password\":\"secret1\",\"userVerCode\":\"" + code + "\"}");
        // Logs in before the activity is built, so its requests run as this new account. The token
        // is later read back from SharedPrefs to query the saved interests.
        TestSupport.login(mobile, "secret1");
        skills = Robolectric.buildActivity(SkillRecommendationActivity.class).setup().get();
        chips = skills.findViewById(R.id.rv_flow);
    }

    /**
     * Waits until child i exists, because the chips appear only after an async load. i is a child
     * index of the RecyclerView, not an adapter position.
     */
    private void tapChip(int i) {
        waitFor(() -> chips.getChildCount() > i);
        click(chips.getChildAt(i));
    }

    @Test
    public void picksUpToFiveHotIndustriesAndSavesThem() throws Exception {
        waitFor(() -> chips.getAdapter().getItemCount() == 6);
        // Taps all six chips. The five-pick limit means only the sixth tap should raise the
        // max_five toast checked below.
        for (int i = 0; i < 6; i++) tapChip(i);
        assertEquals(skills.getString(R.string.max_five), ShadowToast.getTextOfLatestToast());

        click(skills.findViewById(R.id.tv_recommend));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonArray saved = call("GET", "hiring-recruiter/employer/getRecruiterInterested",
                SharedPrefs.getString("token", ""), null).getAsJsonArray("data");
        // Five entries, not six, reached the server, so the refused sixth tap was not saved.
        assertEquals(5, saved.size());
        assertEquals("10101", saved.get(0).getAsJsonObject().get("industryCode").getAsString());
        assertEquals("30101", saved.get(4).getAsJsonObject().get("industryCode").getAsString());
    }

    @Test
    public void workTypesPickedElsewhereReplaceTheChips() {
        // With no chip picked, tv_recommend shows the selcct_only toast instead of moving on.
        click(skills.findViewById(R.id.tv_recommend));
        assertEquals(skills.getString(R.string.selcct_only), ShadowToast.getTextOfLatestToast());

        click(skills.findViewById(R.id.rl_select_more));
        ShadowActivity.IntentForResult asked = shadowOf(skills).getNextStartedActivityForResult();
        assertEquals(WorkTypeActivity.class.getName(), asked.intent.getComponent().getClassName());
        // receiveResult below passes the same intent back, so the result is delivered against
        // request code 10000.
        assertEquals(10000, asked.requestCode);
        WorkTypeBean kitchen = new WorkTypeBean();
        kitchen.setCode("30102");
        kitchen.setFullName("Kitchen helper");
        ArrayList<WorkTypeBean> picked = new ArrayList<>();
        picked.add(kitchen);
        // Returns one WorkTypeBean under the "workTypeList" extra. The chips should then shrink to
        // that single entry.
        shadowOf(skills).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("workTypeList", picked));
        waitFor(() -> chips.getAdapter().getItemCount() == 1);
        tapChip(0);
        assertFalse(kitchen.isChecked());
        assertEquals("Kitchen helper", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_flow)).getText().toString());

        // Skip goes home without any pick, unlike tv_recommend.
        click(skills.findViewById(R.id.tv_skip));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
