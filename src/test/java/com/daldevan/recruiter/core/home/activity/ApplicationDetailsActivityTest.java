package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.texts;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.mine.activity.ProceduresActivity;
import com.daldevan.recruiter.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One application: the job, the resume, its progress, the interview and the procedures, by the resume's status. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationDetailsActivityTest {
    /**
     * Each test gets a new online job from setUp.
     */
    private int jobId;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.registerAndLogin();
        jobId = TestSupport.onlineJob("Live-in cleaner", "10101");
    }

    private static ApplicationDetailsActivity open(Intent intent) {
        ApplicationDetailsActivity details = Robolectric.buildActivity(ApplicationDetailsActivity.class, intent).setup().get();
        // The skeleton is hidden once the details have loaded, so every check after open sees the
        // filled screen.
        waitFor(() -> details.findViewById(R.id.skeleton).getVisibility() == View.GONE);
        return details;
    }

    /**
     * Returns a View visibility constant such as View.GONE.
     */
    private static int shown(ApplicationDetailsActivity details, int id) {
        return details.findViewById(id).getVisibility();
    }

    @Test
    public void agreeingToTheWorkersInterviewRequestIsSentAndTheProgressReloads() throws Exception {
        int resumeId = TestSupport.invite(jobId, 1);
        call("GET", "stub/reply?resumeId=" + resumeId, null, null);
        // After the invitation and the reply, the worker asks for an interview; the test checks
        // for this stage.
        call("GET", "stub/askInterview?resumeId=" + resumeId, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationDetailsActivity.class)
                .putExtra("customerId", 1).putExtra("jobId", jobId).putExtra("resumeId", resumeId);
        ApplicationDetailsActivity details = open(intent);
        assertTrue(texts(details.findViewById(R.id.ll_job_info)).contains("Live-in cleaner"));
        // The resume section is tapped before its content is read.
        click(details.findViewById(R.id.ll_resume));
        assertTrue(texts(details.findViewById(R.id.ll_resume_content)).contains("2007.06-2011.03 Cebu High School General"));
        RecyclerView progress = details.findViewById(R.id.rv_progress);
        // The progress list loads on its own, so the test waits for it.
        waitFor(() -> texts(progress).contains("Asks for an interview"));
        // Only a request exists so far, so there is no plan to show.
        assertEquals(View.GONE, shown(details, R.id.ll_interview_plan));

        click(details.findViewById(R.id.tv_agree));
        // The popup's confirm button has the same id as the screen's button, so it is looked up in
        // the popup's content view.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
        waitFor(() -> texts(progress).contains("Interview agreed"));
        // Once the request is agreed, the interview request block is hidden.
        assertEquals(View.GONE, shown(details, R.id.ll_interview));
        assertEquals(44, call("GET", "hiring-recruiter/intermediaryResume/getResumeDetails?resumeId=" + resumeId + "&clientType=4&jobId=0&customerId=0",
                SharedPrefs.getString("token", ""), null).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void underProceduresThePlanShowsAndTheEntryOpensTheProcedures() throws Exception {
        int resumeId = TestSupport.invite(jobId, 1);
        call("GET", "stub/reply?resumeId=" + resumeId, null, null);
        // The %20 arrives as a space, and the plan check below expects the time in that form.
        call("GET", "stub/interview?resumeId=" + resumeId + "&time=2026-05-04%2010:30", null, null);
        call("GET", "stub/startProcedures?resumeId=" + resumeId, null, null);
        // From the interviews and the application news only the resumeId comes.
        ApplicationDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), ApplicationDetailsActivity.class)
                .putExtra("resumeId", resumeId));
        // With an interview set and procedures started, the plan shows the interview time.
        assertTrue(texts(details.findViewById(R.id.tv_interview)).contains("2026-05-04 10:30"));

        click(details.findViewById(R.id.ll_procedures_handle));
        Intent next = nextStarted();
        assertEquals(ProceduresActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(resumeId, next.getIntExtra("resumeId", 0));
        // The extras carry the worker's name and the job name to the procedures screen.
        assertEquals("Maria Santos", next.getStringExtra("customerName"));
        assertEquals("Live-in cleaner", next.getStringExtra("jobName"));
        ProceduresActivity procedures = Robolectric.buildActivity(ProceduresActivity.class, next).setup().get();
        waitFor(() -> texts(procedures.findViewById(R.id.rv_handle)).contains("Medical check-up"));
        assertTrue(texts(procedures.findViewById(R.id.ll_content)).contains("Live-in cleaner"));
    }

    @Test
    public void aFreshInvitationShowsNeitherResumeNorProgressNorPlan() throws Exception {
        int resumeId = TestSupport.invite(jobId, 1);
        ApplicationDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), ApplicationDetailsActivity.class)
                .putExtra("customerId", 1).putExtra("jobId", jobId).putExtra("resumeId", resumeId));
        // An invitation without a reply has no resume, progress, plan or procedures to show.
        assertEquals(View.GONE, shown(details, R.id.ll_resume));
        assertEquals(View.GONE, shown(details, R.id.ll_progress));
        assertEquals(View.GONE, shown(details, R.id.ll_interview_plan));
        assertEquals(View.GONE, shown(details, R.id.ll_procedures_handle));
    }
}
