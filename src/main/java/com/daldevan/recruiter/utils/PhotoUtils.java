/*
 * Launches system activities for taking photos, picking media, recording video and cropping, each
 * through startActivityForResult, so results return to the caller's onActivityResult under its
 * requestCode. Capture and crop write into an output Uri supplied by the caller, while picking and
 * video capture return a Uri in the result intent. saveCroppedImage is the step that follows a
 * crop result: it re-reads that output and saves it as a JPEG.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、相册、录像、裁剪。Camera output and crop sources are content Uris of the FileProvider
 * "com.daldevan.recruiter.fileprovider" on Android N and later, so read and write access is
 * granted to the app that handles the intent.
 */
public class PhotoUtils {

    /**
     * 外部存储是否可用
     */
    public static boolean isSdCardAvailable() {
        // MEDIA_MOUNTED means external storage is present with read and write access. Read-only or
        // absent storage returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照，照片写入outputUri
     */
    public static void takePhoto(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // These grants let the camera app write the photo into outputUri even when it is a content
        // Uri it could not otherwise reach.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选一张图片，结果在data.getData()
     */
    public static void pickPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选一个视频
     */
    public static void pickVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 录像，结果在data.getData()
     */
    public static void recordVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪成正方形，结果写入outputUri
     */
    public static void cropImage(Activity activity, Uri sourceUri, Uri outputUri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        // With return-data false the cropper writes into EXTRA_OUTPUT instead of returning the
        // bitmap in the result intent. The 1:1 aspect ratio with a 480x480 output makes the result
        // square.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把裁剪结果重新存为JPEG文件（uri的路径），返回图片；读不到时返回null
     */
    public static Bitmap saveCroppedImage(Uri uri, Activity activity) {
        Bitmap bitmap;
        // Reading through the ContentResolver opens both file and content Uris. A failure to open
        // or read returns null.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        // Writes back to the Uri's path at quality 100. A write failure is only logged, and the
        // decoded bitmap is still returned.
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
