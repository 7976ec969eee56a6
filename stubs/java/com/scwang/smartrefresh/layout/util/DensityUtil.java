/* Stand-in for SmartRefreshLayout 1.x DensityUtil (not usable here: not served for AndroidX). Only the members this app calls. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px with the system display density, rounded.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
