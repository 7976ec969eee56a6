package com.daldevan.recruiter.api;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.login.activity.LoginActivity;
import com.daldevan.recruiter.core.login.activity.SkillRecommendationActivity;
import com.daldevan.recruiter.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A request refused for an expired login: RequestObserver reads code 4010200 from the error body, ErrorHandler logs out. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void expiredLoginIsClearedAndLoginOpens() {
        SharedPrefs.putBoolean("isLogin", true);
        SharedPrefs.putString("token", "bearer expired");
        SharedPrefs.putString("userName", "Someone");
        SharedPrefs.putString("login_phone", "81234567");
        SkillRecommendationActivity skills = Robolectric.buildActivity(SkillRecommendationActivity.class).setup().get();
        RecyclerView chips = skills.findViewById(R.id.rv_flow);
        waitFor(() -> chips.getChildCount() > 0);
        click(chips.getChildAt(0));
        // This sends the request that carries the refused token.
        click(skills.findViewById(R.id.tv_recommend));

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(skills.getString(R.string.again_login), ShadowToast.getTextOfLatestToast());
        assertTrue(skills.isFinishing());
        assertFalse(SharedPrefs.getBoolean("isLogin", false));
        assertEquals("", SharedPrefs.getString("token", ""));
        assertEquals("", SharedPrefs.getString("userName", ""));
        // Only the login phone survives the logout; the token and user name are emptied.
        assertEquals("81234567", SharedPrefs.getString("login_phone", ""));
    }
}
