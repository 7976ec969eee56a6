/*
 * Screen measurements from the app's resources: the status bar height from the platform's
 * status_bar_height dimen, and dp-to-pixel conversion.
 */
package com.daldevan.recruiter.utils;

import android.content.Context;

/**
 * 屏幕尺寸相关
 */
public class ScreenUtils {

    /**
     * 状态栏高度（像素），系统没有该尺寸时返回0
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // For example, density 2 and 13.3dp give 26.6 + 0.5 = 27.1, truncated to 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
