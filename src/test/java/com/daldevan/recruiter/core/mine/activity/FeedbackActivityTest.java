/*
 * Checks the feedback form after a login: the list of whom the feedback is about, the live
 * character counter, refusal without a pick or with under ten characters, and a valid submission
 * that opens the success screen and closes the form. The one test reuses the same form throughout,
 * so step order matters: each refusal is checked before the next field is corrected.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: pick whom it is about, write at least 10 characters, submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login("81234567", "123456");
    }

    @Test
    public void refusesNoPickAndShortTextThenSubmits() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView complainants = feedback.findViewById(R.id.recyclerView);
        // Waits until both choices are laid out; the second is the platform choice.
        waitFor(() -> complainants.getChildCount() == 2);
        assertEquals("Platform", ((TextView) complainants.getChildAt(1)).getText().toString());
        EditText message = feedback.findViewById(R.id.et_message);
        message.setText("The adviser never called back.");
        // The counter shows the text length out of 100; the sentence set above is 30 characters
        // long.
        assertEquals("30/100", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());

        click(feedback.findViewById(R.id.btn_save));
        // With no pick, the select_feedback_object toast appears even though the text is long
        // enough.
        assertEquals(feedback.getString(R.string.select_feedback_object), ShadowToast.getTextOfLatestToast());
        click(complainants.getChildAt(0));
        // This text is 13 characters with its spaces but 9 without, so the min_10 toast shows the
        // limit is applied to the trimmed text.
        message.setText("  too short  ");
        click(feedback.findViewById(R.id.btn_save));
        assertEquals(feedback.getString(R.string.min_10), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        message.setText("The adviser never called back.");
        click(feedback.findViewById(R.id.btn_save));
        assertEquals(FeedbackSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A valid submit starts the success screen and finishes the form.
        assertTrue(feedback.isFinishing());
    }
}
