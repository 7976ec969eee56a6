/*
 * Hides the soft keyboard for an Activity's window using the decor view's window token, so it
 * works even when no view holds focus.
 */
package com.daldevan.recruiter.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述：软键盘的工具类
 */
public class KeyboardUtils {

    /**
     * 隐藏键盘
     *
     * @param activity 当前Activity
     */
    public static void hideKeyboard(Activity activity) {

        //隐藏键盘
        View view = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Call this only after the activity's window has its decor view, because peekDecorView
        // returns null before the decor view exists.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
