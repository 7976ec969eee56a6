/*
 * Tests the job media screen against the test server with a logged-in user and mounted storage.
 * Each test opens it with an empty PublishJobBean under "info", taps the add tile and answers the
 * chooser popup. choose takes the popup's second button and feeds the picked uri back as the
 * result of the intent the screen started. The first test checks that a large gallery picture
 * reaches the server at under half its size and that a 21 MB video is refused. The second follows
 * the camera route through the file provider, and the third fills nine pictures and deletes one.
 */
package com.daldevan.recruiter.core.home.activity;

import static com.daldevan.recruiter.TestSupport.click;
import static com.daldevan.recruiter.TestSupport.nextStarted;
import static com.daldevan.recruiter.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.TestSupport;
import com.daldevan.recruiter.core.position.PositionFragmentTest;
import com.daldevan.recruiter.entity.JobPicture;
import com.daldevan.recruiter.entity.PublishJobBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pictures and video of a job: camera shots and gallery pictures (compressed when large) are uploaded, a too large video is refused. */
@RunWith(RobolectricTestRunner.class)
public class WorkVideoPicturesActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.registerAndLogin();
        // Every test picks media, so storage is set to mounted here once.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void choose(Activity media, Uri picked) {
        // The second popup button is the gallery; the uri comes back as RESULT_OK data on the
        // intent the screen started.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button2));
        shadowOf(media).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void largeGalleryPictureIsCompressedAndTooLargeVideoRefused() throws Exception {
        WorkVideoPicturesActivity media = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                WorkVideoPicturesActivity.class).putExtra("info", new PublishJobBean()));
        // A noisy 1000 x 1000 picture is over 1 MB as PNG; the gallery hands it over as content.
        BufferedImage noise = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
        // The fixed seed makes the noise, and so the PNG size, the same on every run.
        Random random = new Random(7);
        // i % 1000 is the column and i / 1000 the row, so each pixel of the 1000 by 1000 image
        // gets a random colour below 0xffffff.
        for (int i = 0; i < 1000 * 1000; i++) noise.setRGB(i % 1000, i / 1000, random.nextInt(0xffffff));
        File png = File.createTempFile("big", ".png");
        ImageIO.write(noise, "png", png);
        // Noise barely compresses, which keeps the PNG above 1 MB so the large-picture case is
        // exercised.
        assertTrue(png.length() > 1024 * 1024);
        Uri content = Uri.parse("content://gallery/images/7");
        // The picture reaches the screen only through the content resolver under this uri, not as
        // a file path.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(content, new FileInputStream(png));

        RecyclerView pictures = media.findViewById(R.id.rv_picture);
        TestSupport.clickRow(pictures, 0);
        choose(media, content);
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        // Item 0 is the uploaded picture; the last path segment of its url is the key under which
        // the test server keeps the bytes.
        String url = ((JobPicture) ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0)).getAnnexUrl();
        // The stored bytes must be under half the PNG's length for the upload to count as
        // compressed.
        assertTrue(TestSupport.server().files.get(url.substring(url.lastIndexOf('/') + 1)).length < png.length() / 2);

        click(media.findViewById(R.id.img_upload_video));
        File video = File.createTempFile("long", ".mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            // Only the length matters here: 21 MB, over the video limit.
            f.setLength(21L * 1024 * 1024);
        }
        choose(media, Uri.fromFile(video));
        // The refusal shows file_over_max and leaves the delete mark invisible, because no video
        // was taken.
        waitFor(() -> media.getString(R.string.file_over_max).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, media.findViewById(R.id.iv_video_delete).getVisibility());
    }

    @Test
    public void cameraShotIsTakenThroughTheFileProviderAndUploaded() throws Exception {
        // The permissions are granted before the tap, since the test expects the camera intent to
        // be the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkVideoPicturesActivity media = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                WorkVideoPicturesActivity.class).putExtra("info", new PublishJobBean()));
        RecyclerView pictures = media.findViewById(R.id.rv_picture);
        TestSupport.clickRow(pictures, 0);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_button1));
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri belongs to the app's file provider, not a plain file uri.
        assertEquals("com.daldevan.recruiter.fileprovider", output.getAuthority());

        // The camera writes the shot where the provider's uri points.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), "photo.jpg"));
        // The result data is null, as a camera given EXTRA_OUTPUT returns no data, so the screen
        // has to read the file it named.
        shadowOf(media).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
    }

    @Test
    public void deletingOneOfNinePicturesBringsBackTheAddTile() throws Exception {
        WorkVideoPicturesActivity media = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(),
                WorkVideoPicturesActivity.class).putExtra("info", new PublishJobBean()));
        File png = File.createTempFile("small", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        RecyclerView pictures = media.findViewById(R.id.rv_picture);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) pictures.getAdapter();
        // Row i is the add tile while fewer than nine pictures are in; each round waits for item
        // i's url, so the next round starts only after the upload.
        for (int i = 0; i < 9; i++) {
            TestSupport.clickRow(pictures, i);
            choose(media, Uri.fromFile(png));
            int added = i;
            waitFor(() -> !TextUtils.isEmpty(((JobPicture) adapter.getData().get(added)).getAnnexUrl()));
        }
        // Nine pictures and no add tile: the count stays at 9.
        assertEquals(9, adapter.getItemCount());

        // Row 0 has to be laid out before its delete mark can be reached, so the list is scrolled
        // back first.
        pictures.scrollToPosition(0);
        waitFor(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        click(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_video_delete));
        // After the delete, the count is still 9: eight pictures, with the add tile back at
        // position 8 and no url.
        assertEquals(9, adapter.getItemCount());
        assertTrue(TextUtils.isEmpty(((JobPicture) adapter.getData().get(8)).getAnnexUrl()));
    }
}
