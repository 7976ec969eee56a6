/*
 * Checks the screen shown to a logged-in employer after an invitation. Once both the liked-workers
 * list and the ad image are visible, the list must hold three workers with the like header shown.
 * The ad opens a page whose url ends with the ad's file, and a worker row starts a screen with
 * that worker's customer id. Back starts HomeActivity on tab 0.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.clickRow;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.rows;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After an invitation: workers the employer may like, the success-page ad, and back to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SuccessfulInvitationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void showsLikedWorkersAndTheAdAndBackGoesToTheHomeTab() throws Exception {
        TestSupport.login("81234567", "123456");
        SuccessfulInvitationActivity done = Robolectric.buildActivity(SuccessfulInvitationActivity.class).setup().get();
        // Both views turn visible only after their data arrives, so the wait covers both loads.
        waitFor(() -> done.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE
                && done.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        assertEquals(3, rows(done.findViewById(R.id.recyclerView)).size());
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_like).getVisibility());

        click(done.findViewById(R.id.iv_image));
        assertTrue(nextStarted().getStringExtra("url").endsWith("/files/ad5.html"));
        clickRow(done.findViewById(R.id.recyclerView), 0);
        // Row 0 of the liked list is customer 3.
        assertEquals(3, nextStarted().getIntExtra("customerId", 0));

        done.onBackPressed();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from tab 0.
        assertEquals(0, home.getIntExtra("tab", -1));
    }
}
