/*
 * Tests the station picker and its two adapters. The first test searches by name, taps results
 * into the chip list, removes one chip by tapping it, and then presses back. Agreeing in the
 * confirm popup finishes the activity with RESULT_OK and the remaining stations as a serializable
 * list under "subwayList". The second test builds one line with one station from JSON through Gson
 * and checks that each adapter binds the name into its row view, with no activity involved.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.adapter.SubwayChildAdapter;
import com.daldevan.recruiter.core.home.adapter.SubwayListAdapter;
import com.daldevan.recruiter.entity.SubwayResultBean;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subway stations: search, the chips of the picks, and leaving with changes. */
@RunWith(RobolectricTestRunner.class)
public class SubwayActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchPicksAStationAndBackOffersToSave() throws Exception {
        SubwayActivity subway = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), SubwayActivity.class));
        waitFor(() -> ((ExpandableListView) subway.findViewById(R.id.elv_subway)).getExpandableListAdapter() != null);
        // Started without extras, tv_max shows the subway_3 text with 3.
        assertEquals(subway.getString(R.string.subway_3, 3), ((TextView) subway.findViewById(R.id.tv_max)).getText().toString());
        ((TextView) subway.findViewById(R.id.et_search_content)).setText("bugis");
        // Setting the text runs the search right away; tapping row 0 of the results adds that
        // station as a chip.
        TestSupport.clickRow(subway.findViewById(R.id.rv_search_result), 0);
        ((TextView) subway.findViewById(R.id.et_search_content)).setText("orchard");
        TestSupport.clickRow(subway.findViewById(R.id.rv_search_result), 0);
        RecyclerView chips = subway.findViewById(R.id.rv_flow);
        assertEquals(2, chips.getAdapter().getItemCount());
        // Tapping a chip removes it, here Bugis, leaving Orchard.
        TestSupport.clickRow(chips, 0);
        assertEquals(1, chips.getAdapter().getItemCount());

        // Back with changes shows a popup instead of leaving; its tv_agree saves and finishes.
        subway.onBackPressed();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
        assertTrue(subway.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(subway).getResultCode());
        List<SubwayResultBean.DataBean.ChildrenBean> picked = (List<SubwayResultBean.DataBean.ChildrenBean>)
                shadowOf(subway).getResultIntent().getSerializableExtra("subwayList");
        // Orchard, the one station left, has subway id 102.
        assertEquals(102, picked.get(0).getSubwayId());
        assertEquals(1, picked.size());
    }

    @Test
    public void lineAndStationRowsShowTheirNames() {
        SubwayResultBean.DataBean line = new Gson().fromJson(
                "{\"subwayName\":\"East West Line\",\"children\":[{\"subwayName\":\"Bugis\"}]}", SubwayResultBean.DataBean.class);
        // getView with a null convertView inflates a fresh row, so no parent is needed.
        TextView lineRow = new SubwayListAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(line))
                .getView(0, null, null).findViewById(R.id.tv_parent_category_name);
        assertEquals("East West Line", lineRow.getText().toString());
        SubwayChildAdapter stations = new SubwayChildAdapter(RuntimeEnvironment.getApplication());
        stations.setChildren(line.getChildren());
        assertEquals("Bugis", ((TextView) stations.getView(0, null, null).findViewById(R.id.tv_children_category_name)).getText().toString());
    }
}
