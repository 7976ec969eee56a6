package com.daldevan.recruiter.core.enlist.fragment;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.texts;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.ApplicationDetailsActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;
import com.daldevan.recruiter.core.home.activity.SearchActivity;
import com.daldevan.recruiter.core.home.activity.SuccessfulInvitationActivity;
import com.daldevan.recruiter.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The enlist tab of the home host: my invitations and received applications, filtered by status. */
@RunWith(RobolectricTestRunner.class)
public class EnlistFragmentTest {
    /**
     * Kept so that tests can tap the host's bottom tabs after openTab.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // A new account per test makes every list start empty.
        TestSupport.registerAndLogin();
    }

    private EnlistFragment openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 1);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The cast assumes the host adds the enlist fragment under the tag "1"; if it does not,
        // this returns null.
        return (EnlistFragment) home.getSupportFragmentManager().findFragmentByTag("1");
    }

    private static void waitForRows(RecyclerView list, String text) {
        // Matches any row, because texts joins every shown TextView in the list.
        waitFor(() -> texts(list).contains(text));
    }

    @Test
    public void invitationShowsUnderMineAndAWorkersApplicationUnderReceivedAndAReplyMovesItToReplied() throws Exception {
        // The job must be approved and online before a worker can be invited to it or apply for
        // it.
        int jobId = TestSupport.onlineJob("Villa cleaner", "101");
        // Invite from the worker's profile, as precise matching opens it.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("jobId", jobId).putExtra("customerId", 7);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, profile).setup().get();
        click(info.findViewById(R.id.btn_invite));
        // The invite button opens a popup; the test waits until one exists, then confirms through
        // its tv_agree.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
        assertEquals(SuccessfulInvitationActivity.class.getName(), nextStarted().getComponent().getClassName());
        int applied = call("GET", "stub/apply?customerId=3&jobId=" + jobId, null, null).getAsJsonObject("data").get("resumeId").getAsInt();

        EnlistFragment enlist = openTab();
        MyInvitationFragment mine = enlist.myInvitationFragment;
        waitForRows(mine.recyclerView, "Wang Fang");
        assertTrue(texts(mine.recyclerView).contains("Villa cleaner"));
        assertFalse(texts(mine.recyclerView).contains("Siti Aminah"));
        click(mine.rgType.findViewById(R.id.rb_replied));
        // The invitation has no reply yet, so it must leave the list under the replied filter.
        waitFor(() -> !texts(mine.recyclerView).contains("Wang Fang"));

        int resumeId = call("GET", "hiring-recruiter/intermediaryResume/getCandidatesList?current=1&size=10&inviteStatus=0",
                SharedPrefs.getString("token", ""), null).getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("resumeId").getAsInt();
        call("GET", "stub/reply?resumeId=" + resumeId, null, null);
        // Leaving the tab and coming back reloads the shown list under its filter.
        click(home.findViewById(R.id.rb_home));
        click(home.findViewById(R.id.rb_enlist));
        waitForRows(mine.recyclerView, "Wang Fang");
        // Splitting with limit -1 keeps empty trailing pieces, so the piece count is the number of
        // no_more texts plus one; 2 pieces means exactly one footer, so the reload replaced the
        // rows instead of appending them.
        assertEquals("one end-of-list footer", 2, texts(mine.recyclerView).split(home.getString(R.string.no_more), -1).length);

        click(enlist.tvReceivedApplications);
        ReceivedApplicationFragment received = enlist.receivedApplicationFragment;
        waitForRows(received.recyclerView, "Siti Aminah");
        assertFalse(texts(received.recyclerView).contains("Wang Fang"));
        // Each received row holds a nested job list; this taps the first job of the first row.
        RecyclerView jobs = received.recyclerView.getChildAt(0).findViewById(R.id.rv_job);
        click(jobs.getChildAt(0));
        Intent details = nextStarted();
        assertEquals(ApplicationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(jobId, details.getIntExtra("jobId", 0));
        assertEquals(3, details.getIntExtra("customerId", 0));
        assertEquals(applied, details.getIntExtra("resumeId", 0));
    }

    @Test
    public void emptyAllListOffersPublishingAndSearchingOtherFiltersDoNot() {
        // A new employer has no invitations, so the All filter shows the empty view with its two
        // buttons.
        MyInvitationFragment mine = openTab().myInvitationFragment;
        View root = mine.getView();
        // The buttons exist only once the empty view has been shown.
        waitFor(() -> root.findViewById(R.id.btn_left) != null);
        click(root.findViewById(R.id.btn_left));
        assertEquals(PublishJobActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(root.findViewById(R.id.btn_right));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(mine.rgType.findViewById(R.id.rb_closed));
        // Under the closed filter the empty view carries no buttons.
        waitFor(() -> root.findViewById(R.id.btn_left) == null);
    }

    /** The stand-in holds fewer workers than a page: a finished refresh lets the list load one more (empty) page once the
     * previous load is done. */
    private static void loadNextPage(MyInvitationFragment mine) {
        // autoLoadMore reports whether it started a load; until it does, the refresh is ended
        // again and the call is retried on each poll.
        waitFor(() -> {
            mine.refreshLayout.finishRefresh();
            return mine.refreshLayout.autoLoadMore();
        });
    }

    @Test
    public void aNewFilterAndShowingTheTabAgainStartAtTheFirstPage() throws Exception {
        int jobId = TestSupport.onlineJob("Home cook", "10102");
        // Worker 1 is invited and replies, so the row appears under both All and replied.
        call("GET", "stub/reply?resumeId=" + TestSupport.invite(jobId, 1), null, null);
        MyInvitationFragment mine = openTab().myInvitationFragment;
        waitForRows(mine.recyclerView, "Maria Santos");
        // This moves the list past its first page, so switching the filter must start again from
        // page 1 for the row to show.
        loadNextPage(mine);
        click(mine.rgType.findViewById(R.id.rb_replied));
        waitForRows(mine.recyclerView, "Maria Santos");

        // A second worker replies after the list has advanced; only a reload from page 1 on
        // showing the tab again can bring it in.
        call("GET", "stub/reply?resumeId=" + TestSupport.invite(jobId, 7), null, null);
        loadNextPage(mine);
        click(home.findViewById(R.id.rb_home));
        click(home.findViewById(R.id.rb_enlist));
        waitForRows(mine.recyclerView, "Wang Fang");
    }
}
