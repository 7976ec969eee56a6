/*
 * Prepares photo and video files: it builds timestamped output paths, shrinks and reorients
 * captured photos before overwriting them as PNG, and extracts a video frame as PNG bytes.
 * compressPhoto drives the photo flow. It reads the EXIF angle, decodes a downsampled copy through
 * decodeSampledBitmap (which also round-trips it through JPEG), rotates it, then saves it back
 * with saveBitmapAsPng. Several steps recycle the bitmap they receive, so callers must not reuse a
 * bitmap after passing it in. Errors are printed and turned into null or a fallback value rather
 * than thrown.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class MediaFileUtils {


    private MediaFileUtils() {
    }

    private static final String APP_DIR_NAME = "/QSCPhoto" ;

    /**
     * Year-to-second digits with no separators; also used by DateUtils.getTimestamp.
     */
    public static final String DATE_FORMAT_PATTERN = "yyyyMMddHHmmss"; //年月日时分秒格式

    public static final String PNG_SUFFIX = ".png" ;

    public static final String MP4_SUFFIX = ".mp4" ;

    private static String getStorageRoot(Context context) {
        // The cache directory is used only when external storage is both not mounted and
        // removable. In every other case the external storage root is returned, even when it is
        // not mounted.
        if ((!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))&&Environment.isExternalStorageRemovable()) {
            return context.getCacheDir().getPath();
        }
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getPhotoFilePath(Context context) {
        File topDir = new File(getStorageRoot(context));
        if (!topDir.exists()) {
            topDir.mkdirs();
        }
        // The name is the current second in DATE_FORMAT_PATTERN plus ".png", directly under the
        // storage root, so two calls in the same second return the same path.
        return topDir + File.separator + new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(new Date(System.currentTimeMillis())) +PNG_SUFFIX;
    }

    public static String getVideoFilePath(Context context) {
        File topDir = new File(getStorageRoot(context));
        if (!topDir.exists()) {
            topDir.mkdirs();
        }
        // Named like getPhotoFilePath but ending in ".mp4", so a photo and a video made in the
        // same second differ only by suffix.
        return topDir + File.separator + new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(new Date(System.currentTimeMillis())) +MP4_SUFFIX;
    }

    /**
     * 将bitmap保存为png文件并回收bitmap
     *
     * @param bitmap
     * @param context
     * @param filePath
     * @return 保存成功返回传入的filePath，失败返回null
     */
    public static String saveBitmapAsPng(Bitmap bitmap, Context context, String filePath) {

        //保存bitmap为png文件
        String fileName = filePath;
        // filePath is set to null on failure and returned, so a null result means the file may be
        // missing or partly written.
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(fileName);
            // PNG is lossless, so the encoder ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
                //回收Bitmap，释放内存
                if (bitmap != null) {
                    // The bitmap is recycled on success and on failure alike, so it is unusable
                    // after this call.
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    /**
     * 获取图片旋转的角度
     *
     * @param filePath
     * @return
     */
    public static int readExifRotation(String filePath) {
        // Defaults to 0, which is also the result when the file cannot be read.
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation tags map to an angle; mirrored and transposed
            // orientations fall to default and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    /**
     * 根据指定的角度旋转图片
     *
     * @param degree
     * @param bm
     * @return
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bm) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // For degree 0 the matrix is the identity, and Android may then return bm itself
            // rather than a copy.
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // An OutOfMemoryError leaves returnBm null, so the unrotated original is returned instead.
        if (returnBm == null) {
            returnBm = bm;
        }
        // The source is recycled only when a distinct bitmap was produced, so the returned bitmap
        // is never the recycled one.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }


    /**
     * 处理图片的大小，压缩&旋转
     *
     * @param photoPath 图片完全路径文件
     * @param context
     * @return 处理成功返回传入的图片路径，失败返回null
     */
    public static String compressPhoto(String photoPath, Context context) {
        //read the exif
        int degree = readExifRotation(photoPath);

        // The EXIF angle is read from the original file first, because the decoded bitmap carries
        // no orientation and the file is overwritten at the end.
        Bitmap bitmap = null;
        try {
            // The context must be an Activity or the cast throws ClassCastException;
            // decodeSampledBitmap uses it for its ContentResolver.
            bitmap = decodeSampledBitmap((Activity) context, Uri.fromFile(new File(photoPath)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }
        // rotate Image
        bitmap = rotateBitmap(degree, bitmap);

        // The PNG is written back to photoPath, replacing the original whatever its extension.
        return saveBitmapAsPng(bitmap, context, photoPath);
    }


    /**
     * 根据设定的宽高从uri读取图片
     *
     * @param uri
     * @return 无法读取图片尺寸时返回null
     * @throws IOException
     */
    public static Bitmap decodeSampledBitmap(Activity activity, Uri uri)
            throws IOException {
        InputStream in = null;

        in = activity.getContentResolver().openInputStream(uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels; both stay -1
        // if the stream cannot be decoded.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        // Landscape images wider than 1080 are sampled by floor(width / 1080) and portrait images
        // taller than 1920 by floor(height / 1920); square images are never sampled. For
        // 4000x3000, 4000 / 1080 ≈ 3.7 gives 3, which BitmapFactory rounds down to the power of
        // two 2, so about 2000x1500 is decoded.
        int ammendSampleSize = 1;

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        if (outWidth != -1 && outHeight != -1) {
            float widthScale = 1f;
            float heightScale = 1f;

            if (outWidth > outHeight && outWidth > 1080) {//以宽压缩
                widthScale = outWidth / 1080f;
                ammendSampleSize = (int) widthScale;
            } else if (outWidth < outHeight && outHeight > 1920) {//以高压缩
                heightScale = outHeight / 1920f;
                ammendSampleSize = (int) heightScale;
            }

            if (ammendSampleSize <= 0) {
                ammendSampleSize = 1;
            }
        }
        if (outWidth == -1 || outHeight == -1) {
            return null;
        }
        in = activity.getContentResolver().openInputStream(uri);
        // The bounds pass consumed the first stream, so the URI is opened again for the real
        // decode.
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = ammendSampleSize;
        options1.inDither = true;
        options1.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options1);
        in.close();
        if (bitmap == null) {
            return null;
        }

        return recompressToJpeg(bitmap);
    }

    /**
     * Encodes at JPEG quality 80 into memory and decodes the bytes back, so the returned bitmap
     * carries JPEG compression loss. It returns a new Bitmap, or null if decoding fails.
     */
    private static Bitmap recompressToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(inputStream, null, null);
    }


    /**
     * Strategy 1 caps the longest side at 512 px, strategy 3 crops to 96x96, and any other value
     * keeps the full frame. The result is PNG bytes, or null if no frame could be read.
     */
    public static byte[] getVideoThumbnailBytes(String videoFilePath, int strategy) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Network sources use the overload that takes a header map (empty here); anything else
            // is treated as a local path.
            if (videoFilePath.startsWith("http://")
                    || videoFilePath.startsWith("https://")
                    || videoFilePath.startsWith("widevine://")) {
                retriever.setDataSource(videoFilePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(videoFilePath);
            }
            // Requests the sync (key) frame closest to time 0.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Runs in finally so the retriever is released even when reading failed.
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        if (strategy == 1) {
            bitmap = resizeBitmap(bitmap);
        } else if (strategy == 3) {
            bitmap = extractThumbnail(bitmap);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    // 最长的一边为 512 px
    private static final int VIDEO_THUMBNAIL_MAX_DIMENSION = 512;

    /**
     * For 1920x1080 the ratio is 512 / 1920 ≈ 0.267, giving 512x288. Bitmaps whose longest side is
     * already 512 or less are returned unchanged.
     */
    private static Bitmap resizeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int originalLengthMax = Math.max(width, height);

        if (originalLengthMax <= VIDEO_THUMBNAIL_MAX_DIMENSION) {
            return bitmap;
        }

        float scaleRatio = (float) VIDEO_THUMBNAIL_MAX_DIMENSION / originalLengthMax;
        int scaledWidth = Math.round(width * scaleRatio);
        int scaledHeight = Math.round(height * scaleRatio);

        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }


    private static Bitmap extractThumbnail(Bitmap bitmap) {
        // Produces a centred 96x96 crop; OPTIONS_RECYCLE_INPUT recycles the input bitmap.
        return ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }






}
