/*
 * Exercises MyPostActivity, which lists the logged-in employer's online jobs and, given a
 * "customerId" extra, invites that worker to the tapped job. Jobs come from
 * PersonalInfoActivityTest.onlineJob, and the invitation is read back from the resume-by-job
 * endpoint. The second test pages past ten rows and makes one load-more fail by pointing the API
 * at a dead port. It then restores the URL and expects the retry to bring the eleventh job rather
 * than skip a page.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.clickRow;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.rows;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static com.daldevan.recruiter.core.home.activity.PersonalInfoActivityTest.onlineJob;
import static com.daldevan.recruiter.core.home.activity.PersonalInfoActivityTest.popup;
import static com.daldevan.recruiter.core.home.activity.PersonalInfoActivityTest.popupHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.api.ApiClient;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking one of the employer's online jobs to invite a worker to. */
@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void pickingAMatchingJobInvitesTheWorkerAndAnotherJobShowsTheTip() throws Exception {
        String auth = TestSupport.registerAndLogin();
        int waiterJob = onlineJob(auth, "302");
        // The job created last sits in row 0 and the "302" job in row 1, as the get(1) assertion
        // requires.
        onlineJob(auth, "30101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPostActivity.class).putExtra("customerId", 6);
        MyPostActivity posts = Robolectric.buildActivity(MyPostActivity.class, intent).setup().get();
        waitFor(() -> rows(posts.findViewById(R.id.recyclerView)).size() == 2);
        assertEquals(waiterJob, ((JobPosition) rows(posts.findViewById(R.id.recyclerView)).get(1)).getJobId());

        clickRow(posts.findViewById(R.id.recyclerView), 0);
        // Tapping row 0 brings up a tip with btn_select_extra_position rather than the confirm
        // popup; tapping that button only dismisses the popup.
        waitFor(() -> popupHas(R.id.btn_select_extra_position));
        click(popup().findViewById(R.id.btn_select_extra_position));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        clickRow(posts.findViewById(R.id.recyclerView), 1);
        waitFor(() -> popupHas(R.id.tv_agree));
        // Row 1 is the "302" job; confirming with tv_agree sends the invitation and starts
        // SuccessfulInvitationActivity.
        click(popup().findViewById(R.id.tv_agree));
        assertEquals(SuccessfulInvitationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With inviteStatus=0 and waiterJob, the first record must be customer 6, the id passed in
        // the intent.
        assertEquals(6, call("GET", "hiring-recruiter/employer/resume/job/page?current=1&size=10&inviteStatus=0&jobId=" + waiterJob, auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("customerId").getAsInt());
    }

    @Test
    public void failedLoadMoreRetriesTheSamePage() throws Exception {
        String auth = TestSupport.registerAndLogin();
        // Eleven jobs with a page size of ten: the first load fills ten rows and leaves one job
        // for the next page.
        for (int i = 0; i < 11; i++) onlineJob(auth, "302");
        MyPostActivity posts = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        RecyclerView list = posts.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() == 10);

        String url = System.getProperty("recruiter.api.url");
        System.setProperty("recruiter.api.url", "http://127.0.0.1:1/");
        // Cleared right after changing the property, and again after restoring it, so the client
        // in use matches the current URL.
        ApiClient.instance = null;
        try {
            ((SmartRefreshLayout) list.getParent()).autoLoadMore();
            // The network_status toast marks the failed page load.
            waitFor(() -> posts.getString(R.string.network_status).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("recruiter.api.url", url);
            ApiClient.instance = null;
        }
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitFor(() -> rows(list).size() == 11);
    }
}
