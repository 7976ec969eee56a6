/*
 * Opens JobDetailsActivity with a job id and a "status" extra and checks it against backend data
 * read directly through TestSupport.call with the stored token. details() waits for the skeleton
 * view to go away before returning, so each test sees loaded content. The online path checks name,
 * location, a two-item worker list and the confirmed refresh, comparing the job's refreshTime on
 * the server before and after. The refusal test takes the job offline on the server behind the
 * activity's back. The "look" path opens a waiting job by sync id and expects the bottom bar
 * hidden.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** Job details as the positions tab opens them: online (with matching workers and refresh) and waiting ("look"). */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Each test needs a logged-in employer, since refreshTime() and the direct offline call
        // read the token from SharedPrefs.
        TestSupport.registerAndLogin();
    }

    private static JobDetailsActivity details(int jobId, String status) throws Exception {
        JobDetailsActivity details = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class)
                .putExtra("jobId", jobId).putExtra("status", status));
        // The skeleton going to GONE is the signal that details have loaded; without this wait the
        // text assertions could read empty views.
        waitFor(() -> details.findViewById(R.id.skeleton).getVisibility() == View.GONE);
        return details;
    }

    private static String refreshTime(int jobId) throws Exception {
        // Reads refreshTime straight from the backend, so the check does not depend on what the
        // screen displays.
        return call("GET", "hiring-recruiter/employerJob/getJobDetail?jobId=" + jobId, SharedPrefs.getString("token", ""), null)
                .getAsJsonObject("data").get("refreshTime").getAsString();
    }

    @Test
    public void onlineJobShowsMatchingWorkersAndRefreshes() throws Exception {
        int jobId = TestSupport.onlineJob("Live-in nanny", "102");
        String before = refreshTime(jobId);
        // The pause of over a second lets the refresh produce a different refreshTime string even
        // if the time is kept to the second.
        Thread.sleep(1100);

        JobDetailsActivity details = details(jobId, "online");
        assertEquals("Live-in nanny", ((TextView) details.findViewById(R.id.tv_job_name)).getText().toString());
        assertEquals("Jurong East", ((TextView) details.findViewById(R.id.tv_location)).getText().toString());
        RecyclerView workers = details.findViewById(R.id.recyclerView);
        waitFor(() -> workers.getAdapter() != null && workers.getAdapter().getItemCount() == 2);

        click(details.findViewById(R.id.tv_refresh));
        // The refresh asks for confirmation in a popup; tv_agree in the latest popup window
        // confirms it.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
        waitFor(() -> details.getString(R.string.refresh_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(before, refreshTime(jobId));
    }

    /** The refusal's JSON body is longer than 64 characters; its message still reaches the toast. */
    @Test
    public void takingOfflineAJobAlreadyOfflineToastsTheServersRefusal() throws Exception {
        int jobId = TestSupport.onlineJob("Night guard", "102");
        JobDetailsActivity details = details(jobId, "online");
        // The job is taken offline on the server while the activity still shows it as online, so
        // the later tap on tv_unline targets a job that is already offline.
        call("PUT", "hiring-recruiter/employerJob/offlineJob/" + jobId, SharedPrefs.getString("token", ""), null);

        click(details.findViewById(R.id.tv_unline));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not possible in this state of the job", ShadowToast.getTextOfLatestToast());
        // After the refusal the activity stays open instead of finishing.
        assertFalse(details.isFinishing());
    }

    @Test
    public void waitingJobIsShownBySyncIdWithoutActions() throws Exception {
        int syncId = PositionFragmentTest.waitingJob("Dish washer");
        // Status "look" takes the waiting job's sync id in the "jobId" extra.
        JobDetailsActivity details = details(syncId, "look");
        assertEquals("Dish washer", ((TextView) details.findViewById(R.id.tv_job_name)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());
    }
}
