/*
 * Covers app start-up. On a first run, LoadingActivity opens GuidePageActivity and clears
 * isOpenApp; after that it opens AdActivity, refreshing a logged-in user's token and profile
 * first. AdActivity counts down, stores the fetched ad in ad_img_url and ad_click_url, and passes
 * the image to DownloadService. Its skip and countdown route by isLogin, and the countdown does
 * not leave the page while an opened ad page covers it. Time is advanced by idling the main
 * looper, and network results are awaited with waitFor.
 */
package com.daldevan.recruiter.core.login.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.service.DownloadService;
import com.daldevan.recruiter.utils.SharedPrefs;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launch routing, the first-run guide and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /**
     * Class name of the next started activity, the shorthand used by each routing check.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsGuideOnceThenTheAd() {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(GuidePageActivity.class.getName(), started());
        // Read with default true, so false proves the first launch wrote the flag.
        assertFalse(SharedPrefs.getBoolean("isOpenApp", true));

        // A second launch in the same test sees the flag and skips the guide.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(AdActivity.class.getName(), started());
    }

    @Test
    public void loggedInUserIsRefreshedBeforeTheAd() throws Exception {
        // Logs in with the fixture account, then overwrites userName and userId with stale values.
        // This lets the test tell which stored values the refresh replaced.
        TestSupport.login("81234567", "123456");
        String oldToken = SharedPrefs.getString("token", "");
        SharedPrefs.putString("userName", "stale");
        SharedPrefs.putInt("userId", 0);

        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The refresh finishes asynchronously, so the test waits for the refreshed name before it
        // reads the started intent and the other stored values.
        waitFor(() -> "Tan Employer".equals(SharedPrefs.getString("userName", "")));
        assertEquals(AdActivity.class.getName(), started());
        assertNotEquals(oldToken, SharedPrefs.getString("token", ""));
        // The refreshed token is stored with a "bearer " prefix.
        assertTrue(SharedPrefs.getString("token", "").startsWith("bearer "));
        assertEquals(1000, SharedPrefs.getInt("userId", 0));
        assertEquals(2, SharedPrefs.getInt("areaCodeValue", 0));
    }

    @Test
    public void failedRefreshStillOpensTheAd() {
        // isLogin is set while refresh_token is "revoked", so the refresh request fails. Routing
        // must still reach the ad screen.
        SharedPrefs.putBoolean("isLogin", true);
        SharedPrefs.putString("refresh_token", "revoked");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(AdActivity.class.getName(), started());
    }

    @Test
    public void guideShowsSkipOnTheLastPageAndPrefetchesTheAd() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The guide starts fetching the ad as soon as it is created. This waits until the image
        // URL has been stored.
        waitFor(() -> !SharedPrefs.getString("ad_img_url", "").isEmpty());
        assertTrue(SharedPrefs.getString("ad_click_url", "").endsWith("files/splash-ad.html"));

        TextView skip = guide.findViewById(R.id.tv_skip);
        ViewPager pager = findPager(guide.findViewById(R.id.banner));
        // Four pages, so the last index is 3, the only page where skip must be visible.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, skip.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, skip.getVisibility());
        click(skip);
        assertEquals(LoginActivity.class.getName(), started());
    }

    /**
     * Searches the banner's view tree depth-first and returns the first ViewPager found, or null
     * if there is none. The banner is searched because the pager sits inside it.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager p = findPager(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void adCountsDownToLoginAndFetchesTheNextAd() {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        TextView skip = ad.findViewById(R.id.tv_skip);
        // After 1.1 s of looper time the skip label shows the countdown, which ends in "s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(skip.getText().toString().endsWith("s"));
        waitFor(() -> !SharedPrefs.getString("ad_img_url", "").isEmpty());
        // The fetched image URL must be handed to DownloadService as its "url" extra.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(SharedPrefs.getString("ad_img_url", ""), service.getStringExtra("url"));

        // Five more seconds end the countdown. With no login set, it then opens LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void downloadServiceSavesTheAdForTheNextLaunch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Deletes the target file first, so a decodable file afterwards can only have been written
        // by this run.
        File saved = new File(Environment.getExternalStorageDirectory(), "Recuiter/ad.png");
        saved.delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", TestSupport.server().url() + "files/splash-ad.png");
        // Builds the IntentService and calls onStart directly with start id 1, instead of going
        // through startService.
        Robolectric.buildIntentService(DownloadService.class, intent).create().get().onStart(intent, 1);
        // Polls until the saved file decodes as a bitmap. A runtime exception from a partly
        // written file counts as not yet.
        waitFor(() -> {
            try {
                return BitmapFactory.decodeFile(saved.getPath()) != null;
            } catch (RuntimeException stillBeingWritten) {
                return false;
            }
        });
    }

    @Test
    public void adSkipGoesHomeWhenLoggedInAndTheAdOpensItsPage() {
        // With isLogin true, skip must go to HomeActivity rather than LoginActivity.
        SharedPrefs.putBoolean("isLogin", true);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Waits for the click URL, because tapping the ad forwards it as the WebViewActivity "url"
        // extra.
        waitFor(() -> !SharedPrefs.getString("ad_click_url", "").isEmpty());
        click(ad.findViewById(R.id.iv_ad));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SharedPrefs.getString("ad_click_url", ""), web.getStringExtra("url"));

        click(ad.findViewById(R.id.tv_skip));
        assertEquals(HomeActivity.class.getName(), started());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adPageOpenedFromTheAdIsNotLeftWhenTheCountdownWouldEnd() {
        // Keeps the controller so the activity can be paused, as it is when the opened page covers
        // it.
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        waitFor(() -> !SharedPrefs.getString("ad_click_url", "").isEmpty());
        click(controller.get().findViewById(R.id.iv_ad));
        assertEquals(WebViewActivity.class.getName(), started());
        controller.pause();
        // Six seconds is longer than the countdown seen above. No new activity and no finishing
        // while paused shows the countdown did not route away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
