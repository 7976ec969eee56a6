/*
 * Checks how the worker adapter pages its data with a SmartRefreshLayout. A page of 10 leaves
 * load-more open, while a short or null page closes it and adds a footer row. A refresh reopens
 * loading and replaces the data. The adapter is attached to a bare RecyclerView inside the refresh
 * layout, with an empty load-more listener, so that autoLoadMore() reports whether loading can
 * still start.
 */
package com.daldevan.recruiter.core.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.entity.WorkerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paging in the worker lists: a page of 10 lets load-more go on; a short page ends it with a footer. */
@RunWith(RobolectricTestRunner.class)
public class WorkerAdapterTest {

    private static List<WorkerBean> page(int n) {
        // All n entries are the same WorkerBean instance; the test only counts rows, so their
        // contents do not matter.
        return new ArrayList<>(Collections.nCopies(n, new WorkerBean()));
    }

    @Test
    public void shortPageEndsLoadingAndARefreshStartsOver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        refresh.addView(list);
        refresh.setOnLoadMoreListener(layout -> { });
        WorkerAdapter adapter = new WorkerAdapter(-1, new ArrayList<>(), activity);
        list.setAdapter(adapter);

        adapter.refreshData(page(10), refresh);
        assertEquals(10, adapter.getItemCount());
        assertTrue(refresh.autoLoadMore());
        adapter.appendData(page(3), refresh);
        // Thirteen workers, 10 plus 3, plus one footer row gives 14 items, because the short page
        // of 3 ends loading.
        assertEquals(13 + 1, adapter.getItemCount());
        assertFalse(refresh.autoLoadMore());

        adapter.refreshData(page(10), refresh);
        assertEquals(10, adapter.getItemCount());
        assertTrue(refresh.autoLoadMore());
        // A null page also ends loading.
        adapter.appendData(null, refresh);
        assertFalse(refresh.autoLoadMore());

        adapter.refreshData(null, refresh);
        // A null refresh leaves no workers but still shows the footer, so the count is 1 while the
        // data is empty and loading stays closed.
        assertEquals(1, adapter.getItemCount());
        assertEquals(0, adapter.getData().size());
        assertFalse(refresh.autoLoadMore());
    }
}
