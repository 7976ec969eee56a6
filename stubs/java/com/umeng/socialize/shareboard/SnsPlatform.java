/* Stand-in for Umeng share's com.umeng.socialize.shareboard.SnsPlatform (Umeng share is not served). Only the members this app calls. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** One entry of the share board. */
public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;
}
