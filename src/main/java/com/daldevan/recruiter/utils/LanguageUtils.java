package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * App language: 1 Chinese, 2 English. The choice is kept in SharedPrefs under "language"; until
 * one is made the system language decides.
 */
public class LanguageUtils {

    private static final String KEY_LANGUAGE = "language";
    private static final int CHINESE = 1;

    /**
     * 保存并切换语言。Screens opened afterwards load their strings in it, so callers restart the
     * current screen.
     */
    public static void setLanguage(Context context, int type) {
        SharedPrefs.putInt(KEY_LANGUAGE, type);
        Locale locale = type == CHINESE ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Accept-Language 请求头的值
     */
    public static String getLanguage(Context context) {
        return isChinese() ? "zh-CN" : "en-US";
    }

    public static boolean isChinese() {
        int type = SharedPrefs.getInt(KEY_LANGUAGE, 0);
        if (type == 0) {
            return "zh".equals(Locale.getDefault().getLanguage());
        }
        return type == CHINESE;
    }

    public static boolean isEnglish() {
        return !isChinese();
    }
}
