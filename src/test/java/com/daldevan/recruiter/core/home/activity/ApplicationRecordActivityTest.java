package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.position.PositionFragmentTest;
import com.daldevan.recruiter.utils.SharedPrefs;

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
        PositionFragmentTest.employer();
        String token = SharedPrefs.getString("token", "");
        int jobId = call("GET", "stub/approveJob?syncId=" + PositionFragmentTest.waitingJob("Nanny for twins"), null, null)
                .getAsJsonObject("data").get("jobId").getAsInt();
        for (int customerId : new int[]{3, 7}) {
            call("POST", "hiring-communal/app/common/invite/save", token, "{\"customerId\":" + customerId + ",\"jobId\":" + jobId + "}");
        }
        int replied = call("GET", "hiring-recruiter/employer/resume/job/page?current=1&size=10&inviteStatus=0&jobId=" + jobId, token, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject()
                .getAsJsonArray("resumeInviteList").get(0).getAsJsonObject().get("resumeId").getAsInt();
        call("GET", "stub/reply?resumeId=" + replied, null, null);

        HomeActivity home = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 2));
        RecyclerView jobs = PositionFragmentTest.list(home);
        waitFor(() -> PositionFragmentTest.shown(jobs, "Nanny for twins") == 2 && jobs.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = jobs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_enlist_count)).getText().toString());
        click(row.findViewById(R.id.ll_enlist));
        Intent intent = nextStarted();
        assertEquals("enlist", intent.getStringExtra("status"));
        ApplicationRecordActivity record = TestSupport.open(intent);
        RecyclerView workers = record.findViewById(R.id.recycler_view);
        waitFor(() -> workers.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) workers.getAdapter()).getData().size());
        click(workers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_person_info));
        Intent details = nextStarted();
        assertEquals(ApplicationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(replied, details.getIntExtra("resumeId", 0));
    }
}
