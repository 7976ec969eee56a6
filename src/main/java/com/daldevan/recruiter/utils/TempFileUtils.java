/*
 * Turns a Uri into a readable local file path, trying the cheaper routes first: a file Uri's own
 * path, then the MediaStore DATA column, then a byte copy into the cache directory. Also deletes
 * files such as those copies.
 */
package com.daldevan.recruiter.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 临时文件：由Uri取得文件路径，删除临时文件
 */
public class TempFileUtils {

    /**
     * 取得Uri对应的文件路径。A file Uri gives its path; a content Uri gives the media file's path
     * when the provider tells it, else a copy in the cache directory. Returns null when the content
     * cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The column can be null or can name a file the app may not read, so the path is
                // used only when it is readable; otherwise the copy below is made.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // A failed provider query is logged, and execution falls through to the copy.
            e.printStackTrace();
        }
        // 复制到缓存目录，扩展名取自内容类型
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The timestamp keeps copies apart; for example, image/jpeg gives temp_<millis>.jpg.
        File copy = new File(context.getCacheDir(), "temp_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除文件，不存在时不做处理
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
