/*
 * Exercises worker search against the test server. Results are the rows of recyclerView, read as
 * WorkerBean through firstId. Hot industry chips, the keyword box and the filter pickers each
 * start a new search, and the test awaits its outcome by row count or by the first customer id.
 * The job-type filter is answered by handing SearchActivity a result intent the way the work type
 * picker returns one, and the sort popup changes the order. History is kept in SearchHistory and
 * shows as chips on start.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.clickRow;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.rows;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Worker search: hot industries and history, keyword search, job-type filter, sort, opening a worker. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private static int firstId(SearchActivity search) {
        // Customer id of the top result; the cast holds because the results are WorkerBean rows.
        return ((WorkerBean) rows(search.findViewById(R.id.recyclerView)).get(0)).getCustomerId();
    }

    @Test
    public void hotIndustrySearchesIsRememberedAndARowOpensTheWorker() throws Exception {
        TestSupport.login("81234567", "123456");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The server gives six hot industries; the first, Cleaner, fills the box and becomes the
        // only history entry.
        waitFor(() -> rows(search.findViewById(R.id.rv_job_type)).size() == 6);
        clickRow(search.findViewById(R.id.rv_job_type), 0);
        // The Cleaner search has one result, customer id 1.
        waitFor(() -> rows(search.findViewById(R.id.recyclerView)).size() == 1);
        assertEquals(1, firstId(search));
        assertEquals("Cleaner", ((TextView) search.findViewById(R.id.et_search_content)).getText().toString());
        assertEquals(Collections.singletonList("Cleaner"), rows(search.findViewById(R.id.rv_history)));

        clickRow(search.findViewById(R.id.recyclerView), 0);
        Intent profile = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("customerId", 0));

        // Cancel returns to the start state: hot panel shown, filter bar hidden, box cleared.
        click(search.findViewById(R.id.tv_cancel));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_hot).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_condition).getVisibility());
        assertEquals("", ((TextView) search.findViewById(R.id.et_search_content)).getText().toString());
    }

    @Test
    public void keywordSearchNarrowsByJobTypeAndSortsNewestFirst() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView box = search.findViewById(R.id.et_search_content);
        box.setText("a");
        // IME_ACTION_SEARCH runs the keyword search as the keyboard's search key would; the
        // keyword a matches nine workers.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(search.findViewById(R.id.recyclerView)).size() == 9);

        click(search.findViewById(R.id.ll_job_type));
        Intent pick = nextStarted();
        // The picker is asked for one type only.
        assertTrue(pick.hasExtra("single"));
        WorkTypeBean waiter = new WorkTypeBean();
        waiter.setCode("302");
        waiter.setFullName("Waiter");
        ArrayList<WorkTypeBean> picked = new ArrayList<>(Collections.singletonList(waiter));
        // Feeds back the picker's result as a list under "workTypeList": one type, code 302, named
        // Waiter.
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("workTypeList", picked));
        assertEquals("Waiter", ((TextView) search.findViewById(R.id.tv_type)).getText().toString());
        // Filtering by 302 leaves two workers, with customer 6 first in the default order.
        waitFor(() -> rows(search.findViewById(R.id.recyclerView)).size() == 2 && firstId(search) == 6);

        click(search.findViewById(R.id.ll_sort));
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Position 1 is the newest-first option, which puts customer 9 on top of the same two.
        sorts.performItemClick(null, 1, 1);
        waitFor(() -> firstId(search) == 9);
        assertEquals(search.getString(R.string.latest_priority), ((TextView) search.findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void clearingHistoryEmptiesTheChips() {
        // History is saved before the activity starts, so it appears when the activity is created.
        SearchHistory.saveSearchHistory("Chef");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(Collections.singletonList("Chef"), rows(search.findViewById(R.id.rv_history)));
        // Deleting clears every history entry and shows the delete_success toast.
        click(search.findViewById(R.id.img_history_delete));
        assertTrue(rows(search.findViewById(R.id.rv_history)).isEmpty());
        assertEquals(search.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }
}
