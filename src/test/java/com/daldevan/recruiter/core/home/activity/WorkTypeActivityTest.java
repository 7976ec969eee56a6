/*
 * Tests the work type picker. types opens it from an intent whose extras steer it ("workTypeList",
 * "save", "single") and waits until the tree has its adapter. returned reads the codes of the
 * "workTypeList" result in order. Picks come from tree children and from rows of the third-level
 * list, with duplicates refused by label_exists and a cap of five shown by up_to_max. With "save",
 * confirming writes the picks to the server as interests; with "single", a search pick replaces
 * the current one; and back with unsaved changes asks first.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static com.daldevan.recruiter.core.home.activity.PublishJobActivityTest.tapChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.position.PositionFragmentTest;
import com.daldevan.recruiter.entity.WorkTypeBean;
import com.daldevan.recruiter.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The work type tree: picks up to five (or one with "single"), search, save with "save", leaving with changes. */
@RunWith(RobolectricTestRunner.class)
public class WorkTypeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private static WorkTypeActivity types(Intent intent) throws Exception {
        // setClass keeps the caller's extras on the intent.
        WorkTypeActivity types = TestSupport.open(intent.setClass(RuntimeEnvironment.getApplication(), WorkTypeActivity.class));
        waitFor(() -> ((ExpandableListView) types.findViewById(R.id.elv_work_type)).getExpandableListAdapter() != null);
        return types;
    }

    @SuppressWarnings("unchecked")
    private static List<String> returned(Activity a) {
        List<String> codes = new ArrayList<>();
        // Codes are taken in the order the result list holds them, which the first test expects to
        // be pick order.
        for (WorkTypeBean b : (List<WorkTypeBean>) shadowOf(a).getResultIntent().getSerializableExtra("workTypeList")) codes.add(b.getCode());
        return codes;
    }

    @Test
    public void upToFivePicksAreSavedAsInterests() throws Exception {
        TestSupport.registerAndLogin();
        // As the home tab opens it: the current interests and "save".
        WorkTypeActivity types = types(new Intent().putExtra("workTypeList", new ArrayList<WorkTypeBean>()).putExtra("save", true));
        ExpandableListView tree = types.findViewById(R.id.elv_work_type);
        RecyclerView third = types.findViewById(R.id.rv_work_type2);
        tapChild(tree, 0, 1);
        // The same child tapped twice is refused with the label_exists toast, so it counts once.
        tapChild(tree, 0, 1);
        assertEquals(types.getString(R.string.label_exists), ShadowToast.getTextOfLatestToast());
        // Picks so far: 102 from group 0, then 302 from group 2; group 1 child 0 and group 0 child
        // 0 open the third list, whose rows give 20101, 20102 and 10101. The sixth pick, row 1, is
        // refused with up_to_max and 5.
        tapChild(tree, 2, 1);
        tapChild(tree, 1, 0);
        TestSupport.clickRow(third, 0);
        TestSupport.clickRow(third, 1);
        tapChild(tree, 0, 0);
        TestSupport.clickRow(third, 0);
        TestSupport.clickRow(third, 1);
        assertEquals(String.format(types.getString(R.string.up_to_max), 5), ShadowToast.getTextOfLatestToast());

        // With "save", the picker finishes only after the save request, hence the wait.
        click(types.findViewById(R.id.title_more));
        waitFor(types::isFinishing);
        assertEquals(List.of("102", "302", "20101", "20102", "10101"), returned(types));
        // The saved interests are read back with the same token.
        String saved = call("GET", "hiring-recruiter/employer/getRecruiterInterested", SharedPrefs.getString("token", ""), null).get("data").toString();
        assertTrue(saved, saved.contains("20102") && saved.contains("10101"));
    }

    @Test
    public void singlePickFromSearchReplacesTheOldOne() throws Exception {
        WorkTypeBean old = new WorkTypeBean();
        old.setCode("302");
        ArrayList<WorkTypeBean> current = new ArrayList<>(List.of(old));
        WorkTypeActivity types = types(new Intent().putExtra("single", true).putExtra("workTypeList", current));
        // In single mode the max counter is hidden.
        assertEquals(View.GONE, types.findViewById(R.id.tv_max).getVisibility());
        ((TextView) types.findViewById(R.id.et_search_content)).setText("CHEF");
        RecyclerView results = types.findViewById(R.id.rv_search);
        // The search for CHEF gives one result, code 30101, which replaces 302 instead of joining
        // it.
        assertEquals(1, results.getAdapter().getItemCount());
        TestSupport.clickRow(results, 0);
        // Picking a result hides the result list.
        assertEquals(View.GONE, results.getVisibility());
        click(types.findViewById(R.id.title_more));
        assertEquals(List.of("30101"), returned(types));
    }

    @Test
    public void leavingWithChangesAsksFirst() throws Exception {
        WorkTypeActivity types = types(new Intent());
        // With no changes, back finishes at once.
        types.onBackPressed();
        assertTrue(types.isFinishing());

        types = types(new Intent());
        tapChild(types.findViewById(R.id.elv_work_type), 0, 1);
        types.onBackPressed();
        assertFalse(types.isFinishing());
        // tv_second leaves without saving, so the result code is RESULT_CANCELED.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_second));
        assertTrue(types.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(types).getResultCode());
    }
}
