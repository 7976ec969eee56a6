/*
 * Walks the job publishing flow end to end against the test server. The form fills its type,
 * stations and welfare through picker activities driven by pick. pick starts each picker from the
 * form's own intent, lets the test tap inside it, and feeds the picker's result back to the form.
 * The form's next step hands a PublishJobBean to the media screen, where a picture and a video are
 * attached and submitted. The stored job is then read back from the server, and the success
 * screen's pending list must open positions on the waiting tab. Two smaller tests check the form's
 * first-missing-field check and its rest-days input.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.open;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.position.PositionFragmentTest;
import com.daldevan.recruiter.entity.PublishJobBean;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publishing a job: the form and its pickers, the pictures and video, the submit and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    /** Taps a child of an expandable list (the group is expanded first). */
    static void tapChild(ExpandableListView list, int group, int child) {
        // Expanding first lets the packed child position map to a row in the flat list.
        list.expandGroup(group);
        // performItemClick wants a flat position, so the (group, child) pair is packed and then
        // converted; the id argument is 0.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        waitFor(() -> true);
    }

    /** Starts the picker the view opens, lets the test drive it, and hands its result back to the form. */
    private static <T extends Activity> void pick(Activity form, View opener, java.util.function.Consumer<T> drive) throws Exception {
        click(opener);
        Intent intent = nextStarted();
        // The picker is built from the very intent the form sent, so extras such as "single" reach
        // it.
        T picker = open(intent);
        drive.accept(picker);
        // A finishing picker has set its result, so this checks that drive ended by closing the
        // picker.
        assertTrue(picker.isFinishing());
        // The intent the form started is passed back so Robolectric can match the result to the
        // form's pending request.
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void confirm() {
        // Taps the agree button of the most recently shown popup, so it must follow the action
        // that opened the confirm dialog.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_agree));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static File picture() throws Exception {
        // A real 40 by 30 PNG, not an empty file, so the picked file is a decodable image; it
        // stays in the temp directory.
        File f = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void publishedJobWaitsForReview() throws Exception {
        TestSupport.registerAndLogin();
        // HomeActivity opened with "tab" 2 shows the iv_add button that starts the form.
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 2));
        click(home.findViewById(R.id.iv_add));
        PublishJobActivity form = open(nextStarted());
        type(form, R.id.et_job_name, "Night cleaner");
        pick(form, form.findViewById(R.id.ll_type), (WorkTypeActivity types) -> {
            // The form asks for a single type; the picked one must come back as the form's type
            // text, Cleaner.
            assertTrue(types.getIntent().getBooleanExtra("single", false));
            ExpandableListView tree = types.findViewById(R.id.elv_work_type);
            waitFor(() -> tree.getExpandableListAdapter() != null);
            tapChild(tree, 0, 0);
            TestSupport.clickRow(types.findViewById(R.id.rv_work_type2), 0);
            click(types.findViewById(R.id.title_more));
        });
        assertEquals("Cleaner", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        pick(form, form.findViewById(R.id.ll_address), (SubwayActivity subway) -> {
            ExpandableListView lines = subway.findViewById(R.id.elv_subway);
            waitFor(() -> lines.getExpandableListAdapter() != null);
            tapChild(lines, 0, 0);
            // Three stations are tapped, but only two may be picked: the third tap is refused with
            // the welfare_max toast for 2, and Jurong East and Orchard stay.
            tapChild(lines, 0, 1);
            tapChild(lines, 0, 2);
            assertEquals(subway.getString(R.string.welfare_max, 2), ShadowToast.getTextOfLatestToast());
            click(subway.findViewById(R.id.title_more));
        });
        // Station names are joined by a comma without a space, in tap order.
        assertEquals("Jurong East,Orchard", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        pick(form, form.findViewById(R.id.rl_welfare), (SelectWelfareActivity welfare) -> {
            RecyclerView groups = welfare.findViewById(R.id.recycler_view);
            waitFor(() -> groups.findViewHolderForAdapterPosition(0) != null);
            // Row 1 of the first welfare group is the one welfare picked, read back from the
            // server below as Transport allowance.
            TestSupport.clickRow(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView), 1);
            click(welfare.findViewById(R.id.tv_save));
        });
        type(form, R.id.et_salary, "2800");
        type(form, R.id.et_rest, "4.5");
        type(form, R.id.et_person_number, "2");
        type(form, R.id.et_message, "Offices at night");
        // "Offices at night" has 16 characters, counted against the 500 limit.
        assertEquals("16/500", ((TextView) form.findViewById(R.id.tv_count)).getText().toString());
        click(form.findViewById(R.id.tv_next));
        Intent next = nextStarted();
        PublishJobBean bean = (PublishJobBean) next.getSerializableExtra("info");
        // The two kept stations travel as their ids in tap order; Orchard is 102, as
        // SubwayActivityTest also shows.
        assertEquals("101,102", bean.getLocationIds());
        WorkVideoPicturesActivity media = open(next);

        // A picture from the gallery and a video, each uploaded; then submit.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecyclerView pictures = media.findViewById(R.id.rv_picture);
        // Row 0 is the add tile; tv_button2 in its popup is the gallery choice, answered with the
        // PNG's file uri.
        TestSupport.clickRow(pictures, 0);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button2));
        shadowOf(media).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // One uploaded picture plus the add tile makes two items.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        click(media.findViewById(R.id.img_upload_video));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button2));
        File video = File.createTempFile("clip", ".mp4");
        // A 4096-byte file is small enough to be accepted, unlike the 21 MB file refused in
        // WorkVideoPicturesActivityTest.
        new RandomAccessFile(video, "rw").setLength(4096);
        shadowOf(media).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The delete mark shows only once the video is taken; for a refused video it stays
        // invisible.
        waitFor(() -> media.findViewById(R.id.iv_video_delete).getVisibility() == View.VISIBLE);
        // tv_stay submits only after the confirm popup is agreed to.
        click(media.findViewById(R.id.tv_stay));
        confirm();
        Intent done = nextStarted();
        assertEquals(SuccessfulPublishJobActivity.class.getName(), done.getComponent().getClassName());

        // Reads the first page of the account's jobs, ten to a page, with the saved token; record
        // 0 is expected to be the job just published.
        JsonObject job = TestSupport.call("GET", "hiring-recruiter/employerJob/getSyncJobs?current=1&size=10",
                com.daldevan.recruiter.utils.SharedPrefs.getString("token", ""), null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Night cleaner", job.get("jobName").getAsString());
        assertEquals("Cleaner", job.get("industryName").getAsString());
        assertEquals("Transport allowance", job.getAsJsonArray("gsJobWelfareDtoList").get(0).getAsJsonObject().get("welfareName").getAsString());
        // Two annexes: the one picture and the video.
        assertEquals(2, job.getAsJsonArray("gsJobAnnexDtoList").size());

        // The success screen: liked workers, and the pending list opens positions on the waiting tab.
        SuccessfulPublishJobActivity success = open(done);
        // The liked-workers list turns visible once loaded, so waiting on its visibility waits for
        // the data.
        waitFor(() -> success.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        click(success.findViewById(R.id.tv_pending_list));
        HomeActivity positions = open(nextStarted());
        RecyclerView list = PositionFragmentTest.list(positions);
        // The new job must be listed exactly once, and the waiting radio button checked, for the
        // job to count as awaiting review.
        waitFor(() -> PositionFragmentTest.shown(list, "Night cleaner") == 1);
        assertTrue(((android.widget.RadioButton) positions.findViewById(R.id.rb_wait)).isChecked());
    }

    @Test
    public void nextRefusesTheFirstMissingFieldAndRulesShow() throws Exception {
        PublishJobActivity form = open(new Intent(RuntimeEnvironment.getApplication(), PublishJobActivity.class));
        type(form, R.id.et_job_name, "Cook");
        click(form.findViewById(R.id.tv_next));
        // The name is filled but the type is not, so the toast names the type as the first missing
        // field and no screen is started.
        assertEquals(form.getString(R.string.type_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // title_more opens the publishing rules, whose text arrives later, hence the wait on its
        // length.
        click(form.findViewById(R.id.title_more));
        PublishRuleActivity rules = open(nextStarted());
        waitFor(() -> ((TextView) rules.findViewById(R.id.tv_content)).length() > 0);
    }

    @Test
    public void restDaysTakeADigitTypedBeforeTheDot() throws Exception {
        PublishJobActivity form = open(new Intent(RuntimeEnvironment.getApplication(), PublishJobActivity.class));
        EditText rest = form.findViewById(R.id.et_rest);
        type(form, R.id.et_rest, "3.5");
        // The caret is put after the 3, so the 1 lands before the dot: 3.5 becomes 31.5.
        rest.setSelection(1);
        rest.getText().insert(rest.getSelectionStart(), "1");
        assertEquals("31.5", rest.getText().toString());
        // After the dot one digit is still the most.
        rest.getText().append("7");
        assertEquals("31.5", rest.getText().toString());
    }
}
