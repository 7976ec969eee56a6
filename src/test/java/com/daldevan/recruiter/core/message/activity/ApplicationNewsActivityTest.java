/*
 * Saves a uniquely named job through the recruiter API and approves it through a stub endpoint,
 * which returns its job id. It then opens ApplicationNewsActivity. The test checks that the first
 * row shows an unread dot, that tapping the row starts JobDetailsActivity with that job id, and
 * that the dot disappears. Finally it checks through the message API that the newest application
 * message is marked read and names the job.
 */
package com.daldevan.recruiter.core.message.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.JobDetailsActivity;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Application messages: a tap marks the message read and opens the screen its jump type names. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationNewsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    @Test
    public void tapMarksReadAndOpensTheJob() throws Exception {
        String auth = SharedPrefs.getString("token", "");
        // The nanoTime suffix makes the name unique, so the lookup by jobName and the final
        // content check match only this run's job.
        String name = "Cook" + System.nanoTime();
        TestSupport.call("POST", "hiring-recruiter/employerJob/saveJob", auth, "{\"jobChName\":\"" + name + "\",\"salary\":\"3000\",\"number\":1}");
        // Takes the syncId of the first record that the name-filtered sync list returns. The stub
        // approval needs that syncId.
        int syncId = TestSupport.call("GET", "hiring-recruiter/employerJob/getSyncJobs?current=1&size=10&jobName=" + name, auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("syncId").getAsInt();
        int jobId = TestSupport.call("GET", "stub/approveJob?syncId=" + syncId, null, null).getAsJsonObject("data").get("jobId").getAsInt();

        ApplicationNewsActivity news = Robolectric.buildActivity(ApplicationNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Forces a measure and layout pass at 1080x1920, so that a view holder exists for position
        // 0 when it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A visible dot on the first row marks the new message as unread before the tap.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_dot).getVisibility());

        click(row);
        Intent job = nextStarted();
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(jobId, job.getIntExtra("jobId", 0));
        // The holder is looked up again on each poll, because rebinding after the read update can
        // give position 0 a different view.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_dot).getVisibility() == View.GONE);
        // Asks the server directly for the first record of msgType 2. It must now be read and must
        // contain this run's job name.
        JsonObject first = TestSupport.call("GET", "hiring-communal/app/msg/page?current=1&size=10&msgType=2", auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertTrue(first.get("read").getAsBoolean());
        assertTrue(first.get("content").getAsString().contains(name));
    }
}
