/*
 * Drives HomeActivity under Robolectric and checks its tabs through the support fragment manager.
 * shown() scans the fragments placed in R.id.fl_content, asserts that at most one is visible and
 * returns it. Tests pick a tab either with the "tab" and "child" extras or by clicking a radio
 * button, then compare the visible fragment's class and the checked button. The recreate test
 * checks that after the activity is rebuilt, the enlist page and its child container each show
 * exactly one visible page.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.enlist.fragment.EnlistFragment;
import com.daldevan.recruiter.core.home.fragment.HomeFragment;
import com.daldevan.recruiter.core.mine.fragment.MineFragment;
import com.daldevan.recruiter.core.position.PositionFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tab host: the "tab" extra picks the tab, tapping a tab hides the shown fragment and shows another. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called before each test, ahead of any login call or activity build.
        TestSupport.server();
    }

    /**
     * Returns null when no fragment in fl_content is visible; a second visible one fails the
     * assertion instead of being returned.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment visible = null;
        List<Fragment> added = home.getSupportFragmentManager().getFragments();
        for (Fragment f : added) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertEquals("one tab shown at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabExtraSelectsTheTabAndTabsSwitchByHideAndShow() {
        // With "tab" set to 4 the activity is expected to check rb_mine and show a MineFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        RadioGroup tabs = home.findViewById(R.id.rg_tab);
        assertEquals(R.id.rb_mine, tabs.getCheckedRadioButtonId());
        Fragment mine = shown(home);
        assertTrue(mine instanceof MineFragment);

        click(home.findViewById(R.id.rb_home));
        assertTrue(shown(home) instanceof HomeFragment);
        // Keeping the reference and checking isHidden shows that switching tabs hides the old
        // fragment rather than removing it.
        assertTrue(mine.isHidden());

        click(home.findViewById(R.id.rb_mine));
        // Comparing with the same instance shows the earlier MineFragment is shown again, not
        // replaced by a new one.
        assertEquals(mine, shown(home));
    }

    @Test
    public void childOneOfThePositionsTabOpensTheWaitingList() throws Exception {
        TestSupport.login("81234567", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("tab", 2).putExtra("child", 1);
        // "tab" 2 with "child" 1 must open the positions tab with rb_wait checked in its own
        // rg_position group.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(shown(home) instanceof PositionFragment);
        assertEquals(R.id.rb_wait, ((RadioGroup) home.findViewById(R.id.rg_position)).getCheckedRadioButtonId());
    }

    /** Restored tab pages (and the enlist tab's restored child pages) are reused, not stacked under new ones. */
    @Test
    public void enlistTabAfterRecreateShowsOnePageWithOneChildPage() throws Exception {
        TestSupport.login("81234567", "123456");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        click(controller.get().findViewById(R.id.rb_enlist));
        // recreate() destroys and rebuilds the activity, so its fragment manager now holds
        // restored fragments; shown() would fail if a restored enlist page and a new one were both
        // visible.
        controller.recreate();
        Fragment enlist = shown(controller.get());
        assertTrue(enlist instanceof EnlistFragment);
        int visibleChildren = 0;
        // Child pages live in the enlist fragment's own child manager under R.id.fragment;
        // counting the visible ones catches restored children stacked beneath new ones.
        for (Fragment child : enlist.getChildFragmentManager().getFragments()) {
            if (child.getId() == R.id.fragment && !child.isHidden()) visibleChildren++;
        }
        assertEquals(1, visibleChildren);
    }
}
