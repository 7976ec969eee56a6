/*
 * Checks the "my browsing" screen, which lists the workers whose profiles the user viewed with the
 * most recent one first; tapping a row opens that worker's profile. The test records two views
 * through the server, then opens the screen. It waits for both records and their rows to appear,
 * taps the top row and checks which profile intent was started.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My browsing: the workers whose profiles I viewed, newest first; a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class MyFootprintActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void listsViewedWorkersNewestFirstAndOpensTheProfile() throws Exception {
        String auth = TestSupport.registerAndLogin();
        // Worker 5 is viewed first and worker 7 second, so a newest-first list has worker 7 as its
        // top row.
        call("POST", "hiring-recruiter/browsing/add/5", auth, null);
        call("POST", "hiring-recruiter/browsing/add/7", auth, null);
        MyFootprintActivity footprint = Robolectric.buildActivity(MyFootprintActivity.class).setup().get();
        RecyclerView list = footprint.findViewById(R.id.recyclerView);
        // Both conditions are needed: the adapter can hold the data before the RecyclerView has
        // laid out any row, and getChildAt(0) below needs a row to click.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.getChildCount() > 0);
        click(list.getChildAt(0));
        Intent profile = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The top row carrying customerId 7, not 5, proves the ordering.
        assertEquals(7, profile.getIntExtra("customerId", 0));
    }
}
