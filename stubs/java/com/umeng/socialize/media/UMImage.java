/* Stand-in for Umeng share's com.umeng.socialize.media.UMImage (Umeng share is not served). Only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share: a web address or one of the app's drawables. */
public class UMImage {
    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    /** The web address; null for a drawable. */
    public String toUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
