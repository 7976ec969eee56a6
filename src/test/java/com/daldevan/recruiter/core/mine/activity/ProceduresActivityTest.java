/*
 * Checks the procedures screen of a job application and the attachments screen it leads to. The
 * first test creates an application and starts its procedure steps on the server, completing two
 * of them. It then opens the screen with the extras the application details pass and taps each
 * step in turn: an unfinished step opens nothing, a step with pictures opens the image preview,
 * and a step with documents opens a grid whose entries open in the web view. The second test opens
 * the attachments grid directly with a mixed list.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.clickRow;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.open;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.base.WebViewActivity;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Procedures of an application: the steps, and the attachments of a completed one (pictures or documents). */
@RunWith(RobolectricTestRunner.class)
public class ProceduresActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @Test
    public void completedStepsOpenTheirPicturesOrDocuments() throws Exception {
        // The helper returns the resume id that the procedure endpoints and the screen's
        // "resumeId" extra both use.
        int resumeId = MineFixtures.application(TestSupport.registerAndLogin(), 1);
        call("GET", "stub/startProcedures?resumeId=" + resumeId, null, null);
        // Calling completeProcedure twice completes the first two of the three steps, so the third
        // stays unfinished.
        call("GET", "stub/completeProcedure?resumeId=" + resumeId, null, null);
        call("GET", "stub/completeProcedure?resumeId=" + resumeId, null, null);

        // with the extras application details passes
        Intent intent = new Intent().putExtra("resumeId", resumeId).putExtra("customerName", "Maria Santos")
                .putExtra("jobName", "Cleaner").putStringArrayListExtra("customerTag", new ArrayList<>());
        ProceduresActivity procedures = Robolectric.buildActivity(ProceduresActivity.class, intent).setup().get();
        RecyclerView steps = procedures.findViewById(R.id.rv_handle);
        // Three rows means all steps are laid out, so the step indices 0 to 2 used below refer to
        // real views.
        waitFor(() -> steps.getChildCount() == 3);
        assertEquals("Maria Santos", ((TextView) procedures.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Work permit", ((TextView) steps.getChildAt(1).findViewById(R.id.tv_handle)).getText().toString());

        // The third step is not completed, so tapping it must start nothing; the null check relies
        // on no earlier activity start being left in the queue.
        click(steps.getChildAt(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(steps.getChildAt(0));
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity", nextStarted().getComponent().getClassName());
        click(steps.getChildAt(1));
        Intent documents = nextStarted();
        assertEquals(ProceduresListActivity.class.getName(), documents.getComponent().getClassName());

        // Opening the started intent builds the list screen with exactly the extras the procedures
        // screen passed.
        ProceduresListActivity list = open(documents);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The "file" extra set to true marks that the URL points to a document rather than a page.
        assertTrue(web.getStringExtra("url").endsWith("files/permit.pdf"));
        assertTrue(web.getBooleanExtra("file", false));
    }

    @Test
    public void tappingTheSecondPictureOfAStepPreviewsThatPicture() throws Exception {
        // a step with a document and two pictures, as procedures passes it on
        String files = TestSupport.server().url() + "files/";
        // The list holds one document followed by two pictures, in that order.
        Intent intent = new Intent().putStringArrayListExtra("list",
                new ArrayList<>(Arrays.asList(files + "permit.pdf", files + "contract1.png", files + "contract2.png")));
        ProceduresListActivity list = Robolectric.buildActivity(ProceduresListActivity.class, intent).setup().get();
        // Row 2 is contract2.png. Only the pictures go to the preview, so the preview list is
        // contract1, contract2 and the expected index is 1, not 2.
        clickRow(list.findViewById(R.id.recyclerView), 2);
        assertEquals("cc.shinichi.library.view.ImagePreviewActivity", nextStarted().getComponent().getClassName());
        assertEquals(1, ImagePreview.getInstance().getIndex());
        assertTrue(ImagePreview.getInstance().getImageInfoList().get(1).getOriginUrl().endsWith("/files/contract2.png"));
    }
}
