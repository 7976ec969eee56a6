package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;

import java.io.File;

/**
 * Each method builds one request and hands it to the given ImageView. Methods taking an Activity
 * start from b_2.a; those taking a Context start from b_2.e.
 */
public class ImageLoader {

    /**
     * The first call runs on the calling thread. The second runs on a new thread, so this method
     * returns before that call finishes and callers cannot wait for it.
     */
    public static void clearCache() {

        com.bumptech.glide.b_2.a(App.mcontext).b();

        new Thread() {
            @Override
            public void run() {
                super.run();
                com.bumptech.glide.b_2.a(App.mcontext).a();
            }
        }.start();

    }

    /**
     * placeholder is a drawable resource id, wrapped in an h_2 option object before the remaining
     * chained calls.
     */
    public static void loadUrlWithPlaceholder(Activity context, String url, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(url)
                .a(new com.bumptech.glide.r.h_2().e(placeholder))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    public static void loadResourceWithPlaceholder(Activity context, int resId, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(resId)
                .a(new com.bumptech.glide.r.h_2().e(placeholder))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    public static void loadResource(Activity context, int resId, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(resId)
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    public static void loadResourceForContext(Context context, int resId, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.e(context)
                .a(resId)
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);


        request.a(iv);
    }

    public static void loadUrl(Activity context, String url, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(url)
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);


        request.a(iv);
    }

    /**
     * The id passed here is a color resource from getListColor(position), so a given position
     * always gets the same color; position 17 uses list_color_2.
     */
    public static void loadUrlWithErrorResource(Activity context, String url, ImageView iv, int position) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(url)
                .a(new com.bumptech.glide.r.h_2().e(getListColor(position)))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    /**
     * Same inputs as loadUrlWithErrorResource, but starts from a Context, and the color option is
     * applied after the other chained calls.
     */
    public static void loadUrlForContextWithErrorResource(Context context, String url, ImageView iv, int position) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.e(context)
                .a(url)
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(new com.bumptech.glide.r.h_2().e(getListColor(position))).a(iv);
    }

    /**
     * Takes raw image bytes. The color option is applied before the final chained call, so call
     * order differs from the URL variants.
     */
    public static void loadBytesWithErrorResource(Context context, byte[] b, ImageView iv, int position) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.e(context)
                .a(b)
                .b(false);

        request.a(new com.bumptech.glide.r.h_2().e(getListColor(position)))
                .a(com.bumptech.glide.load.p.j_2.c)
                .a(iv);
    }

    public static void loadBytes(Context context, byte[] b, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.e(context)
                .a(b)
                .b(false);

        request.a(com.bumptech.glide.load.p.j_2.c)
                .a(iv);
    }

    public static void loadUrlWithPlaceholderForContext(Context context, String url, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.e(context)
                .a(url)
                .a(new com.bumptech.glide.r.h_2().e(placeholder))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);


        request.a(iv);
    }

    public static void loadUriWithErrorResource(Context context, Uri uri, ImageView iv, int position) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.e(context)
                .a(uri)
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);


        request.a(new com.bumptech.glide.r.h_2().e(getListColor(position))).a(iv);
    }

    public static void loadUriWithPlaceholder(Activity context, Uri uri, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(uri)
                .a(new com.bumptech.glide.r.h_2().e(placeholder))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    public static void loadBitmapWithPlaceholder(Activity context, Bitmap bitmap, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(bitmap)
                .a(new com.bumptech.glide.r.h_2().e(placeholder))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    public static void loadDrawableWithPlaceholder(Activity context, Drawable drawable, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(drawable)
                .a(new com.bumptech.glide.r.h_2().e(placeholder))
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    /**
     * Unlike the other placeholder variants, the id goes straight to the request's e(...) instead
     * of through an h_2 option object.
     */
    public static void loadFileWithPlaceholder(Activity context, File file, int placeholder, ImageView iv) {
        com.bumptech.glide.j_2<Drawable> request = com.bumptech.glide.b_2.a(context)
                .a(file)
                .e(placeholder)
                .b(false)
                .a(com.bumptech.glide.load.p.j_2.c);

        request.a(iv);
    }

    /**
     * Cycles through 16 list colors by position: 0 gives list_color_1, 15 gives list_color_16, and
     * 16 wraps back to list_color_1.
     */
    public static int getListColor(int position) {
        int colorId;
        // Java's % keeps the sign, so any negative position yields -1 to -15 and lands in default.
        // Every negative position therefore gets list_color_16.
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
