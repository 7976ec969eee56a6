/*
 * Checks editing the employer's name and avatar from the mine tab. Each test logs in as a newly
 * registered account. The edits are checked in three places: the result handed back to the tab,
 * the server's user info, and a mine tab built again. Robolectric does not pass activity results
 * between separately built activities, so the tests hand the edit screen's result back to the
 * tab's host themselves.
 */
package com.daldevan.recruiter.core.mine.activity;

import static com.daldevan.recruiter.TestSupport.call;
import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.mine.fragment.MineFragment;
import com.daldevan.recruiter.core.mine.fragment.MineFragmentTest;
import com.daldevan.recruiter.utils.SharedPrefs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the name and the avatar from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class UpdateNameActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // A new account per test means the renamed user and the new avatar do not affect other
        // tests.
        MineFragmentTest.freshLogin();
    }

    /**
     * Reads data.user.<field> from the server's user info using the stored token. It throws if the
     * response lacks that object or field.
     */
    private static String serverUser(String field) throws Exception {
        return call("GET", "hiring-communal/user/info", SharedPrefs.getString("token", ""), null)
                .getAsJsonObject("data").getAsJsonObject("user").get(field).getAsString();
    }

    @Test
    public void emptyNameIsRefusedAndASavedNameReachesTabServerAndARebuiltTab() throws Exception {
        MineFragment mine = MineFragmentTest.openMine();
        TextView tabName = mine.getView().findViewById(R.id.tv_name);
        click(tabName);
        Intent edit = nextStarted();
        // The edit screen opens with the name the tab currently shows.
        assertEquals(tabName.getText().toString(), edit.getStringExtra("name"));
        UpdateNameActivity update = TestSupport.open(edit);
        EditText name = update.findViewById(R.id.et_name);

        // A name made only of spaces counts as empty: a name_hint toast appears and the screen
        // stays open.
        name.setText("  ");
        click(update.findViewById(R.id.title_more));
        assertEquals(update.getString(R.string.name_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());

        // The spaces around the name are trimmed, so the tab, the server and the rebuilt tab all
        // show "Renamed Employer".
        name.setText(" Renamed Employer ");
        click(update.findViewById(R.id.title_more));
        waitFor(update::isFinishing);
        // The result is given to the host by hand, as Robolectric does not deliver it.
        shadowOf(mine.getActivity()).receiveResult(edit, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals("Renamed Employer", tabName.getText().toString());
        assertEquals("Renamed Employer", serverUser("userName"));
        TextView rebuilt = MineFragmentTest.openMine().getView().findViewById(R.id.tv_name);
        assertEquals("Renamed Employer", rebuilt.getText().toString());
    }

    @Test
    public void galleryPictureIsCroppedCompressedUploadedAndSet() throws Exception {
        // The storage state is set to mounted before the edit screen runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MineFragment mine = MineFragmentTest.openMine();
        click(mine.getView().findViewById(R.id.img_photo));
        Intent edit = nextStarted();
        UpdateNameActivity update = TestSupport.open(edit);

        click(update.findViewById(R.id.tv_update_header));
        // Button 2 of the popup is the choice that leads to the gallery pick below.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button2));
        Intent pick = shadowOf(update).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery hands back a large photo, the crop app writes its square to the given output
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gallery.jpg");
        // A 1600 by 1600 image of random pixels from a fixed seed compresses poorly as JPEG. Being
        // wider than 1280 px, it makes the size check below meaningful, and the fixed seed keeps
        // every run the same.
        BufferedImage img = new BufferedImage(1600, 1600, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1600; y++) for (int x = 0; x < 1600; x++) img.setRGB(x, y, random.nextInt());
        ImageIO.write(img, "jpg", photo);
        shadowOf(update).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(update).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The test writes the image to the output URI given in the crop intent, playing the part
        // of the crop app, then reports success with no data.
        ImageIO.write(img, "jpg", new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(update).receiveResult(crop, Activity.RESULT_OK, null);

        // The upload runs asynchronously; a non-empty avatar preference marks that it has
        // finished.
        waitFor(() -> !SharedPrefs.getString("avatar", "").isEmpty());
        String avatar = SharedPrefs.getString("avatar", "");
        assertEquals(avatar, serverUser("avatar"));
        try (InputStream in = new URL(avatar).openStream()) {
            // The uploaded file must be at most 1280 px wide, down from the 1600 px source.
            assertTrue("compressed to at most 1280 px", ImageIO.read(in).getWidth() <= 1280);
        }
        shadowOf(mine.getActivity()).receiveResult(edit, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        // The "avatar" extra in the result tells the tab that the picture changed.
        assertTrue(shadowOf(update).getResultIntent().getBooleanExtra("avatar", false));
    }
}
