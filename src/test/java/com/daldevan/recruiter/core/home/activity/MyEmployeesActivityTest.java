/*
 * Checks MyEmployeesActivity, the list of workers whose procedures are complete. While it is
 * empty, btn_right opens SearchActivity. After stub endpoints invite a worker, record the reply,
 * start and complete the procedures, a refresh lists the worker, and tapping the row opens
 * ApplicationDetailsActivity with the resume and job ids.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.texts;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The workers whose procedures are complete. */
@RunWith(RobolectricTestRunner.class)
public class MyEmployeesActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.registerAndLogin();
    }

    @Test
    public void emptyOffersSearchAndAHiredWorkerOpensTheApplication() throws Exception {
        MyEmployeesActivity employees = Robolectric.buildActivity(MyEmployeesActivity.class).setup().get();
        // The button is polled for, so the test tolerates it appearing only after setup has
        // returned.
        waitFor(() -> employees.findViewById(R.id.btn_right) != null);
        click(employees.findViewById(R.id.btn_right));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        int jobId = TestSupport.onlineJob("Cook", "10102");
        int resumeId = TestSupport.invite(jobId, 1);
        call("GET", "stub/reply?resumeId=" + resumeId, null, null);
        call("GET", "stub/startProcedures?resumeId=" + resumeId, null, null);
        // Three completion calls are made before refreshing; the worker is expected in the list
        // only after them.
        for (int i = 0; i < 3; i++) call("GET", "stub/completeProcedure?resumeId=" + resumeId, null, null);
        ((SmartRefreshLayout) employees.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = employees.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Maria Santos"));

        click(list.getChildAt(0));
        Intent details = nextStarted();
        assertEquals(ApplicationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Both ids are read with a default of 0, so a missing extra fails the comparison.
        assertEquals(resumeId, details.getIntExtra("resumeId", 0));
        assertEquals(jobId, details.getIntExtra("jobId", 0));
    }
}
