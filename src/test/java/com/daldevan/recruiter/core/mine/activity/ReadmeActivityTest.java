/*
 * Checks the "who viewed me" screen for a logged-in employer. It waits until the list holds three
 * viewers and at least two rows are laid out. It then checks the title and taps the second row,
 * which must open that worker's profile.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who viewed me: the workers who viewed the employer; a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // The screen shows who viewed the logged-in account, so the list depends on which account
        // is logged in here.
        TestSupport.login("81234567", "123456");
    }

    @Test
    public void listsWhoViewedMeAndOpensTheProfile() {
        ReadmeActivity readme = Robolectric.buildActivity(ReadmeActivity.class).setup().get();
        RecyclerView list = readme.findViewById(R.id.recyclerView);
        // More than one child is required because the click below uses getChildAt(1).
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3 && list.getChildCount() > 1);
        assertEquals(readme.getString(R.string.who_seen_me), ((TextView) readme.findViewById(R.id.title_text)).getText().toString());
        click(list.getChildAt(1));
        Intent profile = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The second viewer in the server's list is worker 5.
        assertEquals(5, profile.getIntExtra("customerId", 0));
    }
}
