/*
 * Drives the matched-workers screen for one job against the test server. A job is created online,
 * and the activity is built with that job's id as the "jobId" extra. The test waits for the list
 * to load in its default order, then picks the second sort option, which must put Wang Fang on top
 * and relabel the sort view. Tapping the top row must then start the worker profile carrying both
 * the job id and the worker's customer id.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.texts;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Workers matched to one job, in default or newest-first order; a row opens the worker for that job. */
@RunWith(RobolectricTestRunner.class)
public class PreciseMatchingActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.registerAndLogin();
    }

    @Test
    public void matchedWorkersSortAndOpenTheProfileForTheJob() throws Exception {
        // Housekeeping: Maria Santos, then Wang Fang.
        int jobId = TestSupport.onlineJob("Household help", "101");
        // The job travels as the "jobId" extra, the same key the profile intent is checked for at
        // the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreciseMatchingActivity.class).putExtra("jobId", jobId);
        PreciseMatchingActivity matching = Robolectric.buildActivity(PreciseMatchingActivity.class, intent).setup().get();
        RecyclerView list = matching.findViewById(R.id.recyclerView);
        // Both names must be present, not only the first, so the default order is seen in full
        // before the sort changes it.
        waitFor(() -> texts(list).startsWith("Maria Santos") && texts(list).contains("Wang Fang"));

        click(matching.findViewById(R.id.tv_sort));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.listView);
        // Position 1 is the second option; the sort view must afterwards show its label, the
        // latest_priority text.
        options.performItemClick(options.getChildAt(1), 1, 1);
        waitFor(() -> texts(list).startsWith("Wang Fang"));
        // Splitting with limit -1 keeps trailing empty pieces, so exactly two pieces means the
        // no_more footer text appears once; a re-sort that appended a second footer would give
        // three.
        assertEquals("one end-of-list footer", 2, texts(list).split(matching.getString(R.string.no_more), -1).length);
        assertEquals(matching.getString(R.string.latest_priority), ((TextView) matching.findViewById(R.id.tv_sort)).getText().toString());

        click(list.getChildAt(0));
        Intent profile = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(jobId, profile.getIntExtra("jobId", 0));
        // The top row after the sort, Wang Fang, carries customer id 7 in the test server's data.
        assertEquals(7, profile.getIntExtra("customerId", 0));
    }
}
