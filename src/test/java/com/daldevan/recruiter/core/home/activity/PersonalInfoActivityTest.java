/*
 * Covers PersonalInfoActivity, the worker profile opened with a "customerId" extra and optionally
 * "home" or "jobId". profile() builds the activity and waits for the skeleton to disappear.
 * onlineJob() saves, finds and approves a job through the backend and is shared with
 * MyPostActivityTest. popup() and popupHas() read the latest PopupWindow that Robolectric
 * recorded. Tests check the details and the browsing record, the photo preview, and video playback
 * with and without Wi-Fi. They also cover collecting, with its result back to the caller, and the
 * invite flows for a matching job, a duplicate, a mismatch, no online job and no job id.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.clickRow;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.google.gson.JsonArray;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The worker profile: details, the view record, photos, the video, collecting and inviting. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // The video tests set this static flag; resetting it after each test keeps one test's
        // consent from skipping the prompt in another.
        App.isImmediatePlayVideo = false;
    }

    /** Opens a profile as its callers do and waits for the details. */
    static PersonalInfoActivity profile(Intent extras) {
        // setClass retargets the caller's intent at the profile, so callers only supply extras.
        PersonalInfoActivity p = Robolectric.buildActivity(PersonalInfoActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)).setup().get();
        waitFor(() -> p.findViewById(R.id.skeleton).getVisibility() == View.GONE);
        return p;
    }

    /** A job of this employer, approved and online, in one industry. */
    static int onlineJob(String auth, String industry) throws IOException {
        // The job is saved with one industry, found as the first record of the sync list, then
        // approved through the stub, which returns the id of the online job.
        call("POST", "hiring-recruiter/employerJob/saveJob", auth,
                "{\"jobChName\":\"Job " + industry + "\",\"industryList\":[\"" + industry + "\"],\"salary\":\"2000\",\"number\":1}");
        // Takes the first sync record, so it relies on the job just saved being listed first.
        int syncId = call("GET", "hiring-recruiter/employerJob/getSyncJobs?current=1&size=10", auth, null).getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("syncId").getAsInt();
        return call("GET", "stub/approveJob?syncId=" + syncId, null, null).getAsJsonObject("data").get("jobId").getAsInt();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Whether the latest popup holds this view. */
    static boolean popupHas(int id) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns false while no popup has been shown yet, so it can be polled inside waitFor.
        return w != null && w.getContentView().findViewById(id) != null;
    }

    @Test
    public void profileShowsTheWorkerRecordsTheViewAndOpensItsPhotos() throws Exception {
        String auth = TestSupport.registerAndLogin();
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 3));
        assertEquals("Siti Aminah", ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        // Opening the profile records a view; the newest browsing record must be customer 3.
        JsonArray viewed = call("GET", "hiring-recruiter/browsing/get?current=1&size=10", auth, null)
                .getAsJsonObject("data").getAsJsonArray("records");
        assertEquals(3, viewed.get(0).getAsJsonObject().get("customerId").getAsInt());

        clickRow(p.findViewById(R.id.rv_my_works), 1);
        assertEquals(ImagePreviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tapping row 1 of the works list opens the preview at index 1, and the image at that
        // index carries the expected file URL.
        assertEquals(1, ImagePreview.getInstance().getIndex());
        assertTrue(ImagePreview.getInstance().getImageInfoList().get(1).getOriginUrl().endsWith("/files/w3b.png"));
    }

    @Test
    public void videoFromHomeAsksBeforePlayingOffWifiAndPlaysAtOnceOnWifi() throws Exception {
        TestSupport.login("81234567", "123456");
        // Opened from home with no Wi-Fi network set, the profile shows the video area and raises
        // the network_tips prompt on its own.
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 1).putExtra("home", true));
        assertEquals(View.VISIBLE, p.findViewById(R.id.video_container).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_play).getVisibility());
        View ask = popup();
        assertEquals(p.getString(R.string.network_tips), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        click(ask.findViewById(R.id.tv_agree));
        assertEquals(View.GONE, p.findViewById(R.id.iv_play).getVisibility());
        // Agreeing sets the static flag that tearDown resets.
        assertTrue(App.isImmediatePlayVideo);

        // Cleared so the next play tests the Wi-Fi path instead of the remembered consent.
        App.isImmediatePlayVideo = false;
        click(p.findViewById(R.id.video_look_info));
        assertEquals(View.GONE, p.findViewById(R.id.video_container).getVisibility());
        // Reports a connected Wi-Fi network, so tapping iv_video plays without a prompt.
        shadowOf(p.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(p.findViewById(R.id.iv_video));
        assertEquals(View.VISIBLE, p.findViewById(R.id.video_container).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.iv_play).getVisibility());
        // The latest popup is still the earlier prompt, which shows no new prompt was raised for
        // the Wi-Fi play.
        assertSame(ask, popup());
    }

    /** Robolectric's MediaPlayer plays any path as a 60 s clip, so the position can be read. */
    @Test
    public void videoPlayedAfterTheOffWifiPromptContinuesWhereItWasPaused() throws Exception {
        // Every source is reported as a 60000 ms clip, so playback can advance and its position
        // can be read.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        TestSupport.login("81234567", "123456");
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 1).putExtra("home", true));
        click(popup().findViewById(R.id.tv_agree));
        PLVideoTextureView video = p.findViewById(R.id.video_view);
        waitFor(video::isPlaying);
        // Advancing the main looper by 3 seconds moves playback on, which is why the paused
        // position must be at least 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // rl_pause toggles playback: the first tap pauses and the second resumes.
        click(p.findViewById(R.id.rl_pause));
        assertFalse(video.isPlaying());
        long pausedAt = video.getCurrentPosition();
        assertTrue(pausedAt >= 3000);
        click(p.findViewById(R.id.rl_pause));
        waitFor(video::isPlaying);
        // Resuming carries on from pausedAt instead of restarting at 0.
        assertTrue(video.getCurrentPosition() >= pausedAt);
    }

    @Test
    public void collectingFollowsTheServerAndBackTellsTheCallerTheOutcome() throws Exception {
        String auth = TestSupport.registerAndLogin();
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 2));
        ImageView icon = p.findViewById(R.id.img_collection);
        click(p.findViewById(R.id.ll_collection));
        // The icon is polled by its drawable's resource id because it changes only after the
        // server replies.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.collection_true);
        assertEquals(p.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, call("GET", "hiring-recruiter/collection/getCollections?current=1&size=10", auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("customerId").getAsInt());

        // video_collect toggles the same state, so tapping it after collecting removes the worker
        // from the collection.
        click(p.findViewById(R.id.video_collect));
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.collection_false);
        assertEquals(0, call("GET", "hiring-recruiter/collection/getCollections?current=1&size=10", auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").size());
        // Going back after un-collecting returns RESULT_OK with "delete" true to the caller.
        p.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("delete", false));
    }

    @Test
    public void inviteForAJobConfirmsAndSendsRefusesADuplicateAndTipsOnAMismatch() throws Exception {
        String auth = TestSupport.registerAndLogin();
        int jobId = onlineJob(auth, "302");
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 6).putExtra("jobId", jobId));
        // Two identical rounds, each waiting for a new popup with the confirm title and agreeing:
        // the first sends the invitation, the second repeats it.
        for (int round = 0; round < 2; round++) {
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(p.findViewById(R.id.btn_invite));
            // Comparing with the popup seen before the tap tells a fresh popup apart from the
            // previous one.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
            assertEquals(p.getString(R.string.confirm_invite_title), ((TextView) popup().findViewById(R.id.tv_title)).getText().toString());
            click(popup().findViewById(R.id.tv_agree));
        }
        assertEquals(SuccessfulInvitationActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> "Already invited".equals(ShadowToast.getTextOfLatestToast()));
        // The repeated invite starts no second SuccessfulInvitationActivity, and the server keeps
        // exactly one invitation.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, call("GET", "hiring-recruiter/employer/resume/job/page?current=1&size=10&inviteStatus=0&jobId=" + jobId, auth, null)
                .getAsJsonObject("data").getAsJsonArray("records").size());

        // Customer 2 with the same "302" job gets the btn_select_extra_position tip instead of the
        // confirm popup.
        PersonalInfoActivity carpenter = profile(new Intent().putExtra("customerId", 2).putExtra("jobId", jobId));
        click(carpenter.findViewById(R.id.btn_invite));
        waitFor(() -> popupHas(R.id.btn_select_extra_position));
    }

    @Test
    public void inviteWithoutOnlineJobsOffersAdvisersWhoseChatOpens() throws Exception {
        TestSupport.registerAndLogin();
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 6));
        click(p.findViewById(R.id.btn_invite));
        // With no online job, invite shows a popup of adviser slots filled after it appears, hence
        // the wait on the name.
        waitFor(() -> popupHas(R.id.ll_dw_1));
        View tip = popup();
        waitFor(() -> "Adviser Lim".equals(((TextView) tip.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("Adviser Goh", ((TextView) tip.findViewById(R.id.tv_name1)).getText().toString());
        // Two advisers are listed, so the third slot stays hidden.
        assertEquals(View.GONE, tip.findViewById(R.id.ll_dw_3).getVisibility());
        click(tip.findViewById(R.id.ll_dw_1));
        Intent chat = nextStarted();
        // Tapping an adviser starts a chat through a "rong" URI whose targetId is kf1.
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("kf1", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void browseOtherWorkersLinkInTheNoJobTipClosesTheProfile() throws Exception {
        TestSupport.registerAndLogin();
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 6));
        click(p.findViewById(R.id.btn_invite));
        waitFor(() -> popupHas(R.id.ll_dw_1));
        // tv_sub_title in the no-job tip finishes the profile without starting another screen.
        click(popup().findViewById(R.id.tv_sub_title));
        assertTrue(p.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void inviteWithoutAJobOpensTheOnlineJobsToPickFrom() throws Exception {
        // An online job exists but no "jobId" extra is given, so invite opens MyPostActivity
        // carrying the customerId.
        onlineJob(TestSupport.registerAndLogin(), "302");
        PersonalInfoActivity p = profile(new Intent().putExtra("customerId", 9));
        click(p.findViewById(R.id.btn_invite));
        Intent pick = nextStarted();
        assertEquals(MyPostActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("customerId", 0));
    }
}
