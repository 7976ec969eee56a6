/*
 * Checks the collected-workers list of a newly registered employer. Collections are added straight
 * through the collection endpoint; the first test refreshes the list to pick up a new one, and the
 * second recreates the list activity before the result arrives. In both, the first row opens a
 * worker profile whose collection control un-collects, and the profile's result, handed back with
 * receiveResult, must leave only the worker with customerId 4.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.open;
import static com.daldevan.recruiter.TestSupport.rows;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.entity.WorkerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My collection: the collected workers, refresh, and a worker un-collected on its profile leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    private String auth;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        auth = TestSupport.registerAndLogin();
    }

    @Test
    public void refreshShowsNewCollectionsAndUncollectingOnTheProfileRemovesTheRow() throws Exception {
        // Worker 4 is collected before the screen opens, so the first load has one row.
        call("POST", "hiring-recruiter/collection/addCollection/4", auth, null);
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // getData is the adapter's data list, so counts are checked there rather than on laid-out
        // children.
        waitFor(() -> rows.getData().size() == 1);

        call("POST", "hiring-recruiter/collection/addCollection/2", auth, null);
        ((SmartRefreshLayout) collection.findViewById(R.id.refreshLayout)).autoRefresh();
        // Both the data and a laid-out child are needed before clicking; the newer collection,
        // worker 2, is expected as the first row.
        waitFor(() -> rows.getData().size() == 2 && list.getChildCount() > 0);
        click(list.getChildAt(0));
        Intent profileIntent = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profileIntent.getComponent().getClassName());
        assertEquals(2, profileIntent.getIntExtra("customerId", 0));

        PersonalInfoActivity profile = open(profileIntent);
        // The profile's collection control is used only once the skeleton view is hidden.
        waitFor(() -> profile.findViewById(R.id.skeleton).getVisibility() != View.VISIBLE);
        click(profile.findViewById(R.id.ll_collection));
        // The collect_cancel toast shows the un-collect request has completed.
        waitFor(() -> profile.getString(R.string.collect_cancel).equals(ShadowToast.getTextOfLatestToast()));
        // The employer's count on the server confirms one collection remains.
        assertEquals(1, call("GET", "hiring-recruiter/employer/count", auth, null)
                .getAsJsonObject("data").get("myCollectionCount").getAsInt());
        profile.onBackPressed();
        // The profile's result code and intent are handed to the list activity by hand with
        // receiveResult.
        shadowOf(collection).receiveResult(profileIntent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        // Checked at once, with no waitFor, so the row must be removed while the result is
        // handled, without a reload.
        assertEquals(1, rows.getData().size());
        assertEquals(4, ((WorkerBean) rows.getData().get(0)).getCustomerId());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void uncollectingAfterTheListWasRecreatedShowsTheWorkersStillCollected() throws Exception {
        call("POST", "hiring-recruiter/collection/addCollection/4", auth, null);
        call("POST", "hiring-recruiter/collection/addCollection/2", auth, null);
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // rows(list) is read from the view each time, since after recreation the list and its
        // adapter are new objects.
        waitFor(() -> rows(list).size() == 2 && list.getChildCount() > 0);
        click(list.getChildAt(0));
        Intent profileIntent = nextStarted();
        PersonalInfoActivity profile = open(profileIntent);
        waitFor(() -> profile.findViewById(R.id.skeleton).getVisibility() != View.VISIBLE);
        click(profile.findViewById(R.id.ll_collection));
        waitFor(() -> profile.getString(R.string.collect_cancel).equals(ShadowToast.getTextOfLatestToast()));
        profile.onBackPressed();

        // the list screen was recreated meanwhile (e.g. rotated): the result reaches the new one
        MyCollectionActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(profileIntent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        RecyclerView reloaded = recreated.findViewById(R.id.recyclerView);
        // Here waitFor is used, so the recreated screen may reload its rows before worker 2 is
        // gone.
        waitFor(() -> rows(reloaded).size() == 1);
        assertEquals(4, ((WorkerBean) rows(reloaded).get(0)).getCustomerId());
    }
}
