/*
 * Reads and writes typed values in one private SharedPreferences file, always opened through App's
 * application context, and clears the signed-in user's state. Writes use apply, which updates
 * memory at once and saves to disk in the background, so a read right after a put sees the new
 * value. clearLoginData is the logout path: it removes the session keys and then resets caches,
 * the chat token, the floating window and the RongIM connection.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldevan.recruiter.App;

import io.rong.imkit.RongIM;

/**
 * 此类采用SharedPreferences存储app的一些信息
 *
 */
public final class SharedPrefs {
    // 存放app的设置信息的文档名
    private static final String PREF_NAME = "recuiter_sp";
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static final int PREF_MODE = Context.MODE_PRIVATE;


    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences pref = App.getAppContext().getSharedPreferences(
                PREF_NAME, PREF_MODE);
        return pref.getBoolean(key, defValue);
    }

    /**
     * The defValue argument is the value written under key.
     */
    public static void putBoolean(String key, boolean defValue) {
        SharedPreferences.Editor editor = App.getAppContext()
                .getSharedPreferences(PREF_NAME, PREF_MODE).edit();
        editor.putBoolean(key, defValue);
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences pref = App.getAppContext().getSharedPreferences(
                PREF_NAME, PREF_MODE);
        return pref.getInt(key, defValue);
    }



    /**
     * Returns defValue when the key is missing. A key stored with another type makes getString
     * throw ClassCastException.
     */
    public static String getString(String key, String defValue) {
        SharedPreferences pref = App.getAppContext().getSharedPreferences(
                PREF_NAME, PREF_MODE);
        return pref.getString(key, defValue);
    }

    public static void putInt(String key, int defValue) {
        SharedPreferences.Editor editor = App.getAppContext()
                .getSharedPreferences(PREF_NAME, PREF_MODE).edit();
        editor.putInt(key, defValue);
        editor.apply();
    }

    public static void clearLoginData() {
        SharedPreferences.Editor editor = App.getAppContext()
                .getSharedPreferences(PREF_NAME, PREF_MODE).edit();
        // Only the keys listed here are removed, so any other key in the file survives logout.
        // Once isLogin is gone, ActivityNavigator.checkLogin falls back to false and asks for
        // login again.
        editor.remove("sexValue");
        editor.remove("realNameAuth");
        editor.remove("isLogin");
        editor.remove("token");
        editor.remove("refresh_token");
        editor.remove("chat_userId");
        editor.remove("userName");
        editor.remove("avatar");
        editor.apply();



        // apply returns at once, so the in-memory cleanup below runs whether or not the disk write
        // has finished.
        ImageLoader.clearCache();
        UserCache.clear();


        App.chatTokenResult = null;
        App.hideFloatWindow();

        // The chat connection is dropped last, after the token held in App.chatTokenResult has
        // been cleared.
        RongIM.getInstance().disconnect();
    }


    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = App.getAppContext()
                .getSharedPreferences(PREF_NAME, PREF_MODE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
