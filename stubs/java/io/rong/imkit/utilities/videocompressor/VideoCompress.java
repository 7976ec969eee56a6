/* Stand-in for Rong IM's io.rong.imkit.utilities.videocompressor.VideoCompress (Rong IM is not served; a local, in-process IM replaces it). Only the members this app calls. */
package io.rong.imkit.utilities.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the video on as it is: it is copied to the destination on a worker thread, and the
 * listener hears onStart at once, then onProgress, then onSuccess or onFail on the main thread.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideo(final String srcPath, final String destPath, final CompressListener listener) {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean copied;
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = new File(srcPath).length();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) main.post(() -> listener.onProgress(percent));
                    lastPercent = percent;
                }
                copied = true;
            } catch (IOException | RuntimeException e) {
                copied = false;
            }
            final boolean success = copied;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFail();
            });
        }).start();
    }
}
