/*
 * Shrinks an image file for upload in three steps. A bounds-only decode measures the image and a
 * power-of-two sample size is chosen from it. The sampled bitmap is then rotated upright through
 * MediaFileUtils and written as a JPEG temp file.
 */
package com.daldevan.recruiter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按比例缩小到最长边不超过MAX_SIZE，按EXIF转正，存为JPEG
 */
public class ImageCompressUtils {

    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    /**
     * 压缩图片，返回新文件（临时目录）的路径；无法解码或写入时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles until the longest side fits. For example, 4000x3000 gives 4000, then 2000, then
        // 1000, so inSampleSize is 4 and the bitmap is 1000x750. An unreadable file leaves
        // outWidth at -1, so the size stays 1.
        while (longest / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        bitmap = MediaFileUtils.rotateBitmap(MediaFileUtils.readExifRotation(path), bitmap);
        try {
            File out = File.createTempFile("compress_", ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            }
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // The bitmap is recycled on both success and failure, since only a path leaves this
            // method.
            bitmap.recycle();
        }
    }
}
