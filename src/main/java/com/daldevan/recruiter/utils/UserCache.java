/*
 * Empties the HTTP response cache directory under the app cache dir. Only its direct entries are
 * deleted, and a missing directory, for which listFiles returns null, is skipped.
 */
package com.daldevan.recruiter.utils;

import com.daldevan.recruiter.App;

import java.io.File;

/**
 * 用户缓存：ApiClient把接口响应缓存在缓存目录的"hycache"里，退出登录时清掉，下一个用户看不到上一个用户的数据
 */
public class UserCache {

    private static final String HTTP_CACHE_DIR = "hycache";

    public static void clear() {
        File[] files = new File(App.getAppContext().getCacheDir(), HTTP_CACHE_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
