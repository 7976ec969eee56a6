/*
 * Drives the positions tab of HomeActivity under Robolectric, with jobs created and changed by
 * HTTP calls made through TestSupport. Each test opens the home screen on tab 2, finds that tab's
 * own RecyclerView with list, and polls with waitFor until shown reports the expected review
 * status for a named row. The act helper takes the first row through JobDetailsActivity: it
 * confirms an action in a popup, then hands the result back to HomeActivity by hand. Tests rely on
 * the login made through TestSupport, and the last one swaps the RxJava io scheduler to decide
 * when a refresh answers.
 */
package com.daldevan.recruiter.core.position;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.open;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.JobDetailsActivity;
import com.daldevan.recruiter.core.home.activity.PreciseMatchingActivity;
import com.daldevan.recruiter.core.position.bean.JobPosition;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The positions tab: online, waiting and offline jobs, search, paging, and the job actions that move a job. */
@RunWith(RobolectricTestRunner.class)
public class PositionFragmentTest {

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before every test method, ahead of any login or HTTP call the test
        // makes.
        TestSupport.server();
    }

    /** Stores a waiting job as the publish screens do and answers its syncId. */
    public static int waitingJob(String name) throws Exception {
        // The token stored by login in SharedPrefs, or an empty string when none is stored; both
        // calls below send it.
        String token = SharedPrefs.getString("token", "");
        // Saves the job with PUT and ignores the reply, so the next call finds the job by name to
        // learn the syncId it was given.
        call("PUT", "hiring-recruiter/employerJob/updateJob", token, "{\"jobChName\":\"" + name
                + "\",\"industryList\":[\"102\"],\"locationIds\":\"201\",\"salary\":\"2500\",\"number\":1,\"rest\":\"4\"}");
        // Asks for one record on page 1, filtered by name, with spaces written as %20, so "Harbour
        // porter" is sent as "Harbour%20porter". An empty records array would make get(0) throw
        // rather than return 0.
        return call("GET", "hiring-recruiter/employerJob/getSyncJobs?current=1&size=1&jobName=" + name.replace(" ", "%20"), token, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("syncId").getAsInt();
    }

    /** The positions tab's list (the home tab, added first by the tab host, has a list of the same id). */
    public static RecyclerView list(HomeActivity home) {
        // Fragment.getView is null until the fragment has created its view, so this only works
        // once the activity has been opened on the positions tab.
        return home.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.recyclerView);
    }

    /** The review status (1 waiting, 2 online, 3 offline) of the shown row with this name, or 0. */
    public static int shown(RecyclerView list, String name) {
        // Reads the adapter's data through TestSupport.rows and casts each entry to JobPosition.
        // The first matching name wins, so with duplicate names the earlier row's status is
        // reported.
        for (Object o : TestSupport.rows(list)) {
            if (name.equals(((JobPosition) o).getJobName())) return ((JobPosition) o).getStatusValue();
        }
        // A list that has not loaded yet also gives 0, which is why callers poll with waitFor
        // instead of asserting once.
        return 0;
    }

    /** Opens the details of the first row, takes the action behind the view and hands the result back. */
    private static void act(HomeActivity home, RecyclerView list, String status, int action) throws Exception {
        // Always opens row 0, so the job under test must be the first row of the current tab.
        TestSupport.clickRow(list, 0);
        Intent intent = nextStarted();
        // The details screen is told which tab it came from: "online" from the online tab,
        // "again_publish" from the offline tab.
        assertEquals(status, intent.getStringExtra("status"));
        JobDetailsActivity details = open(intent);
        // The action buttons are used only once the skeleton placeholder is gone, that is, once
        // the details have loaded.
        waitFor(() -> details.findViewById(R.id.skeleton).getVisibility() == View.GONE);
        click(details.findViewById(action));
        // The action asks for confirmation in a popup, and tv_agree in the latest popup window
        // confirms it.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
        waitFor(details::isFinishing);
        // Robolectric does not pass a finished activity's result back to its caller, so the result
        // code and intent are delivered to home here.
        shadowOf(home).receiveResult(intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    }

    @Test
    public void publishedJobWaitsThenGoesOnlineThenOfflineThenWaitsAgain() throws Exception {
        TestSupport.registerAndLogin();
        // The new job is in status 1 (waiting), which the waiting child list, opened by the extra
        // child 1, should show.
        int syncId = waitingJob("Harbour porter");
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("tab", 2).putExtra("child", 1));
        RecyclerView list = list(home);
        waitFor(() -> shown(list, "Harbour porter") == 1);

        // Approval is asked of the server directly, with no token; the app only sees it once the
        // online tab reloads.
        call("GET", "stub/approveJob?syncId=" + syncId, null, null);
        click(home.findViewById(R.id.rb_online));
        // The row as the online tab binds it: with its matching-workers button.
        waitFor(() -> shown(list, "Harbour porter") == 2 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recommend).getVisibility() == View.VISIBLE);
        // The matching-workers button must start PreciseMatchingActivity with the row's jobId as
        // an int extra.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recommend));
        Intent matching = nextStarted();
        assertEquals(PreciseMatchingActivity.class.getName(), matching.getComponent().getClassName());
        assertEquals(((JobPosition) TestSupport.rows(list).get(0)).getJobId(), matching.getIntExtra("jobId", 0));

        // Taking the online job offline should check the offline radio button and list the job
        // with status 3.
        act(home, list, "online", R.id.tv_unline);
        waitFor(() -> ((RadioButton) home.findViewById(R.id.rb_unline)).isChecked() && shown(list, "Harbour porter") == 3);

        // Republishing from the offline tab puts the job back to status 1 and moves the selection
        // to the waiting tab.
        act(home, list, "again_publish", R.id.tv_online);
        waitFor(() -> ((RadioButton) home.findViewById(R.id.rb_wait)).isChecked() && shown(list, "Harbour porter") == 1);
    }

    @Test
    public void waitingTabPagesByTenAndSearchesByKeyword() throws Exception {
        TestSupport.registerAndLogin();
        // Eleven waiting jobs, the seventh named differently so that a keyword search can single
        // it out.
        for (int i = 1; i <= 11; i++) waitingJob(i == 7 ? "Harbour porter" : "Cook " + i);
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("tab", 2).putExtra("child", 1));
        RecyclerView list = list(home);
        // The first page holds ten rows; the eleventh appears only after load more fetches the
        // next page.
        waitFor(() -> TestSupport.rows(list).size() == 10);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitFor(() -> TestSupport.rows(list).size() == 11);

        EditText search = home.findViewById(R.id.et_search_content);
        // With its surrounding spaces kept, the keyword would not match "Harbour porter", so
        // finding one row shows that it is trimmed before searching.
        search.setText(" porter ");
        // The search runs on the keyboard's search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> TestSupport.rows(list).size() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_clear).getVisibility());
        // Clearing empties the box and reloads the unfiltered first page, which is back to ten
        // rows.
        click(home.findViewById(R.id.iv_clear));
        waitFor(() -> TestSupport.rows(list).size() == 10);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void loggedOutNothingLoadsAndAddAsksToLogIn() throws Exception {
        // Not logged in, and no child extra is given.
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 2));
        RecyclerView list = list(home);
        assertEquals(0, TestSupport.rows(list).size());
        // There are no data rows, yet the adapter reports one item, so it shows a single extra
        // item when there is no data.
        assertEquals(1, list.getAdapter().getItemCount());
        // Adding a job while logged out shows the not-signed popup, and the null next-started
        // activity proves no screen was started.
        click(home.findViewById(R.id.iv_add));
        assertEquals(home.getString(R.string.not_signed), ((TextView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lateRefreshOfTheLeftTabDoesNotReplaceTheNewTabsList() throws Exception {
        TestSupport.registerAndLogin();
        waitingJob("Harbour porter");
        // One job for each tab: Harbour porter is waiting, Night guard is online.
        TestSupport.onlineJob("Night guard", "102");
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("tab", 2).putExtra("child", 1));
        RecyclerView list = list(home);
        waitFor(() -> shown(list, "Harbour porter") == 1);

        // The waiting tab's pull-to-refresh is held back until the online tab shows its list.
        List<Runnable> held = new ArrayList<>();
        // Schedulers.from uses held::add as its executor, so each io task is stored instead of
        // run, and the refresh's request is queued but not sent.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            ((SmartRefreshLayout) list.getParent()).autoRefresh();
        } finally {
            // Reset right after the refresh is issued, so the online tab's load below runs
            // normally.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        click(home.findViewById(R.id.rb_online));
        waitFor(() -> shown(list, "Night guard") == 2);
        // Exactly one task was held: the waiting tab's refresh.
        assertEquals(1, held.size());
        // Running it now makes the old waiting reply arrive after the online list is shown; idling
        // the main looper delivers that reply.
        held.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The late waiting rows must be dropped, leaving the online list as it was.
        assertEquals(0, shown(list, "Harbour porter"));
        assertEquals(2, shown(list, "Night guard"));
    }
}
