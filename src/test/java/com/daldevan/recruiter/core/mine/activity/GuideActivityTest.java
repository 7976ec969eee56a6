/*
 * Opens the novice guide activity and checks that the pager inside the banner view has four pages,
 * that the title bar background is a fully transparent ColorDrawable, and that the back control
 * finishes the activity.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The novice guide from the Mine tab: four pages under a see-through title bar. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void showsFourPagesUnderATransparentTitleBar() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The ViewPager is taken as the banner's first child, so the cast fails if the banner's
        // children change order.
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        // The title bar background must be a ColorDrawable for this cast to hold.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) guide.findViewById(R.id.title_layout).getBackground()).getColor());
        click(guide.findViewById(R.id.title_back));
        assertTrue(guide.isFinishing());
    }
}
