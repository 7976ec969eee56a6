/*
 * Checks LionCityNewsActivity, which opens its ViewPager on the page passed as "current" and
 * enables the left and right arrows according to the position. The first test pages back with the
 * arrow, then taps the delivery view with App.chatTokenResult filled from the chat endpoint and
 * expects SelectAdviserActivity to start. The second points the API URL at an unreachable local
 * port and expects the empty view in place of the pager.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.api.ApiClient;
import com.daldevan.recruiter.core.home.SelectAdviserActivity;
import com.daldevan.recruiter.entity.ChatResultBean;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The success stories, paged from the one the home banner showed. */
@RunWith(RobolectricTestRunner.class)
public class LionCityNewsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /**
     * Builds and fully sets up the activity; the stories load after setup returns, so callers wait
     * for the adapter or the empty view.
     */
    private static LionCityNewsActivity open(int current) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LionCityNewsActivity.class).putExtra("current", current);
        return Robolectric.buildActivity(LionCityNewsActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnTheBannersPageArrowsDimAtTheEndsAndServiceIsReached() throws Exception {
        LionCityNewsActivity news = open(1);
        ViewPager pager = news.findViewById(R.id.id_viewpager);
        // The adapter is set only after the stories load, so it is polled for before counting
        // pages.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(news.findViewById(R.id.img_left).isEnabled());
        // With two pages and index 1 the pager sits on the last page, so only the left arrow is
        // enabled.
        assertFalse(news.findViewById(R.id.img_right).isEnabled());

        click(news.findViewById(R.id.img_left));
        // One tap on the left arrow moves to page 0, which disables left and enables right.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(news.findViewById(R.id.img_left).isEnabled());
        assertTrue(news.findViewById(R.id.img_right).isEnabled());

        TestSupport.login("81234567", "123456");
        // The chat token is stored on the static App field from a real chat response; the finally
        // block clears it so it does not leak into other tests.
        App.chatTokenResult = new Gson().fromJson(TestSupport.call("GET", "hiring-msg/chat", SharedPrefs.getString("token", ""), null)
                .toString(), ChatResultBean.class);
        try {
            click(news.findViewById(R.id.tv_delivery));
            assertEquals(SelectAdviserActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            App.chatTokenResult = null;
        }
    }

    @Test
    public void failedLoadShowsTheEmptyView() {
        String url = System.getProperty("recruiter.api.url");
        System.setProperty("recruiter.api.url", "http://127.0.0.1:1/");
        try {
            LionCityNewsActivity news = open(0);
            waitFor(() -> news.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, news.findViewById(R.id.id_viewpager).getVisibility());
        } finally {
            System.setProperty("recruiter.api.url", url);
            // The static client field is cleared along with restoring the property, so nothing
            // from the failing run is left for other tests.
            ApiClient.instance = null;
        }
    }
}
