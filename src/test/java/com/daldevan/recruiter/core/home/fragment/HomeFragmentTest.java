/*
 * Drives the home screen of HomeActivity under Robolectric against the test server, both as a
 * guest and as a logged-in recruiter. Each test builds a fresh activity and waits for server data
 * to fill the lists, banner and notice view. It then clicks through and checks the intents
 * started, the preferences written and, after an interest edit, what the server returns. The share
 * test reaches its alert dialog through the share icon's popup menu, so the popup has to show
 * before one of its items can be clicked.
 */
package com.daldevan.recruiter.core.home.fragment;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.clickRow;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.rows;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.home.activity.HomeActivity;
import com.daldevan.recruiter.core.home.activity.LionCityNewsActivity;
import com.daldevan.recruiter.core.home.activity.PersonalInfoActivity;
import com.daldevan.recruiter.core.home.activity.SearchActivity;
import com.daldevan.recruiter.core.home.activity.WorkTypeActivity;
import com.daldevan.recruiter.entity.WorkerBean;
import com.daldevan.recruiter.utils.DateUtils;
import com.daldevan.recruiter.utils.SharedPrefs;
import com.daldevan.recruiter.views.NoticeView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: banner, counts and notices, interest tabs and their workers, editing interests, sharing. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test, because each screen built below loads its rows, banner and
        // counts from this server as soon as it starts.
        TestSupport.server();
    }

    private static HomeActivity home() {
        // setup() takes the activity through create, start and resume, so the fragment's views can
        // be found right after this returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void guestSeesBannerCountsAndRecommendedWorkersAndTheBannerOpensSearchOrItsPage() {
        HomeActivity home = home();
        // A guest gets one title tab and five recommended workers; the rows arrive asynchronously,
        // so the list is polled rather than read once.
        waitFor(() -> rows(home.findViewById(R.id.rv_home)).size() == 5);
        assertEquals(1, rows(home.findViewById(R.id.rv_title_h)).size());
        // Only checks that the count text contains 9, so any wording around the number still
        // passes.
        assertTrue(((TextView) home.findViewById(R.id.tv_job_num)).getText().toString().contains("9"));

        // The banner widget wraps a ViewPager as its first child, and the clicks go to the pager's
        // page views, not to the wrapper.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Both counts must reach 2: the adapter can report its pages before the pager has added
        // the page views that get clicked.
        waitFor(() -> banner.getAdapter().getCount() == 2 && banner.getChildCount() == 2);
        click(banner.getChildAt(0));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(banner.getChildAt(1));
        // As a guest the second page's URL ends in ad4.html with no token, unlike the logged-in
        // case below.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/files/ad4.html"));

        clickRow(home.findViewById(R.id.rv_home), 0);
        // Tapping a worker as a guest starts nothing; logged in, the same tap opens
        // PersonalInfoActivity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void interestTabsListTheirWorkersAndSavedInterestsSelectTheFirstTab() throws Exception {
        String auth = TestSupport.registerAndLogin();
        // Saves interest 302 on the server before the screen opens, so the home shows a second
        // title tab for it.
        call("POST", "hiring-recruiter/employer/recruiterInterested", auth, "[\"302\"]");
        HomeActivity home = home();
        waitFor(() -> rows(home.findViewById(R.id.rv_title_h)).size() == 2 && rows(home.findViewById(R.id.rv_home)).size() == 5);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getChildCount() == 2);
        click(banner.getChildAt(1));
        // auth is the scheme and the token separated by one space, so index 1 of the split is the
        // bare token appended to the URL.
        assertTrue(nextStarted().getStringExtra("url").endsWith("ad4.html?token=" + auth.split(" ")[1]));
        clickRow(home.findViewById(R.id.rv_home), 0);
        Intent profile = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("home", false));

        // tv_more opens the interest picker with a save extra; the same intent is handed back
        // later through receiveResult, so it is kept in pick.
        click(home.findViewById(R.id.tv_more));
        Intent pick = nextStarted();
        assertTrue(pick.hasExtra("save"));
        WorkTypeActivity types = TestSupport.open(pick);
        // The one chip in rv_flow is the interest 302 saved before the screen opened.
        waitFor(() -> rows(types.findViewById(R.id.rv_flow)).size() == 1);
        ((EditText) types.findViewById(R.id.et_search_content)).setText("Nanny");
        clickRow(types.findViewById(R.id.rv_search), 0);
        click(types.findViewById(R.id.title_more));
        waitFor(types::isFinishing);
        // The server now holds 302 (Waiter) followed by the newly picked 102 (Nanny), in that
        // order.
        assertEquals("[{\"industryCode\":\"302\",\"industryName\":\"Waiter\"},{\"industryCode\":\"102\",\"industryName\":\"Nanny\"}]",
                call("GET", "hiring-recruiter/employer/getRecruiterInterested", auth, null).get("data").toString());

        // Robolectric doesn't hand the result of a started activity back to its caller, so it is
        // passed in here; without it the tabs would stay at two.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // Three tabs now: the two from before plus Nanny. The recommended list is hidden and the
        // tab list shows two workers, the first with customer id 6.
        assertEquals(3, rows(home.findViewById(R.id.rv_title_h)).size());
        assertEquals(View.GONE, home.findViewById(R.id.rv_home).getVisibility());
        waitFor(() -> rows(home.findViewById(R.id.recyclerView)).size() == 2);
        assertEquals(6, ((WorkerBean) rows(home.findViewById(R.id.recyclerView)).get(0)).getCustomerId());
    }

    @Test
    public void shownAgainAfterFiveMinutesItReloadsTheHiresWithoutRepeatingAndANoticeOpensThatHiresPage() throws Exception {
        HomeActivity home = home();
        // Waits until the fragment has stored its load time, so the backdating below isn't
        // overwritten by that first load.
        waitFor(() -> !SharedPrefs.getString("currentTime", "").isEmpty());
        // Backdates the stored time by six minutes, more than the five minutes named in the test.
        SharedPrefs.putString("currentTime", String.valueOf(DateUtils.getCurrentTimeMillis() - 6 * 60 * 1000));
        // Switching to Mine and back shows the home fragment again, which runs the reload check.
        click(home.findViewById(R.id.rb_mine));
        click(home.findViewById(R.id.rb_home));
        // Passes once currentTime has been rewritten to within the last minute, which shows the
        // reload ran.
        waitFor(() -> Long.parseLong(SharedPrefs.getString("currentTime", "0")) > DateUtils.getCurrentTimeMillis() - 60000);

        // two hires, one notice every three seconds: after two turns the first shows again, after three the second
        NoticeView notices = home.findViewById(R.id.tv_banner);
        // Seven seconds covers two turns, 0 to 1 and back to 0; had the reload appended the hires
        // again, four entries would put it at position 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(0, notices.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // At ten seconds the third turn lands on the second hire.
        assertTrue(((TextView) notices.getCurrentView()).getText().toString().contains("Chen Hao"));

        click(home.findViewById(R.id.ll_lion_city_news));
        LionCityNewsActivity news = TestSupport.open(nextStarted());
        ViewPager pager = news.findViewById(R.id.id_viewpager);
        // The news pager settles on item 1, the hire the notice was showing when tapped.
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        // the pages are added in order
        assertEquals("Chen Hao", ((TextView) pager.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void shareBoardSendsTheInviteLinkToWeChatOrSaysItIsNotInstalled() throws Exception {
        // Logs in with the fixed account, so SharedPrefs holds the inviteCode that the share link
        // carries.
        TestSupport.login("81234567", "123456");
        HomeActivity home = home();
        AlertDialog board = openBoard(home, R.id.tv_share_app);
        assertEquals(home.getString(R.string.select_share_platform), shadowOf(board).getTitle());
        assertEquals(2, shadowOf(board).getItems().length);
        // With no WeChat package installed, item 0 only toasts no_install_wx and starts nothing.
        shadowOf(board).clickOnItem(0);
        assertEquals(home.getString(R.string.no_install_wx), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow package manager makes the
        // installed check pass.
        shadowOf(home.getPackageManager()).installPackage(weChat);
        // Opens the board from tv_invite_friend this time, so both popup entries are shown to
        // reach the same board.
        shadowOf(openBoard(home, R.id.tv_invite_friend)).clickOnItem(0);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/share.html?inviteCode=" + SharedPrefs.getString("inviteCode", "")));
        // The success toast is checked right after the send intent starts, with no wait in
        // between.
        assertEquals(home.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the dialog shown after picking item from the share popup. The latest dialog before
     * the click is remembered, and the wait ends only once a different one is latest, so a board
     * left over from an earlier call is never returned.
     */
    private static AlertDialog openBoard(HomeActivity home, int item) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(home.findViewById(R.id.iv_share));
        // Read from the application's shadow, which keeps the most recently shown popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(item));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
