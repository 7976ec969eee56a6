/*
 * Checks the stage tiles of an online job on the position tab. The employer invites two workers;
 * one replies and the other's invitation is closed. Each tile then counts one worker. Tapping the
 * enlist tile opens ApplicationRecordActivity with status "enlist", which lists only the replied
 * worker. That worker's row then opens the application details for their resumeId.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.position.PositionFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The applicants of a job in one stage, opened from the count tiles of an online job. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void tilesListTheJobsWorkersByStage() throws Exception {
        TestSupport.registerAndLogin();
        int jobId = TestSupport.onlineJob("Nanny for twins", "102");
        // One worker replies, the other one's invitation is closed.
        int closed = TestSupport.invite(jobId, 7);
        int replied = TestSupport.invite(jobId, 3);
        call("GET", "stub/reply?resumeId=" + replied, null, null);
        call("GET", "stub/close?resumeId=" + closed, null, null);

        // Tab 2 of the host shows the employer's jobs.
        HomeActivity home = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 2));
        RecyclerView jobs = PositionFragmentTest.list(home);
        // The wait lasts until PositionFragmentTest.shown reports 2 for the job name and the first
        // row has been bound.
        waitFor(() -> PositionFragmentTest.shown(jobs, "Nanny for twins") == 2 && jobs.findViewHolderForAdapterPosition(0) != null);
        View row = jobs.findViewHolderForAdapterPosition(0).itemView;
        // Each tile counts the workers that it lists.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_enlist_count)).getText().toString());
        // The finished tile counts the closed invitation.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_finished_count)).getText().toString());
        click(row.findViewById(R.id.ll_enlist));
        Intent intent = nextStarted();
        assertEquals("enlist", intent.getStringExtra("status"));
        ApplicationRecordActivity record = TestSupport.open(intent);
        RecyclerView workers = record.findViewById(R.id.recycler_view);
        waitFor(() -> workers.findViewHolderForAdapterPosition(0) != null);
        // Counting the adapter's data, not the laid-out views, shows that the closed worker is not
        // in the list at all.
        assertEquals(1, TestSupport.rows(workers).size());
        click(workers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_person_info));
        Intent details = nextStarted();
        assertEquals(ApplicationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row opens the replied worker's application, not the closed one.
        assertEquals(replied, details.getIntExtra("resumeId", 0));
    }
}
