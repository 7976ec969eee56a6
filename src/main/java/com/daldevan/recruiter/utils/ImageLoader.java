/*
 * Wraps Glide so screens load images from URLs, Uris, files, resources, byte arrays, bitmaps or
 * drawables into an ImageView with the same caching: the memory cache stays on, and
 * DiskCacheStrategy.DATA stores the fetched source data on disk rather than transformed results.
 * Placeholders are either a caller's resource id or a list color that getListColor picks from a
 * row position. clearCache empties both of Glide's caches.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;

import java.io.File;

/**
 * Each method builds one request and hands it to the given ImageView. Methods taking an Activity
 * start from Glide.with(Activity); those taking a Context start from Glide.with(Context).
 */
public class ImageLoader {

    /**
     * Glide wants clearMemory on the main thread and clearDiskCache off it, so the disk part runs
     * on a freshly started thread and the method returns before it finishes.
     */
    public static void clearCache() {

        Glide.get(App.mcontext).clearMemory();

        new Thread() {
            @Override
            public void run() {
                super.run();
                Glide.get(App.mcontext).clearDiskCache();
            }
        }.start();

    }

    /**
     * placeholder is a drawable resource id, wrapped in a RequestOptions object before the remaining
     * chained calls.
     */
    public static void loadUrlWithPlaceholder(Activity context, String url, int placeholder, ImageView iv) {
        // skipMemoryCache(false) keeps Glide's default of using the memory cache, and the request
        // only starts once into(iv) is called.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    public static void loadResourceWithPlaceholder(Activity context, int resId, int placeholder, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().placeholder(placeholder))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    public static void loadResource(Activity context, int resId, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(resId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    public static void loadResourceForContext(Context context, int resId, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(resId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);


        request.into(iv);
    }

    public static void loadUrl(Activity context, String url, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);


        request.into(iv);
    }

    public static void loadUrlWithErrorResource(Activity context, String url, ImageView iv, int position) {
        // The position is turned into a color resource by getListColor and set as the placeholder,
        // so neighbouring rows start with different colors, e.g. position 17 gets list_color_2.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(getListColor(position)))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    /**
     * Works like the Activity version, but the placeholder options are applied after the cache
     * settings and Glide is bound to the given Context, so an application context ties the request
     * to the whole app's lifecycle.
     */
    public static void loadUrlForContextWithErrorResource(Context context, String url, ImageView iv, int position) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.apply(new RequestOptions().placeholder(getListColor(position))).into(iv);
    }

    public static void loadBytesWithErrorResource(Context context, byte[] b, ImageView iv, int position) {
        // load(byte[]) makes Glide default to no memory or disk caching for the request; the later
        // skipMemoryCache(false) and DATA calls override those defaults, so byte images are cached
        // like the others.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(b)
                .skipMemoryCache(false);

        request.apply(new RequestOptions().placeholder(getListColor(position)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv);
    }

    /**
     * Byte-array variant without a placeholder; the caching overrides work as in
     * loadBytesWithErrorResource.
     */
    public static void loadBytes(Context context, byte[] b, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(b)
                .skipMemoryCache(false);

        request.diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv);
    }

    /**
     * Context counterpart of loadUrlWithPlaceholder; with an application context the load is not
     * tied to any screen's lifecycle.
     */
    public static void loadUrlWithPlaceholderForContext(Context context, String url, int placeholder, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);


        request.into(iv);
    }

    /**
     * Uri counterpart of loadUrlForContextWithErrorResource, with the row color placeholder
     * applied last.
     */
    public static void loadUriWithErrorResource(Context context, Uri uri, ImageView iv, int position) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(uri)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);


        request.apply(new RequestOptions().placeholder(getListColor(position))).into(iv);
    }

    public static void loadUriWithPlaceholder(Activity context, Uri uri, int placeholder, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().placeholder(placeholder))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    public static void loadBitmapWithPlaceholder(Activity context, Bitmap bitmap, int placeholder, ImageView iv) {
        // Glide's load(Bitmap) defaults to no disk caching, and the later diskCacheStrategy(DATA)
        // replaces that default.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(bitmap)
                .apply(new RequestOptions().placeholder(placeholder))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    public static void loadDrawableWithPlaceholder(Activity context, Drawable drawable, int placeholder, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions().placeholder(placeholder))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    /**
     * Unlike the other placeholder variants, the id goes straight to the request's placeholder(...)
     * instead of through a RequestOptions object.
     */
    public static void loadFileWithPlaceholder(Activity context, File file, int placeholder, ImageView iv) {
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(file)
                .placeholder(placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        request.into(iv);
    }

    /**
     * Cycles through sixteen list colors by position modulo 16: position 0 gives list_color_1, 15
     * gives list_color_16, and 16 wraps back to list_color_1. A negative position gives a negative
     * remainder in Java, e.g. -3 % 16 is -3, which falls to the default, list_color_16.
     */
    public static int getListColor(int position) {
        int colorId;
        switch (position % 16) {
            case 0:
                colorId = R.color.list_color_1;
                break;
            case 1:
                colorId = R.color.list_color_2;
                break;
            case 2:
                colorId = R.color.list_color_3;
                break;
            case 3:
                colorId = R.color.list_color_4;
                break;
            case 4:
                colorId = R.color.list_color_5;
                break;
            case 5:
                colorId = R.color.list_color_6;
                break;
            case 6:
                colorId = R.color.list_color_7;
                break;
            case 7:
                colorId = R.color.list_color_8;
                break;
            case 8:
                colorId = R.color.list_color_9;
                break;
            case 9:
                colorId = R.color.list_color_10;
                break;
            case 10:
                colorId = R.color.list_color_11;
                break;
            case 11:
                colorId = R.color.list_color_12;
                break;
            case 12:
                colorId = R.color.list_color_13;
                break;
            case 13:
                colorId = R.color.list_color_14;
                break;
            case 14:
                colorId = R.color.list_color_15;
                break;
            case 15:
                colorId = R.color.list_color_16;
                break;
            default:
                colorId = R.color.list_color_16;
                break;
        }

        return colorId;
    }

}
