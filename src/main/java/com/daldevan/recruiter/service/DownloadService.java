/*
 * Downloads the image named by the intent's "url" extra and stores it as a PNG on external
 * storage. onHandleIntent first checks the storage write permission, then starts
 * ImageDownloadTask, whose background step calls downloadBitmap and then saveBitmap. If the
 * permission is missing, the request is dropped without any signal. Errors in either step are
 * printed and swallowed, so the caller never receives a result or a failure.
 */
package com.daldevan.recruiter.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {


    public DownloadService() {
        super("DownloadService");

    }

    /**
     * Returns null on any exception, such as a malformed URL, a connect timeout or an I/O error.
     * Data that BitmapFactory cannot decode also yields null. Only the connect timeout of 6 s is
     * set here.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) imageUrl.openConnection();
            httpURLConnection.setConnectTimeout(6 * 1000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            InputStream inputStream = httpURLConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String urlPath = intent.getStringExtra("url");
        String s2 = "onHandleIntent: " + urlPath;
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hashPermission = true;
        // Stops at the first permission that is not granted. With the single entry in the list,
        // this is a yes/no check on external storage writing.
        for (int i = 0; i < mPermissionList.length; i++) {
            if (ContextCompat.checkSelfPermission(this, mPermissionList[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                hashPermission = false;
                break;
            }
        }//检查储存的权限
        if (hashPermission) {
            new ImageDownloadTask().execute(urlPath);//执行下载图片

        }

    }


    @SuppressLint("StaticFieldLeak")
    class ImageDownloadTask extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String urlPath = strings[0];
            Bitmap bitmap = downloadBitmap(urlPath);
            // The folder name is fixed, and saveBitmap always writes ad.png inside it, so every
            // download replaces the previous file.
            String path = Environment.getExternalStorageDirectory().getPath() + "/Recuiter";
            saveBitmap(bitmap, path);
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);

        }
    }

    public void saveBitmap(Bitmap bitmap, String path) {
        File f = new File(path);
        // mkdir creates only the last path segment, and its result is not checked.
        if (!f.exists()) {
            f.mkdir();
        }

        FileOutputStream fsOut;
        try {
            fsOut = new FileOutputStream(path + "/ad.png");
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fsOut);
            fsOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
