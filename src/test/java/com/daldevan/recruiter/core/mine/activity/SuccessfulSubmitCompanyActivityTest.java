/*
 * Checks the page shown after a company is submitted. It waits for the ad picture to load and
 * checks which URL Glide was given. Tapping the ad must open the ad page in the web view, and the
 * first of three liked workers must open profile 3. It also checks that publishing a job is marked
 * as coming from this page, and that back leads to the home screen on its first tab.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.core.home.activity.PublishJobActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page after a company is submitted: the success ad, the liked workers, publishing a job, home. */
@RunWith(RobolectricTestRunner.class)
public class SuccessfulSubmitCompanyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    /** The URL Glide was asked to load into the view. */
    private static Object loaded(ImageView view) throws Exception {
        // Reads the object Glide stored on the view under its view-target tag. If nothing was
        // loaded the tag is null and the next line throws NullPointerException.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The private "model" field is read by reflection; NoSuchFieldException is thrown if the
        // stored object's class declares no field of that name.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void showsTheAdPictureAndLikedWorkersAndLeadsOn() throws Exception {
        SuccessfulSubmitCompanyActivity page = Robolectric.buildActivity(SuccessfulSubmitCompanyActivity.class).setup().get();
        ImageView ad = page.findViewById(R.id.iv_image);
        // The ad view becomes visible only after the ad response arrives, so the URL check waits
        // for it.
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        assertTrue(String.valueOf(loaded(ad)).endsWith("files/ad5.png"));
        click(ad);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The ad opens its own page, ad5.html, while the picture comes from ad5.png.
        assertTrue(web.getStringExtra("url").endsWith("files/ad5.html"));

        RecyclerView likes = page.findViewById(R.id.recyclerView);
        // Three rows means all liked workers are laid out before the first one is tapped.
        waitFor(() -> likes.getChildCount() == 3);
        click(likes.getChildAt(0));
        Intent profile = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(3, profile.getIntExtra("customerId", 0));

        click(page.findViewById(R.id.tv_publish_job));
        assertEquals("addCompanySuccess", nextStarted().getStringExtra("from"));
        // Back does not just close the page: it starts HomeActivity with tab 0.
        page.onBackPressed();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab", -1));
    }
}
