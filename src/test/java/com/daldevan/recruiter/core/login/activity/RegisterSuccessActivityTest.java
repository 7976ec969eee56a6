/*
 * Drives RegisterSuccessActivity under Robolectric and checks that back leaves it open while each
 * of its two buttons starts the next screen and finishes it. Intents the activity starts are read
 * back one at a time through TestSupport.nextStarted, so each check reads the intent the click
 * just before it produced.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.mine.activity.AddCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After sign-up: back stays, "complete company" opens AddCompany for a new account, "skip" goes home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterSuccessActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called before each test, as in every class here, so the shared test server from
        // TestSupport is up before any screen is built.
        TestSupport.server();
    }

    @Test
    public void backStaysAndEachChoiceLeavesThePage() {
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        // Back is tried first, on a fresh activity, so the later isFinishing checks can only
        // become true through a button click.
        done.onBackPressed();
        assertFalse(done.isFinishing());
        click(done.findViewById(R.id.tv_perfect));
        Intent company = nextStarted();
        assertEquals(AddCompanyActivity.class.getName(), company.getComponent().getClassName());
        // Read with default false, so a missing "register" extra fails the check just as a false
        // one would.
        assertTrue(company.getBooleanExtra("register", false));
        assertTrue(done.isFinishing());

        // A second activity is built because the first is already finishing after the company
        // click.
        done = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        click(done.findViewById(R.id.tv_skip));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
