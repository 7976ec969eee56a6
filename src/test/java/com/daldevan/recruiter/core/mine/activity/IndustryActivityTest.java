/*
 * For each of five static screens, checks that the manifest declares it and that the screen shows
 * its title string in the first child of its layout's root view. The two arrays are matched by
 * index, so a screen and its title string must be added at the same position.
 */
package com.daldevan.recruiter.core.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.RealNameAuthenticationActivity;
import com.daldevan.recruiter.core.home.activity.WorkExperienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The static screens: declared in the manifest, each shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class IndustryActivityTest {

    @Test
    public void staticScreensAreDeclaredAndShowTheirLayouts() throws Exception {
        TestSupport.server();
        Class<?>[] screens = {IndustryActivity.class, AgentApplicationActivity.class, PerfectResumeInfoActivity.class,
                RealNameAuthenticationActivity.class, WorkExperienceActivity.class};
        int[] titles = {R.string.industry, R.string.agent_application, R.string.perfect_resume_info,
                R.string.real_name_authentication, R.string.work_experience};
        for (int i = 0; i < screens.length; i++) {
            // getActivityInfo throws PackageManager.NameNotFoundException when the activity is not
            // declared, which fails the test; the returned info itself is not used.
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), screens[i]), 0);
            // The array holds Class<?>, so the cast to an Activity class is unchecked.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            // The title is read as child 0 of child 0 of the content view, that is, the first view
            // of the inflated layout's root.
            assertEquals(screen.getString(titles[i]), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        }
    }
}
