/*
 * Checks the chooser of the employer's online jobs against the test server. With one online job,
 * the list shows it, and tapping a row starts precise matching with that job's id as "jobId". With
 * no online job, the screen offers btn_left, which starts the publishing form.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.texts;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing one of the employer's online jobs to match workers against. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.registerAndLogin();
    }

    @Test
    public void onlineJobsListedAndARowOpensPreciseMatchingForIt() throws Exception {
        // A fresh online job, so row 0 of the list is this job.
        int jobId = TestSupport.onlineJob("Nanny for twins", "102");
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        RecyclerView list = recommend.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Nanny for twins"));
        click(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(PreciseMatchingActivity.class.getName(), next.getComponent().getClassName());
        // The same "jobId" key that PreciseMatchingActivityTest passes in.
        assertEquals(jobId, next.getIntExtra("jobId", 0));
    }

    @Test
    public void noOnlineJobOffersPublishing() {
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // The button only appears once the empty result is shown, so the wait is on the view
        // itself.
        waitFor(() -> recommend.findViewById(R.id.btn_left) != null);
        View post = recommend.findViewById(R.id.btn_left);
        click(post);
        assertEquals(PublishJobActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
