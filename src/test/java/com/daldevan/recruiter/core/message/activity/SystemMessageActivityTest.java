/*
 * Sends eleven uniquely titled system messages through a stub endpoint, then opens
 * SystemMessageActivity. The first page must hold ten rows, newest first, and a load-more must
 * append the oldest as the eleventh row. rows holds the adapter's data list, read directly rather
 * than through views.
 */
package com.daldevan.recruiter.core.message.activity;

import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.message.adapter.SystemMessageAdapter;
import com.daldevan.recruiter.entity.NewsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System messages, newest first, ten a page: the first page, then load-more. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    @Test
    public void showsTenAndLoadsTheNextPage() throws Exception {
        // The run prefix keeps titles unique across runs. Message i is titled prefix+i, for i from
        // 0 to 10.
        String run = "Notice" + System.nanoTime() + "-";
        for (int i = 0; i < 11; i++) {
            TestSupport.call("GET", "stub/message?mobile=81234567&title=" + run + i + "&content=Text" + i, null, null);
        }
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<NewsEntity> rows = ((SystemMessageAdapter) list.getAdapter()).getData();
        waitFor(() -> rows.size() == 10);
        assertEquals(run + 10, rows.get(0).getTitle());
        // Newest first: row 0 is message 10 and row 9 is message 1, so message 0 is left for page
        // two.
        assertEquals(run + 1, rows.get(9).getTitle());

        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The load-more above asks for page two. rows was taken once before any load, so the test
        // relies on the adapter appending to that same list.
        waitFor(() -> rows.size() > 10);
        assertEquals(run + 0, rows.get(10).getTitle());
        assertEquals("Text0", rows.get(10).getContent());
    }
}
