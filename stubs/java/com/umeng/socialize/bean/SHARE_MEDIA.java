/* Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng share is not served). Only the members this app calls. */
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/** The platforms a share can go to, with the name shown on the share board. */
public enum SHARE_MEDIA {
    WEIXIN("weixin", "WeChat"),
    WEIXIN_CIRCLE("weixin_circle", "WeChat Moments"),
    QQ("qq", "QQ"),
    QZONE("qzone", "QZone");

    private final String name;
    private final String showWord;

    SHARE_MEDIA(String name, String showWord) {
        this.name = name;
        this.showWord = showWord;
    }

    public String getName() {
        return name;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = name;
        platform.mShowWord = showWord;
        platform.mPlatform = this;
        return platform;
    }
}
